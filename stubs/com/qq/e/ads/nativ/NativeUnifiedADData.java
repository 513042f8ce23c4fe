/*
 * Stand-in for the GDT (Tencent union) ad SDK's NativeUnifiedADData, which no registry serves: a loaded
 * native ad that is bound to the app's views and reports its events. Only the members the app calls.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    /** 1: two images and two texts, 3: three small images, 4: one image and two texts. */
    int getAdPatternType();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    /** Called when the screen that shows the ad comes back. */
    void resume();
}
