/*
 * Shows a styled Dialog with a text label and a copy control. Tapping the control puts the label's
 * current text on the system clipboard and shows a toast. show(String) sets the label to a fixed
 * text before showing, so after that call the copied value is that text; after the plain show() it
 * is whatever the layout already holds.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.utils.ToastUtils;

public class WxQCodeDialog {
    private Context context;
    private OnOkClickListener onOkClickListener;
    Dialog dialog;
    private ImageView wxq_icon;
    private RelativeLayout iv_add;
    private ImageView wxt_icon;
    private TextView qun_url_txt;
    private FrameLayout copy_qunhao;

    public WxQCodeDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.wxqcodedialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        qun_url_txt = dialog.findViewById(R.id.qun_url_txt);
        wxq_icon = dialog.findViewById(R.id.wxq_icon);
        copy_qunhao = dialog.findViewById(R.id.copy_qunhao);
        wxt_icon = dialog.findViewById(R.id.wxt_icon);

        iv_add.setOnClickListener(v -> dismiss());
        copy_qunhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                copyInCode();
            }
        });

    }

    public void show() {
        dialog.show();
    }

    public void show(String qunUrl) {
        qun_url_txt.setText("无限淘");
        dialog.show();
    }

    /**
     * The text is read at tap time, so the copy matches what the label shows at that moment. It is
     * stored as a plain-text ClipData under a fixed label, and the CLIPBOARD_SERVICE lookup
     * returns the ClipboardManager that receives it.
     */
    private void copyInCode() {
        if (qun_url_txt.getText() == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("邀请码", qun_url_txt.getText()));
        // An info toast confirms that the copy was made.
        ToastUtils.info("复制成功");
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public WxQCodeDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
