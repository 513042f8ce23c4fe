package shared.app.game.web

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.fenvanor.base.util.Logger

/** Writes the page's console to the log under the name of its WebView's layer. */
open class LayerWebChromeClient(private val layer: String) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Logger.debug("$layer web log->${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }
}

class SecondaryWebChromeClient : LayerWebChromeClient("secondary")

class ThirdWebChromeClient : LayerWebChromeClient("third")

class FourthWebChromeClient : LayerWebChromeClient("fourth")

class FifthWebChromeClient : LayerWebChromeClient("fifth")
