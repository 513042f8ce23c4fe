/*
 * Builds the popup_gold_xiaohao confirmation from a Build holding a context and the gold cost as a
 * ready-made String. The constructor writes the cost into the prompt once and binds the confirm
 * button to the listener's onConfirm; the close button gets no action from this class.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * Asks before spending gold on a red envelope: how much gold it costs, and a button to go on.
 */
public class GoldXiaohaoPopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void onConfirm();
    }

    private GoldXiaohaoPopWindow(Build build) {
        // The cost string goes into the text unchanged: a goldLimit of "50" reads 开启红包将消耗50金币, and
        // a null goldLimit would print as null.
        super(build.context, R.layout.popup_gold_xiaohao, build.animStyle);
        ((TextView) find(R.id.gold_xiaohao_txt)).setText("开启红包将消耗" + build.goldLimit + "金币");
        clickThenDismiss(R.id.gold_xiaohao_confirm_click, build.listener == null ? null : build.listener::onConfirm);
        clickThenDismiss(R.id.gold_xiaohao_close_click, null);
    }

    public static class Build {
        private final Context context;
        private final String goldLimit;
        private ConfirmClickListener listener;
        private int animStyle;

        public Build(Context context, String goldLimit) {
            this.context = context;
            this.goldLimit = goldLimit;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public GoldXiaohaoPopWindow builder() {
            return new GoldXiaohaoPopWindow(this);
        }
    }
}
