/*
 * Shows a styled Dialog with fixed content whose two controls, iv_add and ok_button, both just
 * dismiss it.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylenor.wxt.R;

public class ShouchongToastDialog {
    private Context context;
    private OnOkClickListener onOkClickListener;
    private RelativeLayout iv_add;
    Dialog dialog;
    private ImageView ok_button;

    public ShouchongToastDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.shouchongtoastdialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        ok_button = dialog.findViewById(R.id.ok_button);

        iv_add.setOnClickListener(v -> dismiss());
        // This anonymous listener does the same as the iv_add lambda above: it only dismisses the
        // dialog.
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void show(String tips) {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    /**
     * Both button clicks go through this method, so closing from code and closing from a tap
     * follow the same path.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public ShouchongToastDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
