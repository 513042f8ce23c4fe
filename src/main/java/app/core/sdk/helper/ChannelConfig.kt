package app.core.sdk.helper

import android.net.Uri

/**
 * The channel the app was installed from, and the answer the web page's file chooser gets when the
 * user picks nothing.
 */
object ChannelConfig {
    var channel = ""

    fun emptyUriResult(): Array<Uri> = arrayOf()
}
