package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.adapter.bean.NewRoleFhBean;
import com.sylenor.wxt.bean.GetnewRole;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.mvp.model.HomeModel;

import java.util.Map;

/**
 * The requests that the bonus page and the play page share: the limited EXP bottles and their orders, and
 * the new-player dividend, whose answers come to showData tagged "isNewRole", "getNewRole" and
 * "getNewRoleAward_callback".
 */
public abstract class SharedGameRequests<V extends GameBonusContract> extends BasePresenter<V> {
    protected final HomeModel home = new HomeModel();
    /** Whether the view shows its loading state while an order is made. */
    private final boolean ordersLoading;

    SharedGameRequests(boolean ordersLoading) {
        this.ordersLoading = ordersLoading;
    }

    public void limitBuy(String token) {
        home.limitBuy(new ViewObserver<V, LimitBuyBean>(this) {
            @Override
            void success(V view, LimitBuyBean data) {
                view.showLimitBuySuccess(data);
            }

            @Override
            void failure(V view, String msg) {
                view.showLimitBuyFailure(msg);
            }
        }, token);
    }

    public void isNewRole(String token) {
        home.isNewRole(new ViewObserver<V, NewRoleFhBean>(this) {
            @Override
            void success(V view, NewRoleFhBean data) {
                view.showData(data, "isNewRole");
            }
        }, token);
    }

    /** Starts the new-player dividend's countdown. */
    public void getNewRole(String token) {
        home.getNewRole(new ViewObserver<V, GetnewRole>(this) {
            @Override
            void success(V view, GetnewRole data) {
                view.showData(data, "getNewRole");
            }

            @Override
            void failure(V view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** Claims the new-player dividend once its countdown is over. */
    public void getNewRoleAward(String token) {
        home.getNewRoleAward(new ViewObserver<V, GetnewRole>(this) {
            @Override
            void success(V view, GetnewRole data) {
                view.showData(data, "getNewRoleAward_callback");
            }

            @Override
            void failure(V view, String msg) {
                view.onFailure(msg);
            }
        }, token);
    }

    /** Orders EXP bottles of the product to pay through Alipay (payType 1). */
    public void chargeJingyanAlipay(String token, int payType, int productId) {
        home.chargeJingyanAlipay(new ViewObserver<V, Map<String, String>>(this, ordersLoading) {
            @Override
            void success(V view, Map<String, String> data) {
                view.onAliPay(data.get("order_no"), data.get("order_info"));
            }

            @Override
            void failure(V view, String msg) {
                view.onOrderCreateFailure(msg);
            }
        }, token, payType, productId);
    }

    /** Orders EXP bottles of the product to pay through WeChat (payType 2). */
    public void chargeJingyanWx(String token, int payType, int productId) {
        home.chargeJingyanWx(new ViewObserver<V, WeChatPayBean>(this, ordersLoading) {
            @Override
            void success(V view, WeChatPayBean data) {
                view.onWeChatPay(data);
            }

            @Override
            void failure(V view, String msg) {
                view.onOrderCreateFailure(msg);
            }
        }, token, payType, productId);
    }
}
