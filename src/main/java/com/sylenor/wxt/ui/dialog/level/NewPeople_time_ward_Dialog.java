/*
 * Dialog that announces a new-user dividend amount. show builds the message around the given
 * amount and displays it. The action button opens MineBalanceActivity and then dismisses, while
 * the close view only dismisses.
 */
package com.sylenor.wxt.ui.dialog.level;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;

public class NewPeople_time_ward_Dialog {

    Dialog dialog;
    private RelativeLayout iv_add;
    private Context context;
    private GameBonusContract view;
    private OnOkClickListener onOkClickListener;
    TextView role_create_click;
    TextView money_txt;



    public interface OnOkClickListener {
        public void onOkClick();

    }

    /**
     * Keeps the Context because the action button later uses it to start MineBalanceActivity.
     */
    public NewPeople_time_ward_Dialog(Context context, GameBonusContract view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.newpeople_time_ward_dialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        role_create_click = dialog.findViewById(R.id.role_create_click);
        money_txt = dialog.findViewById(R.id.money_txt);
        iv_add.setOnClickListener(view1 -> {
            dismiss();
        });
        role_create_click.setOnClickListener(view1 -> {
            // Launches from the Context given to the constructor, then closes the dialog.
            context.startActivity(new Intent(context, MineBalanceActivity.class));
            dismiss();
        });
    }

    public void show(String money) {
        // The amount is inserted as given with no formatting: show("5.00") gives "恭喜你获得新人分红5.00元!
        // ", a congratulation on receiving a 5.00 yuan new-user dividend.
        money_txt.setText("恭喜你获得新人分红" + money + "元! ");
        dialog.show();
    }


    /**
     * hide keeps the dialog for a later show, while dismiss removes it.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public NewPeople_time_ward_Dialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }


}
