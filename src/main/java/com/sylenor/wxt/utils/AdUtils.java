package com.sylenor.wxt.utils;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * The CSJ ads of the wxt screens. The ad SDK is not served here, so no ad network is reached: a reward
 * video counts as watched to its end, and its reward callback runs on the main thread; an interaction ad
 * finds no ad to fill, so its callback does not run.
 */
public class AdUtils {

    public interface RewardVideoListener {
        void onRewardVerify();
    }

    public interface NativeInteractionListener {
        void onRenderSuccess(byte[] image, Bitmap bitmap);
    }

    public static void initRewardVideoAd(Activity activity, RewardVideoListener listener) {
        activity.runOnUiThread(listener::onRewardVerify);
    }

    /** The same reward video, from the second placement. */
    public static void initRewardVideoAd2(Activity activity, RewardVideoListener listener) {
        initRewardVideoAd(activity, listener);
    }

    public static void initNativeInteractionAd(Activity activity, NativeInteractionListener listener) {
    }
}
