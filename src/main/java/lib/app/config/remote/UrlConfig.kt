package lib.app.config.remote

import com.fenvanor.youqutao.App

/** The web pages of the main screen's tabs. */
object UrlConfig {
    /** The app's server. */
    val baseUrl: String
        get() = App.hostUrl

    /** The red-bag H5 game (config.json gameurl). */
    fun getGameUrl(): String = App.gameUrl

    /** The game page when the mini game is switched off. */
    fun getFallbackUrl(): String = "$baseUrl/h5/game"

    /** The dividends (分红) page. */
    fun getFhUrl(): String = "$baseUrl/h5/fh"

    /** The partner (合伙人) page. */
    fun getPartnerUrl(): String = "$baseUrl/h5/partner"
}
