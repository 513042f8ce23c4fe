/*
 * Builds the pop_red_envelope_last window from the money string in the Build's constructor, and
 * wires a close button and a confirm button. The money is shown unchanged with 元 appended, so
 * "8.88" reads 8.88元.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * The bonus red envelope (the level-120 one, or a bonus waiting to be taken): its money; the button runs the confirm listener (if any).
 */
public class RedEnvelopeLastPopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private RedEnvelopeLastPopWindow(Build build) {
        super(build.context, R.layout.pop_red_envelope_last, build.animStyle);
        ((TextView) find(R.id.pop_money_txt)).setText(build.money + "元");
        clickThenDismiss(R.id.pop_close_click, null);
        // A null listener gives the confirm button a null action rather than a reference bound to
        // null, which would throw here.
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private final String money;
        private int animStyle;
        private ConfirmClickListener listener;

        /**
         * money is required here and cannot be changed later; a null money would print as null元.
         */
        public Build(Context context, String money) {
            this.context = context;
            this.money = money;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public RedEnvelopeLastPopWindow builder() {
            return new RedEnvelopeLastPopWindow(this);
        }
    }
}
