/*
 * Requests the sign-in data list through ContinuousSignModel and passes the list, or the failure
 * message, back to the view; the view is looked up lazily on the first call and cached.
 */
package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.mvp.contract.ContinuousSignContract;
import com.sylenor.wxt.mvp.model.ContinuousSignModel;
import com.sylenor.wxt.net.base.BaseObserver;

import java.util.List;

/**
 * 连续签到的 presenter
 */
public class ContinuousSignPresenter extends BasePresenter<ContinuousSignContract.ContinuousSignView> implements ContinuousSignContract.IContinuousSignPresenter {
    /**
     * Cached on the first onSignData call and read by both callbacks.
     */
    private ContinuousSignContract.ContinuousSignView view;
    private ContinuousSignModel model = new ContinuousSignModel();

    @Override
    public void onSignData(String token, int type) {
        if (view == null)
            view = getMvpView();

        BaseObserver<List<Object>> mObserver = new BaseObserver<List<Object>>(view) {
            @Override
            public void onSuccess(List<Object> data) {
                view.onSignData(data);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        model.onSignData(mObserver);
    }
}
