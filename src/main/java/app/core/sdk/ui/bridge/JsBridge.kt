/*
 * Exposes a fixed set of page-callable methods that all pass into one callback, keyed by the
 * method's own name, so the host handles each call in one place by switching on that name. Several
 * names come in two overloads, one with an argument and one without. The no-argument form passes
 * an empty string, so the callback cannot tell a missing argument from an empty one.
 */
package app.core.sdk.ui.bridge

import android.webkit.JavascriptInterface

/**
 * The object the web game page calls as window.AndroidJs / window.Android: each method hands its
 * own name and its argument (a JSON string, a number or nothing) to the callback. The page calls it
 * on the WebView's own thread.
 */
class JsBridge(private val callback: (handle: String, param: String) -> Unit) {

    @JavascriptInterface
    fun callStaticSaveNetImageMethod(param: String) = callback("callStaticSaveNetImageMethod", param)

    @JavascriptInterface
    fun callUploadPayResultMethod(param: String) = callback("callUploadPayResultMethod", param)

    @JavascriptInterface
    fun callNativeDownd(param: String) = callback("callNativeDownd", param)

    @JavascriptInterface
    fun callStaticVideoOrShareMethod(param: String) = callback("callStaticVideoOrShareMethod", param)

    /**
     * The page picks the overload by how many arguments it passes, so a call with none lands here
     * with an empty param.
     */
    @JavascriptInterface
    fun callStaticVideoOrShareMethod() = callback("callStaticVideoOrShareMethod", "")

    @JavascriptInterface
    fun callStaticNavigationGameMethod(param: String) = callback("callStaticNavigationGameMethod", param)

    @JavascriptInterface
    fun callStaticNavigationGameMethod() = callback("callStaticNavigationGameMethod", "")

    @JavascriptInterface
    fun openUrl(param: String) = callback("openUrl", param)

    @JavascriptInterface
    fun callBackMethod() = callback("callBackMethod", "")

    @JavascriptInterface
    fun callBackMethod(param: String) = callback("callBackMethod", param)

    @JavascriptInterface
    fun callNativeAdMethod(param: String) = callback("callNativeAdMethod", param)

    @JavascriptInterface
    fun callStaticLevelNotifyMethod(param: String) = callback("callStaticLevelNotifyMethod", param)

    @JavascriptInterface
    fun callStaticMethod(param: String) = callback("callStaticMethod", param)

    @JavascriptInterface
    fun wxLoginCode() = callback("wxLoginCode", "")

    @JavascriptInterface
    fun wxLoginCode(param: String) = callback("wxLoginCode", param)

    @JavascriptInterface
    fun callNativeShareQc2Wx(param: String) = callback("callNativeShareQc2Wx", param)

    @JavascriptInterface
    fun callNativeShareImg2Wx(param: String) = callback("callNativeShareImg2Wx", param)
}
