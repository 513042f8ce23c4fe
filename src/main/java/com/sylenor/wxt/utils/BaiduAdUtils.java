package com.sylenor.wxt.utils;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * The Baidu ads of the wxt screens. The ad SDK is not served here, so no ad network is reached: a reward
 * video counts as watched to its end, and its callback runs on the main thread; an interaction ad finds
 * no ad to fill.
 */
public class BaiduAdUtils {

    public interface RewardVideoListener {
        void onReward();
    }

    public interface NativeInteractionListener {
        void onADLoaded(String title, Bitmap bitmap);
    }

    public static void initRewardVideoAd(Activity activity, RewardVideoListener listener) {
        activity.runOnUiThread(listener::onReward);
    }

    public static void initNativeInteractionAd(Activity activity, NativeInteractionListener listener) {
    }
}
