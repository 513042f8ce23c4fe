/*
 * Shows a popup telling the user how many more minutes of play reach a level: min "5" with level 3
 * gives 再玩5分钟即可升到3级 and 3级红包. Callers fill Build, may set a confirm listener, then call builder().
 * The close and confirm buttons are both wired through clickThenDismiss.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * A level tier not reached yet: about how many minutes of play reach its level; the button (to the game) runs the confirm listener.
 */
public class UpgradePopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private UpgradePopWindow(Build build) {
        super(build.context, R.layout.pop_upgrade, build.animStyle);
        ((TextView) find(R.id.pop_text_txt)).setText("再玩" + build.min + "分钟即可升到" + build.level + "级");
        ((TextView) find(R.id.pop_level_txt)).setText(build.level + "级红包");
        clickThenDismiss(R.id.pop_close_click, null);
        // The null check is needed because evaluating a method reference on a null listener throws
        // NullPointerException.
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private final String min;
        private final int level;
        /**
         * Nothing in Build sets this, so the base window always gets 0.
         */
        private int animStyle;
        private ConfirmClickListener listener;

        public Build(Context context, String min, int level) {
            this.context = context;
            this.min = min;
            this.level = level;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public UpgradePopWindow builder() {
            return new UpgradePopWindow(this);
        }
    }
}
