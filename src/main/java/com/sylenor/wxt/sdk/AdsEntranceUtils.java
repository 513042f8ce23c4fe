/*
 * Entry point for ads. A single instance is created on the first getInstance call and reused after
 * that, and it forwards SDK setup and rewarded-video requests to AhbMangerUtils.
 */
package com.sylenor.wxt.sdk;

import android.app.Activity;
import android.content.Context;

import com.sylenor.wxt.sdk.adhb.AhbMangerUtils;

/**
 * 广告接入入口
 */
public class AdsEntranceUtils {


    private AdsEntranceUtils() {

    }

    private static AdsEntranceUtils instanc = null;


    public static AdsEntranceUtils getInstance() {

        if (null == instanc) {
            instanc = new AdsEntranceUtils();
        }
        return instanc;
    }


    /**
     * 初始化广告 SDK
     */
    public void initProduct(Context context) {
        AhbMangerUtils.initAds(context);
    }


    /**
     * 请求激励视频
     */
    public void vedioJoin(Activity activity) {
        // Goes through the AhbMangerUtils singleton, while initProduct calls its static initAds
        // instead.
        AhbMangerUtils.getInstance().rewarldvedioAd(activity);
    }

}
