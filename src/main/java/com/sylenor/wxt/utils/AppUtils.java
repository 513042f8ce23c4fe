package com.sylenor.wxt.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sylenor.wxt.app.BaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's version, amounts as text, and two switches of the signed-in user's values: the ad network
 * of the reward videos ("video_type": 1 CSJ, 2 GDT, 3 Baidu; 1 when none is stored) and whether the app
 * passed review ("is_approved" "1").
 */
public class AppUtils {

    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The amount without trailing zeros: 12.50 gives "12.5", 3.0 gives "3". */
    public static String getString(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    public static int getVideoType() {
        String type = BaseApplication.getUserInfo("video_type");
        return type.matches("\\d+") ? Integer.parseInt(type) : 1;
    }

    public static boolean isApproved() {
        return "1".equals(BaseApplication.getUserInfo("is_approved"));
    }
}
