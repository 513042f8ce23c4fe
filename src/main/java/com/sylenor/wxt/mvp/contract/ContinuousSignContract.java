package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.mvp.view.MvpView;

import java.util.List;

/**
 * 连续签到: the view gets the month's sign-in data or the failure text.
 */
public interface ContinuousSignContract {

    interface ContinuousSignView extends MvpView {
        void onFailure(String msg);

        void onSignData(List<Object> data);
    }

    interface IContinuousSignPresenter {
        void onSignData(String token, int type);
    }
}
