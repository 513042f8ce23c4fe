/*
 * Stand-in for MMKV (com.tencent:mmkv). The served library keeps its data through a native library built for
 * Android only, which does not load in the JVM that runs the app here. This one keeps the same key-value
 * store in the app's SharedPreferences. Only the members that the app calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static Context appContext;

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
