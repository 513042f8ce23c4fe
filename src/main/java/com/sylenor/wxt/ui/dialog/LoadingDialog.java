package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.sylenor.wxt.R;

/**
 * The loading dialog: a spinner with a text (R.string.loading unless another is set). Made with
 * new LoadingDialog.Build(context)[.setLoadingText(id)].build(). showLoadingDialog can be closed with the
 * back key, showLoadingDialog2 only by dismissLoadingDialog; once dismissed, getmDialog is null and a
 * new one must be built.
 */
public class LoadingDialog {
    private Dialog mDialog;

    private LoadingDialog(Build build) {
        mDialog = new Dialog(build.context, R.style.dialog);
        mDialog.setContentView(R.layout.loadingdialog);
        ((TextView) mDialog.findViewById(R.id.loading_text)).setText(build.loadingText);
    }

    public void showLoadingDialog() {
        if (mDialog != null) {
            mDialog.setCancelable(true);
            mDialog.show();
        }
    }

    public void showLoadingDialog2() {
        if (mDialog != null) {
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public Dialog getmDialog() {
        return mDialog;
    }

    public static class Build {
        private final Context context;
        private int loadingText = R.string.loading;

        public Build(Context context) {
            this.context = context;
        }

        public Build setLoadingText(@StringRes int loadingText) {
            this.loadingText = loadingText;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }
}
