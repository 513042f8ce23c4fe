/*
 * Builds the popup_first_order window from a Build that must carry a context and a non-null
 * MyMoneyCashBean, since the constructor reads the bean's getMoney straight away. The balance text
 * is written once at construction, so a later change to the bean does not reach a window already
 * built.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * The first-order reward: what a first order brings (the user's balance as it is now) and a button to
 * go and order.
 */
public class FirstOrderPopWindow extends BasePopupWindow {

    public interface ConfirmClickListener {
        void onConfirm();
    }

    private FirstOrderPopWindow(Build build) {
        // Once the layout is set up, a money of 12.5 appears as 当前余额：￥12.5元; the value is
        // concatenated exactly as getMoney returns it, with no rounding.
        super(build.context, R.layout.popup_first_order, build.animStyle);
        ((TextView) find(R.id.first_order_money_txt)).setText("当前余额：￥" + build.bean.getMoney() + "元");
        clickThenDismiss(R.id.first_order_confirm_click, build.listener == null ? null : build.listener::onConfirm);
        clickThenDismiss(R.id.first_order_close_click, null);
    }

    public static class Build {
        private final Context context;
        private final MyMoneyCashBean bean;
        private ConfirmClickListener listener;
        private int animStyle;

        public Build(Context context, MyMoneyCashBean bean) {
            this.context = context;
            this.bean = bean;
        }

        public Build setConfirmClickListener(ConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public FirstOrderPopWindow builder() {
            return new FirstOrderPopWindow(this);
        }
    }
}
