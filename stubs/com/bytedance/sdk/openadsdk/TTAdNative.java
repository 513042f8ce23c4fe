/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves. The loader: a
 * slot with a code id loads (on the main thread, a moment later); one without fails with code 40006, as
 * does any load before the SDK was started with an app id.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds every ad locally and answers on the main thread, with no network request as the real SDK
 * makes. A missing app id or code id fails with 40006. The express load returns max(1, adCount)
 * ads, so a count of 0 still gives one. Each video load reports loaded, then cached.
 */
public final class TTAdNative {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final TTAdConfig config;

    TTAdNative(TTAdConfig config) {
        this.config = config;
    }

    private String error(AdSlot slot) {
        if (config == null || config.appId == null || config.appId.isEmpty()) return "app id empty";
        if (slot.codeId == null || slot.codeId.isEmpty()) return "code id empty";
        return null;
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String error = error(slot);
        MAIN.post(() -> {
            if (error != null) {
                listener.onError(40006, error);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) ads.add(new TTNativeExpressAd(slot.codeId));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String error = error(slot);
        MAIN.post(() -> {
            if (error != null) {
                listener.onError(40006, error);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.rewardName, slot.rewardAmount);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String error = error(slot);
        MAIN.post(() -> {
            if (error != null) {
                listener.onError(40006, error);
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
