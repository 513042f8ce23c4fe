/*
 * Stand-in for the OAID library's support check (Android_CN_OAID, under the name the code uses), which no
 * registry serves. The vendors' OAID services came with Android 10 (API 29): from there the device counts as
 * supported.
 */
package d.g.a.a;

import android.content.Context;
import android.os.Build;

public final class c_2 {
    private c_2() {
    }

    /** Whether the device can give an OAID. */
    public static boolean o(Context context) {
        return Build.VERSION.SDK_INT >= 29;
    }
}
