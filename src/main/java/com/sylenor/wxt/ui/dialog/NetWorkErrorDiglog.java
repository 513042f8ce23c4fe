/*
 * Non-cancelable dialog from diglog_networkerror whose only exit is the confirm button, which
 * dismisses it and finishes the hosting activity.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.sylenor.wxt.R;

public class NetWorkErrorDiglog {
    private Context context;
    private Button sbt_confirm;
    Dialog dialog;

    public NetWorkErrorDiglog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.diglog_networkerror);
        sbt_confirm = dialog.findViewById(R.id.sbt_confirm);
        // The context is cast to Activity, so this dialog must be built with an Activity context
        // or the click throws ClassCastException.
        sbt_confirm.setOnClickListener(v -> {
            dismiss();
            ((Activity) context).finish();
        });
        dialog.setCancelable(false);

    }

    public NetWorkErrorDiglog show() {
        dialog.show();
        return this;
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
