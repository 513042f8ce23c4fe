/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: the start-up call.
 */
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    public static void initCompatMultiProcess(Context context) {
    }
}
