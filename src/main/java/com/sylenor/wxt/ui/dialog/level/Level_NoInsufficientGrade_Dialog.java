/*
 * Shows a dialog with five caller-supplied lines of text and a section that appears only for level
 * 150, and reports an action-button click back to the GameBonusContract. show stores level_data
 * before displaying, and the button listener reads that field at click time. The value passed to
 * showData is therefore the one from the most recent show call, or 0 if show was never called. The
 * close view only dismisses.
 */
package com.sylenor.wxt.ui.dialog.level;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.GameBonusContract;

public class Level_NoInsufficientGrade_Dialog {

    /**
     * Last level given to show, kept so the action-button listener can send it; starts at 0.
     */
    private int level_data;
    Dialog dialog;
    private RelativeLayout iv_add;
    private Context context;
    private GameBonusContract view;
    private OnOkClickListener onOkClickListener;
    private TextView role_create_click;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt5;
    LinearLayout level_150;


    public interface OnOkClickListener {
        public void onOkClick();
    }

    public Level_NoInsufficientGrade_Dialog(Context context, GameBonusContract view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.level_noinsufficientgrade_dialog);
        iv_add = dialog.findViewById(R.id.iv_add);

        role_create_click = dialog.findViewById(R.id.role_create_click);
        level_150 = dialog.findViewById(R.id.level_150);
        txt1 = dialog.findViewById(R.id.txt1);
        txt2 = dialog.findViewById(R.id.txt2);
        txt3 = dialog.findViewById(R.id.txt3);
        txt4 = dialog.findViewById(R.id.txt4);
        txt5 = dialog.findViewById(R.id.txt5);

        iv_add.setOnClickListener(view1 -> {
            dismiss();
        });
        role_create_click.setOnClickListener(view1 -> {
            // Sends the stored level together with this class's name as the tag string, and the
            // contract receives it before the dialog closes.
            view.showData(level_data, "Level_NoInsufficientGrade_Dialog");
            dismiss();
        });
    }

    public void show(int level_data, String word1, String word2, String word3, String word4, String word5) {
        this.level_data = level_data;

        // Visibility is set on every call so a reused dialog does not keep the section from an
        // earlier show: show(150, …) makes level_150 visible, while show(120, …) sets it GONE, so
        // it takes no layout space.
        if (level_data != 150) {
            level_150.setVisibility(View.GONE);


        } else {
            level_150.setVisibility(View.VISIBLE);

        }
        // The five strings go into txt1 to txt5 in argument order; the same dialog can be shown
        // again with new texts.
        txt1.setText(word1);
        txt2.setText(word2);
        txt3.setText(word3);
        txt4.setText(word4);
        txt5.setText(word5);
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Level_NoInsufficientGrade_Dialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public static class Add_Red_Rule {
    }
}
