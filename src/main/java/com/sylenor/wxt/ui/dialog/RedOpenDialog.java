/*
 * Dialog from the redopendialog layout that reports an award and the count of remaining opens.
 * show(NewOpenRed, MyMoneyCashBean) writes the award money and remaining count, then displays the
 * dialog. qutixian_button_click calls data on the AllContract view when one was given and leaves
 * the dialog open. add_num_click posts Add_Red_Rule on the default EventBus and closes, and iv_add
 * only closes.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.NewOpenRed;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.mvp.contract.AllContract;

import org.greenrobot.eventbus.EventBus;

public class RedOpenDialog {

    private ImageView qutixian_button_click;
    private TextView open_money_txt;
    private RelativeLayout iv_add;
    private Context context;
    private OnOkClickListener onOkClickListener;
    private TextView get_money_txt;
    Dialog dialog;
    private TextView shengyu_txt;
    private LinearLayout add_num_click;
    private AllContract.AllView view;

    public RedOpenDialog(Context context, AllContract.AllView view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.redopendialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        shengyu_txt = dialog.findViewById(R.id.shengyu_txt);
        get_money_txt = dialog.findViewById(R.id.get_money_txt);
        open_money_txt = dialog.findViewById(R.id.open_money_txt);
        qutixian_button_click = dialog.findViewById(R.id.qutixian_button_click);
        add_num_click = dialog.findViewById(R.id.add_num_click);
        iv_add.setOnClickListener(v -> {
            dismiss();
        });
        qutixian_button_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog be built without a view; the click then does
                // nothing and the dialog stays open.
                if (view != null) {
                    view.data("RedOpenDialog", "RedOpenDialog");
                }

            }
        });
        add_num_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Add_Red_Rule());
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void show(NewOpenRed newOpenRed, MyMoneyCashBean moneyCashBean) {
        // Parses the remaining count as an int, so a non-numeric value throws
        // NumberFormatException. The shown count is one less than the stored value, floored at 0:
        // 3 shows 2, while 1, 0 or a negative value shows 0.
        int s = Integer.parseInt(moneyCashBean.getNew_open_shengyu());
        if (s <= 1) {
            s = 0;
        } else {
            s = s - 1;
        }
        shengyu_txt.setText("剩余开启次数" + s + "/" + moneyCashBean.getNew_open_limit());

        // The award money appears twice, once in the sentence and once as the bare amount in
        // open_money_txt.
        get_money_txt.setText("恭喜你获得" + newOpenRed.getAward().getMoney() + "元");

        open_money_txt.setText(newOpenRed.getAward().getMoney() + "");

        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public RedOpenDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;

    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    /**
     * Static nested event type with no data, posted here and by NumNoDialog, so subscribers handle
     * it the same way from either dialog.
     */
    public static class Add_Red_Rule {
    }
}
