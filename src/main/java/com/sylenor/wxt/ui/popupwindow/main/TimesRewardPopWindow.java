/*
 * Shows a popup with the reward amount followed by 元 (money "0.3" reads 0.3元) and an OK button
 * wired through clickThenDismiss. Callers fill Build, may set an animation style, then call
 * builder().
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * The timed reward that was had: its money, and a button that closes it.
 */
public class TimesRewardPopWindow extends BasePopupWindow {

    /**
     * Private, so instances come only from Build.builder().
     */
    private TimesRewardPopWindow(Build build) {
        super(build.context, R.layout.popup_times_reward, build.animStyle);
        ((TextView) find(R.id.times_reward_money_txt)).setText(build.money + "元");
        clickThenDismiss(R.id.times_reward_ok_click, null);
    }

    public static class Build {
        private final Context context;
        private final String money;
        private int animStyle;

        public Build(Context context, String money) {
            this.context = context;
            this.money = money;
        }

        /**
         * Optional; if it is not called, animStyle stays 0 and the base window gets 0.
         */
        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public TimesRewardPopWindow builder() {
            return new TimesRewardPopWindow(this);
        }
    }
}
