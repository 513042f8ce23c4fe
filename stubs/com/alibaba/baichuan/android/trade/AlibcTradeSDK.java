/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK, which no registry serves: the app never
 * starts the SDK here, so there is nothing for destory to release.
 */
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {

    /** Releases what the SDK holds (the spelling is the SDK's). */
    public static void destory() {
    }
}
