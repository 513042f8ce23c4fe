/*
 * Stand-in for the Kuaishou ad SDK's KsLoadManager, which no registry serves: loads feed ads; here the
 * scene's number of ads, at its width, answer at once.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    KsLoadManager() {
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (scene.getAdNum() <= 0) {
            listener.onError(40003, "no ad requested");
            return;
        }
        List<KsFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < scene.getAdNum(); i++) {
            ads.add(new KsFeedAd(scene.getWidth()));
        }
        listener.onFeedAdLoad(ads);
    }
}
