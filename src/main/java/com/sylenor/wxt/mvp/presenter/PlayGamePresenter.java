package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.NewRoleFhBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.GetnewRole;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.PopupBean;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.sylenor.wxt.mvp.contract.PlayGameContract;
import com.sylenor.wxt.mvp.model.HomeModel;
import com.sylenor.wxt.net.base.BaseObserverNoCode;

import java.util.List;
import java.util.Map;

/**
 * The play page's presenter: the limited EXP bottles and their orders, the operation popups, the game
 * role (trial info) and the new-player dividend. The dividend's answers come to showData tagged
 * "isNewRole", "getNewRole" and "getNewRoleAward_callback".
 */
public class PlayGamePresenter extends BasePresenter<PlayGameContract> {
    private final HomeModel model = new HomeModel();

    public void limitBuy(String token) {
        model.limitBuy(new ViewObserver<PlayGameContract, LimitBuyBean>(this) {
            @Override
            void success(PlayGameContract view, LimitBuyBean data) {
                view.showLimitBuySuccess(data);
            }

            @Override
            void failure(PlayGameContract view, String msg) {
                view.showLimitBuyFailure(msg);
            }
        }, token);
    }

    public void popup(String token) {
        model.popup(new ViewObserver<PlayGameContract, List<PopupBean>>(this) {
            @Override
            void success(PlayGameContract view, List<PopupBean> data) {
                view.showOpratePop(data);
            }

            @Override
            void failure(PlayGameContract view, String msg) {
                view.failureOpratePop(msg);
            }
        }, token);
    }

    public void isNewRole(String token) {
        model.isNewRole(new ViewObserver<PlayGameContract, NewRoleFhBean>(this) {
            @Override
            void success(PlayGameContract view, NewRoleFhBean data) {
                view.showData(data, "isNewRole");
            }
        }, token);
    }

    /** Starts the new-player dividend's countdown. */
    public void getNewRole(String token) {
        model.getNewRole(new ViewObserver<PlayGameContract, GetnewRole>(this) {
            @Override
            void success(PlayGameContract view, GetnewRole data) {
                view.showData(data, "getNewRole");
            }

            @Override
            void failure(PlayGameContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** Claims the new-player dividend once its countdown is over. */
    public void getNewRoleAward(String token) {
        model.getNewRoleAward(new ViewObserver<PlayGameContract, GetnewRole>(this) {
            @Override
            void success(PlayGameContract view, GetnewRole data) {
                view.showData(data, "getNewRoleAward_callback");
            }

            @Override
            void failure(PlayGameContract view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    public void gameTiyanInfo(String token) {
        model.gameTiyanInfo(new BaseObserverNoCode<GameTiyanInfoBean>() {
            @Override
            public void onSuccess(GameTiyanInfoBean response) {
                if (!isViewAttached()) return;
                if (response.getCode() == 200) {
                    getMvpView().showGameTiyanInfo(response);
                } else {
                    getMvpView().onFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) getMvpView().onFailure(msg);
            }
        }, token);
    }

    /** Orders EXP bottles of the product to pay through Alipay (payType 1). */
    public void chargeJingyanAlipay(String token, int payType, int productId) {
        model.chargeJingyanAlipay(new ViewObserver<PlayGameContract, Map<String, String>>(this) {
            @Override
            void success(PlayGameContract view, Map<String, String> data) {
                view.onAliPay(data.get("order_no"), data.get("order_info"));
            }

            @Override
            void failure(PlayGameContract view, String msg) {
                view.onOrderCreateFailure(msg);
            }
        }, token, payType, productId);
    }

    /** Orders EXP bottles of the product to pay through WeChat (payType 2). */
    public void chargeJingyanWx(String token, int payType, int productId) {
        model.chargeJingyanWx(new ViewObserver<PlayGameContract, WeChatPayBean>(this) {
            @Override
            void success(PlayGameContract view, WeChatPayBean data) {
                view.onWeChatPay(data);
            }

            @Override
            void failure(PlayGameContract view, String msg) {
                view.onOrderCreateFailure(msg);
            }
        }, token, payType, productId);
    }

    /** The popup to show: the first share (1) or charge (2) gift of the list, or null. */
    public PopupBean getOprateData(List<PopupBean> list) {
        if (list == null) return null;
        for (PopupBean bean : list) {
            if (bean.getId() == 1 || bean.getId() == 2) return bean;
        }
        return null;
    }

    /** The picture of the popup's award: gold, EXP or cash. */
    public int getAwardRes(PopupBean bean) {
        switch (bean.getAward_type()) {
            case 2:
                return R.drawable.award_exp;
            case 3:
                return R.drawable.award_cash;
            default:
                return R.drawable.award_gold;
        }
    }

    public String getAwardNum(PopupBean bean) {
        return bean.getAward_num();
    }
}
