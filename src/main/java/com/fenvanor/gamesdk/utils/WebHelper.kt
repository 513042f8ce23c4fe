/*
 * Holds up to five WebView layers in one lazily created, shared WebHelper instance. The second to
 * fifth layers are built on demand by their getters from the application context, set up through
 * WebViewUtils, given their own chrome client and cached in private fields. The main layer is a
 * public field that no method here creates. After clearWebViews drops all five references, each
 * getter builds a fresh view on its next call.
 */
package com.fenvanor.gamesdk.utils

import android.webkit.WebView
import com.fenvanor.base.baseApplication
import com.fenvanor.base.util.Logger
import shared.app.common.web.WebViewUtils
import shared.app.game.web.FifthWebChromeClient
import shared.app.game.web.FourthWebChromeClient
import shared.app.game.web.SecondaryWebChromeClient
import shared.app.game.web.ThirdWebChromeClient
import kotlin.LazyThreadSafetyMode

/**
 * 单例模式 全局webView
 */
class WebHelper {
    /**
     * No method here creates this view; only outside assignment or clearWebViews changes it.
     */
    var mainWebView: WebView? = null //主游戏界面
    private var secondaryWebView: WebView? = null //二层界面
    private var thirdWebView: WebView? = null //三层界面
    private var fourthWebView: WebView? = null //四层界面
    private var fifthWebView: WebView? = null //五层界面

    companion object {
        /**
         * Created once, on first access; the synchronized lazy makes concurrent first reads
         * receive the same object.
         */
        val instance: WebHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WebHelper() }
        /**
         * Returns the same object as instance.
         */
        fun getInstanceLazy() = instance
    }

    //清楚webView全局持有
    fun clearWebViews() {
        // Only the references are dropped; the views themselves are not destroyed here.
        mainWebView = null
        secondaryWebView = null
        thirdWebView = null
        fourthWebView = null
        fifthWebView = null
    }

    /**
     * Builds and caches the second layer on the first call or after clearWebViews; later calls
     * return the cached view.
     */
    fun getSecondaryWebView(): WebView {
        if (secondaryWebView == null) {
            Logger.log("")
            secondaryWebView = WebView(baseApplication)
            WebViewUtils.initWebView(baseApplication, secondaryWebView!!)
            // Set after initWebView, so this client stays in effect even if that call sets its
            // own.
            secondaryWebView?.webChromeClient = SecondaryWebChromeClient()
        }
        return secondaryWebView!!
    }

    /**
     * Same build-and-cache steps as getSecondaryWebView, for the fourth layer with
     * FourthWebChromeClient.
     */
    fun getFourthWebView(): WebView {
        if (fourthWebView == null) {
            Logger.log("")
            fourthWebView = WebView(baseApplication)
            WebViewUtils.initWebView(baseApplication, fourthWebView!!)
            fourthWebView?.webChromeClient = FourthWebChromeClient()
        }
        return fourthWebView!!
    }

    /**
     * Same steps, for the third layer with ThirdWebChromeClient.
     */
    fun getThirdWebView(): WebView {
        if (thirdWebView == null) {
            Logger.log("")
            thirdWebView = WebView(baseApplication)
            WebViewUtils.initWebView(baseApplication, thirdWebView!!)
            thirdWebView?.webChromeClient = ThirdWebChromeClient()
        }
        return thirdWebView!!
    }

    /**
     * Same steps, for the fifth layer with FifthWebChromeClient.
     */
    fun getFifthWebView(): WebView {
        if (fifthWebView == null) {
            Logger.log("")
            fifthWebView = WebView(baseApplication)
            WebViewUtils.initWebView(baseApplication, fifthWebView!!)
            fifthWebView?.webChromeClient = FifthWebChromeClient()
        }
        return fifthWebView!!
    }
}
