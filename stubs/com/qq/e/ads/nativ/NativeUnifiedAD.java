/*
 * Stand-in for the GDT ad SDK's NativeUnifiedAD, which no registry serves: a native ad request for an ad
 * position. No ad network is reached: a request for a position fills with as many plain one-image ads
 * (pattern 4) as asked, titled after the position, with no picture; one without a position gets no ad
 * (error 4001). The answer comes on the main thread. A filled ad reports its exposure when bound to
 * views and a click on any of the views it was bound with.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId) || count <= 0) {
                listener.onNoAD(new AdError(4001, "no ad for position " + posId));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 1; i <= count; i++) ads.add(new Ad(posId + " #" + i));
            listener.onADLoaded(ads);
        });
    }

    private static final class Ad implements NativeUnifiedADData {
        private final String title;
        private NativeADEventListener eventListener;

        Ad(String title) {
            this.title = title;
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
            if (eventListener != null) eventListener.onADExposed();
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
        }

        @Override
        public int getAdPatternType() {
            return 4;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return Collections.emptyList();
        }

        @Override
        public void resume() {
        }
    }
}
