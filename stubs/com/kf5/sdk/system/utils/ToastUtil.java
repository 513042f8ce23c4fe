/*
 * Stand-in for the KF5 customer-service SDK's ToastUtil (com.kf5.sdk, served by no registry): a short
 * toast of the text.
 */
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
