package com.fenvanor.youqutao

import android.content.Intent
import android.view.View
import com.fenvanor.base.util.Logger
import com.fenvanor.youqutao.ui.act.login.LoginActivity
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.sylenor.wxt.wxapi.WXShare
import common.base.game.callback.AdCallback
import common.core.game.store.LoginStore
import lib.core.common.image.BitmapUtils

/**
 * What the app does for its web game pages (H5GameSdk's AdCallback, registered by App): it switches to
 * the game tabs, opens pages, signs in with WeChat or again from the start, and shares the page's poster.
 */
class AppAdCallback(private val app: App) : AdCallback {

    /** The page's type-2 game is the dividends tab. */
    override fun jumpToGameByType() = appViewModel.dividendsFragmentResume.postValue(true)

    /** The big game is the game tab. */
    override fun jumpToGame() = appViewModel.gameFragmentResume.postValue(true)

    override fun openUrl(url: String) =
        start(Intent(app, CommonWebActivity::class.java).putExtra("url", url).putExtra("title", ""))

    /** WeChat's code comes back through WXEntryActivity, which hands it to the page (wxCodeEvent). */
    override fun wxLogin() {
        if (!sendWxAuth(GAME_AUTH_STATE)) Logger.toast("请先安装微信")
    }

    /** Drops the stored login and goes back to the login screen, closing the game. */
    override fun relogin() {
        LoginStore.loginUrl = null
        start(Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** Sends the poster as drawn to a WeChat friend (type 0) or the timeline (1). */
    override fun onShare(view: View, type: Int) {
        val bitmap = BitmapUtils.viewToBitmap(view) ?: return
        if (!wxApi().sendReq(WXShare.imageRequest(type == 1, bitmap))) Logger.toast("请先安装微信")
    }

    private fun start(intent: Intent) = app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    companion object {
        /** The state of a WeChat authorisation that a game page asked for. */
        const val GAME_AUTH_STATE = "wechat_game"
    }
}
