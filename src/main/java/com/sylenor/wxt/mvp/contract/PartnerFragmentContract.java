package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.PartnerInfoBean;
import com.sylenor.wxt.mvp.view.MvpView;

/**
 * The partner page's view: the partner info, or the failure text.
 */
public interface PartnerFragmentContract extends MvpView {
    void showView(PartnerInfoBean bean);

    void onFailure(String msg);
}
