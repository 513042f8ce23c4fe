package com.sylenor.wxt.mvp.presenter;

import com.sylenor.wxt.mvp.contract.HelpCenterContract;

/**
 * 帮助中心的 presenter. The about page (AboutWxtActivity) creates it and asks it for nothing.
 */
public class HelpCenterPresenter extends BasePresenter<HelpCenterContract.IHelpCenterView> {
}
