/*
 * The layout's radio group holds the choice. The constructor optionally relabels the confirm
 * button and wires it to read the group only when it is clicked. Only the pay_mode_wechat button
 * maps to WECHAT; any other checked button, or none, maps to ALIPAY.
 */
package com.sylenor.wxt.ui.popupwindow;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * Chooses how to pay an order: Alipay (1, the default) or WeChat (2). The confirm button hands the
 * choice to the listener and closes the window.
 */
public class OrderPayModePopupWindow extends BasePopupWindow {
    /**
     * These two values are what onItemClick receives.
     */
    public static final int ALIPAY = 1;
    public static final int WECHAT = 2;

    public interface OnItemClickListener {
        void onItemClick(int payType);
    }

    private OrderPayModePopupWindow(Build build) {
        super(build.context, R.layout.popup_order_pay_mode, build.animStyle);
        TextView confirm = find(R.id.pay_mode_confirm_click);
        // A null text keeps the label from the layout.
        if (build.confirmText != null) confirm.setText(build.confirmText);
        RadioGroup group = find(R.id.pay_mode_group);
        // This button uses its own listener instead of clickThenDismiss because it has to read the
        // radio group before calling the listener.
        confirm.setOnClickListener(v -> {
            // The window closes before the listener runs, the same order clickThenDismiss uses.
            dismiss();
            if (build.listener != null) {
                // If nothing is checked, getCheckedRadioButtonId returns -1, and the listener
                // receives ALIPAY (1).
                build.listener.onItemClick(group.getCheckedRadioButtonId() == R.id.pay_mode_wechat ? WECHAT : ALIPAY);
            }
        });
        // Closing with this button calls no listener.
        clickThenDismiss(R.id.pay_mode_close_click, null);
    }

    public static class Build {
        private final Context context;
        private String confirmText;
        private OnItemClickListener listener;
        private int animStyle;

        public Build(Context context) {
            this.context = context;
        }

        public Build setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Build setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public OrderPayModePopupWindow builder() {
            return new OrderPayModePopupWindow(this);
        }
    }
}
