/*
 * Shows short or long toasts on the application context. Toast.makeText needs a Looper thread, so
 * these are called from the main thread.
 */
package com.sylenor.wxt.utils;

import android.widget.Toast;

import com.sylenor.wxt.app.BaseApplication;

/**
 * Toasts on the application's context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    /** A short notice, as showToast. */
    public static void info(String msg) {
        showToast(msg);
    }
}
