package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.ShouyiListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.mvp.view.MvpView;

import java.util.List;

/**
 * The promotion page's view (PromPresenter): the earnings, the gifts, the earnings ticker, the
 * recommended games, the QQ group to join and the limited purchase.
 */
public interface PromContract extends MvpView {
    void showTuiInfo(TuiInfoBean bean);

    void showChargeGiftBean(ChargeGiftBean bean);

    void onFailure(String msg);

    void showShouyiList(List<ShouyiListBean> list);

    void gameTuijianSuccess(List<TuijianBean> list);

    void gameTuijianFailure(String msg);

    void showQqGroupBean(QqGroupBean bean);

    void showLimitBuySuccess(LimitBuyBean bean);

    void showLimitBuyFailure(String msg);
}
