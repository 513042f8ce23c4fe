package app.core.sdk

import com.fenvanor.gamesdk.R

/** Resources of the game SDK that its screens name. */
object SdkLayouts {
    val fragmentWebGame = R.layout.fragment_web_game
}

object SdkStrings {
    val appName = R.string.app_name
}

object SdkStyles {
    /** The theme of the web page's alert and confirm dialogs. */
    val dialogStyle = R.style.GameDialog
}
