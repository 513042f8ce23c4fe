/*
 * Stand-in for the OAID library's reader (Android_CN_OAID, com.github.gzuliyujiang.oaid), which no registry
 * serves. The OAID is an anonymous id, fixed per device and app: here a UUID made from the device's
 * ANDROID_ID (or its build fingerprint when it has none) and the package name.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** The device's OAID, or "" when the device gives none (DeviceID.supportedOAID false). */
    public static String getOAID(Context context) {
        if (!DeviceID.supportedOAID(context)) return "";
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null || device.isEmpty()) device = Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes((device + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
