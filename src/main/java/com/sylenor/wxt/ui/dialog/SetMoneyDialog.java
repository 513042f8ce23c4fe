/*
 * Shows a styled Dialog that states an amount, with a close control and a button that opens the
 * balance activity. The constructor inflates the layout and binds both clicks, and show(String)
 * writes the amount into textyuan before showing.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.MenuContract;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;

public class SetMoneyDialog {
    private Context context;
    MenuContract.IMenuView view;
    private OnOkClickListener onOkClickListener;
    private RelativeLayout iv_add;
    Dialog dialog;
    RelativeLayout go_set;
    private TextView textyuan;
    private View go_game_click;

    public SetMoneyDialog(Context context, MenuContract.IMenuView view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.setgosetdialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        textyuan = dialog.findViewById(R.id.textyuan);
        go_set = dialog.findViewById(R.id.go_set);

        iv_add.setOnClickListener(v -> dismiss());
        go_set.setOnClickListener(v -> {

            // The activity starts first and the dialog is dismissed in the same click, so the
            // dialog closes as the new screen opens.
            context.startActivity(new Intent(context, MineBalanceActivity.class));

            dismiss();
        });


    }

    public void show() {
        dialog.show();
    }

    /**
     * The label is add_money followed by a fixed suffix, so "5" shows as "5" plus that suffix.
     * String concatenation turns a null argument into the text "null" plus the suffix.
     */
    public void show(String add_money) {
        textyuan.setText(add_money + "元");
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public SetMoneyDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
