package d.b.a.k

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient

/** Sets up the app's in-app browser views and releases the last one. */
object WebViewHelper {
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun setup(activity: Activity, view: WebView) {
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.settings.useWideViewPort = true
        view.settings.loadWithOverviewMode = true
        // Links open in the same view.
        view.webViewClient = WebViewClient()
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
