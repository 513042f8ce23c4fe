/*
 * Dialog from the numnodialog layout that shows a level and an HTML-formatted tip, with three
 * actions. add_cishu posts RedOpenDialog.Add_Red_Rule on the default EventBus, zhangmo_click
 * starts ShareThemActivity, and iv_add only closes; each action dismisses the dialog afterwards.
 * Callers use show(level, tip) to fill the texts and display it.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.activity.ShareThemActivity;

import org.greenrobot.eventbus.EventBus;

public class NumNoDialog {
    private TextView tianjian_txt;
    private RelativeLayout iv_add;
    private TextView level_txt;
    private ImageView zhangmo_click;
    private ImageView add_cishu;
    private Context context;
    Dialog dialog;
    private OnOkClickListener onOkClickListener;

    public NumNoDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.numnodialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        level_txt = dialog.findViewById(R.id.level_txt);
        tianjian_txt = dialog.findViewById(R.id.tianjian_txt);
        zhangmo_click = dialog.findViewById(R.id.zhangmo_click);
        add_cishu = dialog.findViewById(R.id.add_cishu);
        add_cishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the event type declared in RedOpenDialog, so the same subscribers react
                // as when that dialog's add_num_click is tapped.
                EventBus.getDefault().post(new RedOpenDialog.Add_Red_Rule());
                dismiss();
            }
        });
        iv_add.setOnClickListener(v -> {
            dismiss();
        });
        zhangmo_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts ShareThemActivity from the dialog's context and then dismisses, so the
                // dialog closes as the new screen opens.
                context.startActivity(new Intent(context, ShareThemActivity.class));
                dismiss();
            }
        });

    }

    public void show() {
        dialog.show();
    }

    public void show(String level, String tip) {
        // tip must be non-null because it is trimmed below; the raw value is logged before any
        // formatting.
        Log.i("next-->", tip);
        String content = tip;
        level_txt.setText("LV：" + level);
        // Surrounding whitespace is trimmed before the tip is parsed as HTML, so markup inside tip
        // is rendered as styled text rather than shown literally.
        tianjian_txt.setText(Html.fromHtml(content.trim()));
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public NumNoDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
