/*
 * Shows a fixed dialog with no data to fill in; show displays it and the close view dismisses it.
 * The action button sends an empty value with the "create_role" tag to the GameBonusContract and
 * then dismisses.
 */
package com.sylenor.wxt.ui.dialog.level;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.GameBonusContract;

public class NewPeople_create_role_Dialog {

    Dialog dialog;
    private RelativeLayout iv_add;
    private Context context;
    private GameBonusContract view;
    private OnOkClickListener onOkClickListener;
    TextView role_create_click;

    public interface OnOkClickListener {
        public void onOkClick();
    }

    /**
     * Inflates the layout and attaches both listeners at construction, so the dialog is ready to
     * show right away.
     */
    public NewPeople_create_role_Dialog(Context context, GameBonusContract view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.newpeople_create_role_dialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        role_create_click = dialog.findViewById(R.id.role_create_click);
        iv_add.setOnClickListener(view1 -> {
            dismiss();
        });
        role_create_click.setOnClickListener(view1 -> {
            // Only the tag identifies this request; the value is an empty string. showData runs
            // before dismiss.
            view.showData("", "create_role");
            dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * hide keeps the Dialog so show can reuse it, unlike dismiss.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public NewPeople_create_role_Dialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }


}
