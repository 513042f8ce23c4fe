/*
 * Stand-in for the OAID library's reader (Android_CN_OAID, under the name the code uses), which no registry
 * serves. The OAID is an anonymous id, fixed per device and app: here a UUID made from the device's
 * ANDROID_ID (or its build fingerprint when it has none) and the package name.
 */
package d.g.a.a;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class e_2 {
    private e_2() {
    }

    /** The device's OAID, or "" when the device gives none (c_2.o false). */
    public static String b(Context context) {
        if (!c_2.o(context)) return "";
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null || device.isEmpty()) device = Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes((device + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
