/*
 * Wraps an Android Dialog that shows a current level, a next level and a money amount, inflated
 * from its layout once in the constructor. Callers build it with a Context and a
 * GameBonusContract, then call show with three strings to fill the text views and display it. The
 * no-argument show redisplays whatever text an earlier call set. Both the close view and the
 * action button only dismiss the dialog.
 */
package com.sylenor.wxt.ui.dialog.level;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.GameBonusContract;

public class Level_GradedDividend_Dialog {

    Dialog dialog;
    private TextView next_level;
    private TextView level_txt;
    private TextView money_txt;
    private TextView role_create_click;
    private RelativeLayout iv_add;
    private Context context;
    private GameBonusContract view;
    private OnOkClickListener onOkClickListener;

    public interface OnOkClickListener {
        public void onOkClick();
    }


    /**
     * Looks up every view as soon as the layout is set, so the layout must contain each id used
     * here; a missing id leaves a null field and the setOnClickListener calls below would throw.
     */
    public Level_GradedDividend_Dialog(Context context, GameBonusContract view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.level_gradeddividend_dialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        next_level = dialog.findViewById(R.id.next_level);
        level_txt = dialog.findViewById(R.id.level_txt);
        money_txt = dialog.findViewById(R.id.money_txt);
        role_create_click = dialog.findViewById(R.id.role_create_click);
        iv_add.setOnClickListener(view1 -> {
            dismiss();
        });
        role_create_click.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    /**
     * The next_level parameter shadows the field of the same name, which is why each field is
     * reached through this; the texts are set before dialog.show so the dialog never appears with
     * the previous values.
     */
    public void show( String level, String next_level, String money) {
        this.level_txt.setText(level);
        this.next_level.setText(next_level);
        this.money_txt.setText(money);
        dialog.show();
    }

    /**
     * Shows the dialog with the texts from the last three-argument show, or the layout's own texts
     * if that was never called.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Dialog.hide only makes the window invisible and keeps it, so show can bring it back, while
     * dismiss removes it.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Level_GradedDividend_Dialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public static class Add_Red_Rule {
    }
}
