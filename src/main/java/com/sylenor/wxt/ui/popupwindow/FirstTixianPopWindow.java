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
 * After the first withdrawal: the amount withdrawn and a button that closes the popup and runs the
 * confirm listener. Made with new Build(context, amount).setConfirmClickListener(..).builder().
 */
public class FirstTixianPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;

    public interface ConfirmClickListener {
        void confirm();
    }

    private FirstTixianPopWindow(Build build) {
        context = build.context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_first_tixian, null);
        ((TextView) view.findViewById(R.id.first_tixian_money_txt)).setText(build.money + "元");
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        view.findViewById(R.id.first_tixian_confirm).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (build.listener != null) build.listener.confirm();
        });
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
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
