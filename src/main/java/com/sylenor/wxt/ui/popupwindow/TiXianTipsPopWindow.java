package com.sylenor.wxt.ui.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * Before a withdrawal without a first recharge: the fee rate now and the VIP rate after a first
 * recharge; "withdraw anyway" runs tixian, "recharge" runs charge, the close area only closes. Made
 * with new Build(context, commonRate, vipRate).setConfirmListentener(..).builder().
 */
public class TiXianTipsPopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void tixian();

        void charge();
    }

    private TiXianTipsPopWindow(Build build) {
        super(build.context, R.layout.popup_tixian_tips, 0);
        ((TextView) find(R.id.tips_common_rate_txt)).setText(build.commonRate);
        ((TextView) find(R.id.tips_vip_rate_txt)).setText(build.vipRate);
        clickThenDismiss(R.id.tips_close_click, null);
        clickThenDismiss(R.id.tips_tixian_click, build.listener == null ? null : build.listener::tixian);
        clickThenDismiss(R.id.tips_charge_click, build.listener == null ? null : build.listener::charge);
    }

    public static class Build {
        private final Context context;
        private final String commonRate;
        private final String vipRate;
        private ConfirmClickListener listener;

        public Build(Context context, String commonRate, String vipRate) {
            this.context = context;
            this.commonRate = commonRate;
            this.vipRate = vipRate;
        }

        public Build setConfirmListentener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TiXianTipsPopWindow builder() {
            return new TiXianTipsPopWindow(this);
        }
    }
}
