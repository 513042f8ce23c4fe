package com.sylenor.wxt.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.sylenor.wxt.R;
import com.sylenor.wxt.listener.RewardVideoTwoLisener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The GDT (Tencent union) ads of the wxt screens. The ad SDK is not served here, so no ad network is
 * reached: a reward video counts as watched to its end (its callback runs on the main thread); an
 * interaction ad finds no ad to fill. The home screen's ad after a reward video is a native ad of the
 * position wxt_gdt_native_pos_id, posted on EventBus once loaded (the home screen shows it).
 */
public class GdtADUtils {

    public interface RewardVideoListener {
        void onReward();
    }

    public interface NativeInteractionListener {
        void onADLoaded(Bitmap logo, Bitmap background);
    }

    /** The native ad the home screen shows after a reward video: posted on EventBus once loaded. */
    public static void initRewardVideoAd(Activity activity) {
        new NativeUnifiedAD(activity, activity.getString(R.string.wxt_gdt_native_pos_id), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                if (!ads.isEmpty()) {
                    EventBus.getDefault().post(ads.get(0));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.loge("gdt native ad: " + error.getErrorCode() + " " + error.getErrorMsg());
            }
        }).loadData(1);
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
