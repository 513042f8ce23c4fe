package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RelativeLayout;

import com.sylenor.wxt.R;

/**
 * At the top red-packet level with the day's opens used up: come back tomorrow. The close area and the
 * button close it.
 */
public class NumTenNoDialog {
    private Dialog dialog;

    public NumTenNoDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.numtennodialog);
        RelativeLayout iv_add = dialog.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.go_game_click).setOnClickListener(v -> dismiss());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
