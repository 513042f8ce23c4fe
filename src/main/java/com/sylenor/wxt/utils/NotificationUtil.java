package com.sylenor.wxt.utils;

import android.app.Activity;
import android.content.Context;

import com.sylenor.wxt.app.BaseApplication;

/**
 * Which screen is on top.
 */
public class NotificationUtil {

    /** Whether the screen opened last (and still open) is of the given class. */
    public static boolean isActivityTop(Class<? extends Activity> cls, Context context) {
        Context top = BaseApplication.getInstance().get_curentContent();
        return top != null && top.getClass() == cls;
    }
}
