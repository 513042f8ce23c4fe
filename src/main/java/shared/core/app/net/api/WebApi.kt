package shared.core.app.net.api

import lib.app.config.remote.UrlConfig

/** The server's page that binds the player's Alipay account; it closes with result 1 once bound. */
val WEB_ZFB_LOGIN_URL: String
    get() = "${UrlConfig.baseUrl}/h5/alipay/bind"
