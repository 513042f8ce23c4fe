/*
 * Fetches partner information through MainModel and shows it on the view, logging each response as
 * JSON first. A null response bean is turned into a failure with a fixed message, so showView only
 * receives a non-null bean.
 */
package com.sylenor.wxt.mvp.presenter;

import android.util.Log;

import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.bean.PartnerInfoBean;
import com.sylenor.wxt.mvp.contract.PartnerFragmentContract;
import com.sylenor.wxt.mvp.model.MainModel;
import com.sylenor.wxt.net.base.BaseObserver;

public class PartnerFragmentPresenter extends BasePresenter<PartnerFragmentContract> {

    private PartnerFragmentContract view;
    private MainModel mainModel = new MainModel();

    public void partnerInfo(String auth_token) {
        if (view == null)
            view = getMvpView();
        // Built with the no-argument constructor, unlike the view-taking observers in other
        // presenters.
        BaseObserver<PartnerInfoBean> bean = new BaseObserver<PartnerInfoBean>() {

            @Override
            public void onSuccess(PartnerInfoBean partnerBean) {
                Log.i("JSON=", BaseApplication.jsonObject(partnerBean));
                if (partnerBean == null) {
                    view.onFailure("\u670d\u52a1\u5668\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5!");
                } else {
                    view.showView(partnerBean);
                }

            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }
        };
        mainModel.partnerInfo(bean, auth_token);
    }

}
