/*
 * Stand-in for the GDT (Tencent YLH) ad SDK's GlobalSetting, which no registry serves: it keeps the
 * channel number the app gives.
 */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static int channel;

    private GlobalSetting() {
    }

    public static void setChannel(int channel) {
        GlobalSetting.channel = channel;
    }
}
