package common.base.game.callback

import android.view.View

/**
 * What the host app does for the web game: open other games and pages, sign in with WeChat, sign in
 * again, and share a poster (type 0 to a WeChat friend, 1 to the timeline).
 */
interface AdCallback {
    fun jumpToGameByType()

    fun jumpToGame()

    fun openUrl(url: String)

    fun wxLogin()

    fun relogin()

    fun onShare(view: View, type: Int)
}
