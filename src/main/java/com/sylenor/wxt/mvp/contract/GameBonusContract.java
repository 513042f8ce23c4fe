package com.sylenor.wxt.mvp.contract;

import com.sylenor.wxt.bean.ChargeGiftBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.IsBonusBean;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.bean.NewStartTiyanBean;
import com.sylenor.wxt.bean.PrizeBean;
import com.sylenor.wxt.bean.QqGroupBean;
import com.sylenor.wxt.bean.SuperActorsListBean;
import com.sylenor.wxt.bean.TuiInfoBean;
import com.sylenor.wxt.bean.VideoAwardBean;
import com.sylenor.wxt.bean.WeChatPayBean;
import com.sylenor.wxt.bean.WheelListBean;
import com.sylenor.wxt.mvp.view.MvpView;
import com.sylenor.wxt.pay.PayListener;

/**
 * The bonus and play pages' view. The level dialogs hand it what their buttons ask for: a tag, with its
 * data. The presenters hand it their answers: the game role (trial info), the tiers' and wheel's
 * results, the limited purchase and the orders it creates; PayListener the payments' outcome.
 */
public interface GameBonusContract extends MvpView, PayListener.OnPayListener {
    void showData(Object data, String tag);

    void onFailure(String msg);

    void getBonusSuccess(String msg);

    void showTuiInfo(TuiInfoBean bean);

    void showSuperActorsList(SuperActorsListBean bean);

    void showChargeGiftBean(ChargeGiftBean bean);

    void showGameTiyanInfo(GameTiyanInfoBean bean);

    void showWheelList(WheelListBean bean);

    void showPrizeBean(PrizeBean bean);

    void startPrizeOnFailure(String msg);

    void showVideoAward(VideoAwardBean bean);

    void playLuckDrawFinished();

    void showNewStartTiyanBean(NewStartTiyanBean bean);

    void showIsBonus(IsBonusBean bean);

    void showLimitBuySuccess(LimitBuyBean bean);

    void showLimitBuyFailure(String msg);

    void showQqGroupBean(QqGroupBean bean);

    /** An order to pay through WeChat was created. */
    void onWeChatPay(WeChatPayBean bean);

    /** An order to pay through Alipay was created: its number and the order string Alipay takes. */
    void onAliPay(String orderNo, String orderInfo);

    void onOrderCreateFailure(String msg);

    void onOrderPaySuccess(String msg);

    void onOrderPayFailure(String msg);
}
