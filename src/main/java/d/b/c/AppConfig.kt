package d.b.c

/** Build-time switches of the app. */
object AppConfig {
    /** Whether launch and payments are reported for Douyin attribution. */
    const val SUPPORT_DY_UPLOAD = true

    /** Packages whose main screen shows only the game-box (xx) tab and opens no long connection. */
    val ONLY_SHOW_XX_TAB_ARRAY = arrayOf("ywq_awy")

    /** Whether the main screen shows the game-box (xx) tab. */
    var showXxTab = true
}
