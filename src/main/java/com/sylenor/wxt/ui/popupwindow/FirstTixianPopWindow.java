/*
 * The amount and context are fixed in the Build constructor, and the confirm listener is optional.
 * builder() makes the window, whose constructor fills in the amount and wires the single button.
 * No animation style is applied to this window.
 */
package com.sylenor.wxt.ui.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * After the first withdrawal: the amount withdrawn and a button that closes the pop-up and runs the
 * confirm listener. Made with new Build(context, amount).setConfirmClickListener(..).builder().
 */
public class FirstTixianPopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private FirstTixianPopWindow(Build build) {
        super(build.context, R.layout.popup_first_tixian, 0);
        ((TextView) find(R.id.first_tixian_money_txt)).setText(build.money + "元");
        // The method reference is bound when the window is made, so a listener set on Build after
        // builder() has no effect. With no listener, the button only closes the window.
        clickThenDismiss(R.id.first_tixian_confirm, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private final String money;
        private ConfirmClickListener listener;

        public Build(Context context, String money) {
            this.context = context;
            this.money = money;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public FirstTixianPopWindow builder() {
            return new FirstTixianPopWindow(this);
        }
    }
}
