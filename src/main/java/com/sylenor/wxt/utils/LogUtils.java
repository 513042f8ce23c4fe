package com.sylenor.wxt.utils;

import android.util.Log;

/**
 * Logs under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "wxt";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
