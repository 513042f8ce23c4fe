package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * A high level tier not reached yet (the tiers after the fifth): its level and about how many minutes of play reach it; the button (to the game) runs the confirm listener.
 */
public class UpgradePopBWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void confirm();
    }

    private UpgradePopBWindow(Build build) {
        super(build.context, R.layout.pop_upgrade_b, build.animStyle);
        ((TextView) find(R.id.pop_text_txt)).setText("升到" + build.level + "级可获得永久分红，约需" + build.min + "分钟");
        ((TextView) find(R.id.pop_level_txt)).setText(build.level + "级分红");
        clickThenDismiss(R.id.pop_close_click, null);
        clickThenDismiss(R.id.pop_confirm_click, build.listener == null ? null : build.listener::confirm);
    }

    public static class Build {
        private final Context context;
        private final String min;
        private final int level;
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

        public UpgradePopBWindow builder() {
            return new UpgradePopBWindow(this);
        }
    }
}
