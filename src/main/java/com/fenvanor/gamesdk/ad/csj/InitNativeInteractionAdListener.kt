/*
 * Turns a native express interstitial load into an ad on screen. On load it takes the first ad and
 * attaches an interaction listener, then asks that ad to render, and only a successful render
 * leads to showing it. The three callbacks passed in are the only way results reach the caller.
 * error can come from the load itself, from an empty ad list or from rendering, so a caller may
 * need to handle it at either stage.
 */
package com.fenvanor.gamesdk.ad.csj

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.fenvanor.base.util.Logger
import java.lang.ref.WeakReference

/**
 * Shows the loaded interstitial: render, then show over the activity if it is still there. A
 * failed load or render calls error, the ad's showing calls show and its closing calls close.
 */
class InitNativeInteractionAdListener(
    private val error: () -> Unit,
    private val activity: WeakReference<Activity>,
    private val close: () -> Unit,
    private val show: () -> Unit
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String?) {
        Logger.log("interaction ad error $code $message")
        error()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // A null list and an empty list both count as a failed load, so the caller still hears
        // back through error.
        val ad = ads?.firstOrNull()
        if (ad == null) {
            error()
            return
        }
        // The listener is attached before render() is called, so render's success or failure
        // reaches it.
        ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
            override fun onAdDismiss() {
                close()
            }

            override fun onAdClicked(view: View?, type: Int) {
                Logger.log("interaction ad clicked")
            }

            override fun onAdShow(view: View?, type: Int) {
                show()
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                Logger.log("interaction ad render fail $code $msg")
                error()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                val act = activity.get()
                // The activity is read again at render time, because it may have been collected or
                // may be finishing since the load began. In that case error runs instead of
                // showing the ad.
                if (act == null || act.isFinishing) error() else ad.showInteractionExpressAd(act)
            }
        })
        ad.render()
    }
}
