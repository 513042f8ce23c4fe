/*
 * Holds AHB ad setup behind a single lazily created instance. The static initAds is reached
 * through AdsEntranceUtils.initProduct, and rewarded-video requests go through getInstance.
 */
package com.sylenor.wxt.sdk.adhb;

import android.app.Activity;
import android.content.Context;

/**
 * AHB 广告配置
 */
public class AhbMangerUtils {

    private AhbMangerUtils() {

    }

    private static AhbMangerUtils instance;

    public static AhbMangerUtils getInstance() {
        if (null == instance) {
            instance = new AhbMangerUtils();
        }

        return instance;
    }

    public void rewarldvedioAd(Activity activity) {
    }

    protected void vedioonDestroy(){

    }

    //初始化
    public static void initAds(Context context) {
    }

    private void loadAd(Activity activity) {

       }
}
