package com.sylenor.wxt.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sylenor.wxt.bean.AdsToCoinBean;
import com.sylenor.wxt.listener.RewardVideoTwoLisener;

import org.greenrobot.eventbus.EventBus;

/**
 * The GDT (Tencent union) ads of the wxt screens. The ad SDK is not served here, so no ad network is
 * reached: a reward video counts as watched to its end (its callback runs on the main thread; the home
 * screen's own video posts AdsToCoinBean); an interaction ad finds no ad to fill.
 */
public class GdtADUtils {

    public interface RewardVideoListener {
        void onReward();
    }

    public interface NativeInteractionListener {
        void onADLoaded(Bitmap logo, Bitmap background);
    }

    /** The home screen's reward video: once watched, AdsToCoinBean is posted for its counters. */
    public static void initRewardVideoAd(Activity activity) {
        activity.runOnUiThread(() -> EventBus.getDefault().post(new AdsToCoinBean()));
    }

    public static void initRewardVideoAd(Activity activity, RewardVideoListener listener) {
        activity.runOnUiThread(listener::onReward);
    }

    public static void requestRewardAd(Activity activity, RewardVideoTwoLisener listener) {
        activity.runOnUiThread(listener::playCompletion);
    }

    public static void initNativeInteractionAd(Activity activity, NativeInteractionListener listener) {
    }
}
