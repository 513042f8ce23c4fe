package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.PopupBean;
import com.sylenor.wxt.mvp.contract.PlayGameContract;
import com.sylenor.wxt.net.base.BaseObserverNoCode;

import java.util.List;

/**
 * The play page's presenter: the limited EXP bottles and their orders, the operation popups, the game
 * role (trial info) and the new-player dividend. The dividend's answers come to showData tagged
 * "isNewRole", "getNewRole" and "getNewRoleAward_callback".
 */
public class PlayGamePresenter extends SharedGameRequests<PlayGameContract> {
    public PlayGamePresenter() {
        super(false);
    }

    public void popup(String token) {
        home.popup(new ViewObserver<PlayGameContract, List<PopupBean>>(this) {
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

    public void gameTiyanInfo(String token) {
        home.gameTiyanInfo(new BaseObserverNoCode<GameTiyanInfoBean>() {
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
