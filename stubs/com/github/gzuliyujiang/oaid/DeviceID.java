/*
 * Stand-in for the OAID library's support check (Android_CN_OAID, com.github.gzuliyujiang.oaid), which no
 * registry serves. The vendors' OAID services came with Android 10 (API 29): from there the device counts as
 * supported.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Build;

public final class DeviceID {
    private DeviceID() {
    }

    /** Whether the device can give an OAID. */
    public static boolean supportedOAID(Context context) {
        return Build.VERSION.SDK_INT >= 29;
    }
}
