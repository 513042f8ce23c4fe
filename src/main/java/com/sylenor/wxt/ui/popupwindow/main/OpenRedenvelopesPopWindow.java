/*
 * Builds the popup_open_redenvelopes window from an OpenPackageBean, writing the money line and
 * the cost-and-coupon line once, then binding four buttons to the Build's PopOnClickListerer. The
 * bean must be non-null, since the constructor reads its getters straight away. Every button goes
 * to the listener when one is set, and none does when it is null.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.OpenPackageBean;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;
import com.sylenor.wxt.utils.AppUtils;

/**
 * An opened red envelope: the gold it cost, the coupons and money it brought. Its buttons: take it
 * (GetItNow, with the three amounts), look at the details, open the timed red envelope, and close
 * (backPop); each closes the window.
 */
public class OpenRedenvelopesPopWindow extends BasePopupWindow {

    private OpenRedenvelopesPopWindow(Build build) {
        super(build.context, R.layout.popup_open_redenvelopes, build.animStyle);
        OpenPackageBean bean = build.bean;
        ((TextView) find(R.id.open_red_money_txt)).setText(AppUtils.getString(bean.getMoney()) + "元");
        ((TextView) find(R.id.open_red_detail_txt)).setText("消耗" + AppUtils.getString(bean.getCoin()) + "金币，获得"
                + AppUtils.getString(bean.getCoupon()) + "张刮刮卡");
        Build.PopOnClickListerer l = build.listener;
        // The arguments go in the order coin, coupon, money, matching GetItNow's parameters. The
        // lambda reads them from the bean when the button is tapped, not when the window is built.
        clickThenDismiss(R.id.open_red_get_click, l == null ? null : () -> l.GetItNow(bean.getCoin(), bean.getCoupon(), bean.getMoney()));
        clickThenDismiss(R.id.open_red_detail_click, l == null ? null : l::lookDetail);
        clickThenDismiss(R.id.open_red_time_click, l == null ? null : l::openRedPack);
        // Here the close button reports backPop instead of getting a null action, so the page is
        // told when the user leaves without taking the reward.
        clickThenDismiss(R.id.open_red_close_click, l == null ? null : l::backPop);
    }

    public static class Build {
        private final Context context;
        private final OpenPackageBean bean;
        private PopOnClickListerer listener;
        private int animStyle;

        public interface PopOnClickListerer {
            void GetItNow(double coin, double coupon, double money);

            void lookDetail();

            void openRedPack();

            void backPop();
        }

        public Build(Context context, OpenPackageBean bean) {
            this.context = context;
            this.bean = bean;
        }

        public Build setPopOnclickLisener(PopOnClickListerer listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public OpenRedenvelopesPopWindow builder() {
            return new OpenRedenvelopesPopWindow(this);
        }
    }
}
