/*
 * Stand-in for the Kuaishou ad SDK's KsFeedAd, which no registry serves: a feed ad whose view is a plain
 * labelled box of the requested width; a tap on it is the ad's click.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class KsFeedAd {
    private final int width;
    private KsAdVideoPlayConfig videoPlayConfig;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    KsFeedAd(int width) {
        this.width = width;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
        videoPlayConfig = config;
    }

    public KsAdVideoPlayConfig getVideoPlayConfig() {
        return videoPlayConfig;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A new view each call; it reports onAdShow when attached and onAdClicked when tapped. */
    public View getFeedView(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        return view;
    }
}
