/*
 * Builds the popup_message window from two amounts fixed in the Build's constructor, formats each
 * into its own line, and wires a confirm button and a close button. Only the confirm button
 * reaches the listener.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

import java.util.Locale;

/**
 * The earnings added since the last look: from friends' charges and from their upgrades, and a button
 * to invite more.
 */
public class MessagePopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void onConfirm();
    }

    private MessagePopWindow(Build build) {
        // Each amount is printed with two decimals under Locale.CHINA, so the separator is a dot
        // whatever the device locale. For example, 3.456 shows as 好友充值奖励 +3.46元 and 0 shows as
        // +0.00元.
        super(build.context, R.layout.popup_message, build.animStyle);
        ((TextView) find(R.id.message_charge_txt)).setText(String.format(Locale.CHINA, "好友充值奖励 +%.2f元", build.chargeAdd));
        ((TextView) find(R.id.message_upgrade_txt)).setText(String.format(Locale.CHINA, "好友升级奖励 +%.2f元", build.upgradeAdd));
        clickThenDismiss(R.id.message_confirm_click, build.listener == null ? null : build.listener::onConfirm);
        clickThenDismiss(R.id.message_close_click, null);
    }

    public static class Build {
        private final Context context;
        private final double chargeAdd;
        private final double upgradeAdd;
        private ConfirmClickListener listener;
        private int animStyle;

        /**
         * Both amounts are final and required here; no setter changes them after construction.
         */
        public Build(Context context, double chargeAdd, double upgradeAdd) {
            this.context = context;
            this.chargeAdd = chargeAdd;
            this.upgradeAdd = upgradeAdd;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public MessagePopWindow builder() {
            return new MessagePopWindow(this);
        }
    }
}
