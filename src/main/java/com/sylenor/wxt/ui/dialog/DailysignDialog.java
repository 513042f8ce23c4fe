package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * The daily sign-in dialog: shows the days signed in a row; the close area and the go-play button
 * close it.
 */
public class DailysignDialog {
    private Dialog dialog;
    private TextView sign_day_txt;

    public DailysignDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dailysigndialog);
        RelativeLayout iv_add = dialog.findViewById(R.id.iv_add);
        sign_day_txt = dialog.findViewById(R.id.sign_day_txt);
        View go_game_click = dialog.findViewById(R.id.go_game_click);
        iv_add.setOnClickListener(v -> dismiss());
        go_game_click.setOnClickListener(v -> dismiss());
    }

    /** Shows the dialog with the days signed in a row. */
    public void show(String day) {
        sign_day_txt.setText(day);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
