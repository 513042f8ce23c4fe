/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which no registry serves. An interstitial
 * express ad: render() reports success, showInteractionExpressAd() shows it, and it closes by itself a
 * moment later. A destroyed ad shows nothing.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public final class TTNativeExpressAd {
    private final String codeId;
    private ExpressAdInteractionListener listener;
    private View view;
    private boolean destroyed;

    TTNativeExpressAd(String codeId) {
        this.codeId = codeId;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (destroyed || listener == null) return;
        TTAdNative.MAIN.post(() -> listener.onRenderSuccess(view, 300f, 450f));
    }

    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || activity == null || activity.isFinishing()) return;
        view = new View(activity);
        if (listener == null) return;
        listener.onAdShow(view, AdSlot.TYPE_INTERACTION_AD);
        if (listener instanceof AdInteractionListener) {
            AdInteractionListener l = (AdInteractionListener) listener;
            TTAdNative.MAIN.post(l::onAdDismiss);
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
