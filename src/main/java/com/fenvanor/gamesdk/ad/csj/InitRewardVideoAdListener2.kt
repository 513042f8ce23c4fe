package com.fenvanor.gamesdk.ad.csj

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.fenvanor.base.util.Logger
import com.fenvanor.gamesdk.ad.csj.rewarded.AdVideoInteractionListener
import java.lang.ref.WeakReference

/**
 * As InitRewardVideoAdListener, for callers with no error path: a failed load only logs, and the
 * caller's show and close callbacks never run.
 */
class InitRewardVideoAdListener2(
    private val show: () -> Unit,
    private val close: () -> Unit,
    private val activity: WeakReference<Activity>
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        Logger.log("reward video error $code $message")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        val act = activity.get() ?: return
        if (ad == null || act.isFinishing) return
        ad.setRewardAdInteractionListener(AdVideoInteractionListener(show, close))
        ad.showRewardVideoAd(act)
    }

    override fun onRewardVideoCached() {
    }
}
