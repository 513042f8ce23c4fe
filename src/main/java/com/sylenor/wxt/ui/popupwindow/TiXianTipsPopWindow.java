package com.sylenor.wxt.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * Before a withdrawal without a first recharge: the fee rate now and the VIP rate after a first
 * recharge; "withdraw anyway" runs tixian, "recharge" runs charge, the close area only closes. Made
 * with new Build(context, commonRate, vipRate).setConfirmListentener(..).builder().
 */
public class TiXianTipsPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;

    public interface ConfirmClickListener {
        void tixian();

        void charge();
    }

    private TiXianTipsPopWindow(Build build) {
        context = build.context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_tixian_tips, null);
        ((TextView) view.findViewById(R.id.tips_common_rate_txt)).setText(build.commonRate);
        ((TextView) view.findViewById(R.id.tips_vip_rate_txt)).setText(build.vipRate);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        view.findViewById(R.id.tips_close_click).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tips_tixian_click).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (build.listener != null) build.listener.tixian();
        });
        view.findViewById(R.id.tips_charge_click).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (build.listener != null) build.listener.charge();
        });
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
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
