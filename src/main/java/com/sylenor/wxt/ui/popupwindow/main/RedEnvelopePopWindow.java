/*
 * Builds the pop_red_envelope window, writing the Build's money string followed by 元 and wiring a
 * close button and a confirm button; only confirm reaches the listener.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * A level tier's red envelope opened: the money it brought; the button runs the confirm listener (if any).
 */
public class RedEnvelopePopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private RedEnvelopePopWindow(Build build) {
        // The money is used exactly as passed, with no formatting, so "0.5" shows as 0.5元, not
        // 0.50元.
        super(build.context, R.layout.pop_red_envelope, build.animStyle);
        ((TextView) find(R.id.pop_money_txt)).setText(build.money + "元");
        clickThenDismiss(R.id.pop_close_click, null);
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private final String money;
        private int animStyle;
        private ConfirmClickListener listener;

        public Build(Context context, String money) {
            this.context = context;
            this.money = money;
        }

        /**
         * Must be set before builder(), since the constructor reads the listener once to bind the
         * confirm button.
         */
        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public RedEnvelopePopWindow builder() {
            return new RedEnvelopePopWindow(this);
        }
    }
}
