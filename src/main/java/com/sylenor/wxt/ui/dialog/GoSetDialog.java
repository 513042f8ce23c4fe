/*
 * Dialog from the gosetdialog layout that shows an amount and offers two actions: iv_add only
 * dismisses, while go_set reports go_setUi to the MenuContract view given at construction and then
 * dismisses. That view is captured by the click lambda, so it must be non-null before go_set is
 * tapped.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.MenuContract;

public class GoSetDialog {
    RelativeLayout go_set;
    private Context context;
    private TextView textyuan;
    Dialog dialog;
    private RelativeLayout iv_add;
    private OnOkClickListener onOkClickListener;
    MenuContract.IMenuView view;
    public GoSetDialog(Context context, MenuContract.IMenuView view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.gosetdialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        textyuan = dialog.findViewById(R.id.textyuan);
        go_set = dialog.findViewById(R.id.go_set);
        iv_add.setOnClickListener(v -> {
            dismiss();
        });
        go_set.setOnClickListener(v -> {
            // Passes go_setUi as both arguments before dismissing, so the view is notified while
            // the dialog is still on screen.
            view.showdata("go_setUi", "go_setUi");
            dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * Appends the yuan suffix to the given text, so 5 is shown as 5元.
     */
    public void show(String text) {
        textyuan.setText(text + "元");
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public GoSetDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
