/*
 * Stand-in for the GDT (Tencent YLH) ad SDK's GDTAdSdk, which no registry serves: it keeps the app id
 * the app starts it with; it shows no ads.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
