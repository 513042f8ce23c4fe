package com.fenvanor.gamesdk.ad.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.fenvanor.base.util.Logger
import com.fenvanor.gamesdk.ad.csj.rewarded.AdVideoInteractionListener
import java.lang.ref.WeakReference

/**
 * Shows the rewarded video once it is loaded, if the activity is still there; a failed load calls
 * error. The video's showing calls show and its closing calls close.
 */
class InitRewardVideoAdListener(
    private val error: () -> Unit,
    private val show: () -> Unit,
    private val close: () -> Unit,
    private val activity: WeakReference<Activity>
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        Logger.log("reward video error $code $message")
        error()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        val act = activity.get()
        if (ad == null || act == null || act.isFinishing) {
            error()
            return
        }
        ad.setRewardAdInteractionListener(AdVideoInteractionListener(show, close))
        ad.showRewardVideoAd(act)
    }

    override fun onRewardVideoCached() {
    }
}
