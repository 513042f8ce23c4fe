package d.b.a.k

import android.app.Activity
import android.webkit.WebView
import shared.app.common.web.WebViewUtils

/** Sets up the app's in-app browser views (the game views' settings) and releases the last one. */
object WebViewHelper {
    private var webView: WebView? = null

    fun setup(activity: Activity, view: WebView) {
        WebViewUtils.initWebView(activity, view)
        webView = view
    }

    fun release() {
        webView?.run {
            stopLoading()
            (parent as? android.view.ViewGroup)?.removeView(this)
            destroy()
        }
        webView = null
    }
}
