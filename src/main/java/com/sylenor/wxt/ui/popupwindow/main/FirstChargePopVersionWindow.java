/*
 * Builds a pop-up from popup_first_charge and wires four buttons in a constructor that only the
 * nested Build reaches, through builder(). The page fills a Build with a context, an optional
 * ConfirmClickListener and an animation style, then calls builder(). The listener is read once
 * here, so setting it on the Build afterwards does not change a window already built.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * The first-charge privileges: go and charge, the game link, and the VIP QQ group. Each button closes
 * the window and tells the listener.
 */
public class FirstChargePopVersionWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confrimToToCharge();

        void getGame();

        void intoGroup();
    }

    private FirstChargePopVersionWindow(Build build) {
        super(build.context, R.layout.popup_first_charge, build.animStyle);
        ConfirmClickListener l = build.listener;
        // With no listener, each of these buttons gets null as its action, so a listener-less
        // window still registers all four buttons through clickThenDismiss.
        clickThenDismiss(R.id.first_charge_go_click, l == null ? null : l::confrimToToCharge);
        clickThenDismiss(R.id.first_charge_game_click, l == null ? null : l::getGame);
        clickThenDismiss(R.id.first_charge_group_click, l == null ? null : l::intoGroup);
        clickThenDismiss(R.id.first_charge_close_click, null);
    }

    public static class Build {
        private final Context context;
        private ConfirmClickListener listener;
        private int animStyle;

        public Build(Context context) {
            this.context = context;
        }

        public Build setOnClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public FirstChargePopVersionWindow builder() {
            return new FirstChargePopVersionWindow(this);
        }
    }
}
