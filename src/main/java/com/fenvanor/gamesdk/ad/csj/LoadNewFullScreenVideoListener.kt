/*
 * Handles a full-screen video load. A load error, a null ad, or an activity that is gone or
 * finishing each report false. Otherwise it attaches an interaction listener and shows the ad over
 * the activity.
 */
package com.fenvanor.gamesdk.ad.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.fenvanor.base.util.Logger
import java.lang.ref.WeakReference

/**
 * Shows the full-screen video once it is loaded. callBack gets true when it shows and false when it
 * cannot; close runs when it closes.
 */
class LoadNewFullScreenVideoListener(
    private val callBack: (Boolean) -> Unit,
    private val close: () -> Unit,
    private val activity: WeakReference<Activity>
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(code: Int, message: String?) {
        Logger.log("full screen video error $code $message")
        callBack(false)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        val act = activity.get()
        if (ad == null || act == null || act.isFinishing) {
            callBack(false)
            return
        }
        // callBack(true) waits until the ad actually appears, so a loaded ad that never shows
        // reports neither true nor false. Clicks on the video bar, completion and skips are
        // ignored.
        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                callBack(true)
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
                close()
            }

            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }
        })
        ad.showFullScreenVideoAd(act)
    }

    override fun onFullScreenVideoCached() {
    }
}
