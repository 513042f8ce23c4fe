package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.HelpCenterBean;
import com.sylenor.wxt.mvp.view.MvpView;

import java.util.List;

/**
 * 帮助中心: the view gets the help pictures or the failure text.
 */
public interface HelpCenterContract {

    interface IHelpCenterView extends MvpView {
        void onGetImgListSuccess(List<HelpCenterBean> helpCenterBeans);

        void onGetImgListFailure(String error);
    }
}
