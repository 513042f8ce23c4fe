/*
 * Wraps a plain Dialog built from the coinnodialog layout, looking up its views once in the
 * constructor and wiring both iv_add and go_game_click to dismiss it. Callers construct it with a
 * Context and then call one of the show overloads. hide keeps the dialog instance for later
 * display, while dismiss removes it from the window.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;

public class CoinNoDialog {
    private Context context;
    Dialog dialog;
    private TextView sign_day_txt;
    private RelativeLayout iv_add;
    private View go_game_click;
    private OnOkClickListener onOkClickListener;
    public CoinNoDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.coinnodialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        sign_day_txt = dialog.findViewById(R.id.sign_day_txt);
        go_game_click = dialog.findViewById(R.id.go_game_click);
        iv_add.setOnClickListener(v -> {
            dismiss();
        });
        go_game_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void show() {
        dialog.show();
    }

    public void show(String score) {
        sign_day_txt.setText("0");
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Returns this so the setter can be chained right after construction, before show.
     */
    public CoinNoDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;

    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
