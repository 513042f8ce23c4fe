package com.sylenor.wxt.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sylenor.wxt.app.BaseApplication;

/**
 * Text to the clipboard.
 */
public class TextViewUtils {

    /** Puts the text on the clipboard and says so. */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast("复制成功");
    }
}
