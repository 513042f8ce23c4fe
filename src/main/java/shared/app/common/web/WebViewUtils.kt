/*
 * Applies one fixed set of WebView settings and a plain WebViewClient, so links load inside the
 * view instead of in an outside browser.
 */
package shared.app.common.web

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/** The settings every game WebView runs with: scripts, storage, wide view port, no text zoom. */
object WebViewUtils {
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(context: Context, webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Compatibility mode lets an HTTPS page load some insecure content, as the platform
            // decides.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // A text zoom of 100 keeps the system font size from scaling the page's text.
            textZoom = 100
        }
        webView.webViewClient = WebViewClient()
    }
}
