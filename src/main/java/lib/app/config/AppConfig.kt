package lib.app.config

/**
 * The app's build switches, read by the splash, welcome and main screens.
 */
object AppConfig {
    /** Conversion reports (activation, game level 40, paid orders) go to the attribution reporter. */
    const val SUPPORT_DY_UPLOAD = true

    /** App names whose build shows only the game-box tab; this build ("wxt") is not one of them. */
    val ONLY_SHOW_XX_TAB_ARRAY = arrayOf<String>()

    /** Whether the game-box tab is shown at all. */
    const val showXxTab = true
}
