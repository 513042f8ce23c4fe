/*
 * Dialog from the guanfangqqdialog layout with a close view and an action image. The action posts
 * a DilogGoQq event on the default EventBus and then dismisses, so any subscriber registered for
 * that type decides what happens next. The close view only dismisses.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;

import org.greenrobot.eventbus.EventBus;

public class GuanfangQqDialog {


    Dialog dialog;
    private Context context;
    private RelativeLayout iv_add;
    private TextView sign_day_txt;
    private OnOkClickListener onOkClickListener;
    private ImageView go_game_click;

    public GuanfangQqDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.guanfangqqdialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        sign_day_txt = dialog.findViewById(R.id.sign_day_txt);
        go_game_click = dialog.findViewById(R.id.go_game_click);
        iv_add.setOnClickListener(v -> {
            dismiss();
        });
        go_game_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting comes before dismiss; with EventBus's default posting-thread delivery,
                // subscribers run while the dialog still exists.
                EventBus.getDefault().post(new DilogGoQq());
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

    public GuanfangQqDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;

    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    /**
     * DilogGoQq is a non-static inner class, so an instance can only be created through a
     * GuanfangQqDialog instance, as the click handler does; it carries no data and serves only as
     * an event type.
     */
    public class DilogGoQq {

    }
}
