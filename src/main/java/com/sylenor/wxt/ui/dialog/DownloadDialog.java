/*
 * AlertDialog subclass that displays download progress; the constructor inflates dialog_download,
 * keeps its progress bar and text view, and makes the dialog non-cancelable so back presses and
 * outside touches leave it open.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylenor.wxt.R;

/**
 * 下载进度对话框
 */
public class DownloadDialog extends AlertDialog {

    private ProgressBar pb_download;
    private TextView tv_progress;

    public DownloadDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        pb_download = view.findViewById(R.id.pb_download);
        tv_progress = view.findViewById(R.id.tv_progress);
        setCancelable(false);
        setView(view);
    }

    /**
     * Shows the dialog on the first call, so callers only report each value; for example, 42 sets
     * the bar to 42 and the label to the prefix followed by 42%.
     */
    public void showProgress(int progress) {
        if (!isShowing()) {
            show();
        }
        tv_progress.setText("已完成" + progress + "%");
        pb_download.setProgress(progress);
    }



    @Override
    public void hide() {
        super.hide();
    }
}
