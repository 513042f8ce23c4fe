/*
 * Drives LoginActivity under Robolectric against ServerRule's loopback server. Each test builds
 * the screen with the agreement checkbox set, clicks a login button, and then inspects the
 * activities started, the stores written and the players the server recorded. The shared assertion
 * first waits for the next started activity, because the login answer comes back on the server's
 * threads. It then checks that the game URL in MainActivity's extra belongs to the single player
 * the server created and is saved in LoginStore and GameConfigStore. The WeChat path gets its
 * answer back through answerAsWeChat.
 */
package com.fenvanor.youqutao.ui.act.login

import android.app.Activity
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.ui.answerAsWeChat
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.waitUntil
import com.sylenor.wxt.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import common.core.game.store.GameConfigStore
import common.core.game.store.LoginStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One-tap phone login and WeChat login through LoginViewModel to the server replacement. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val server = ServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun loginScreen(agree: Boolean): Activity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The checkbox is set before any click because the buttons act only when it is ticked, as
        // the last test shows.
        login.findViewById<CheckBox>(R.id.cb_agree)!!.isChecked = agree
        return login
    }

    /** Waits for MainActivity and checks it opens the game the server returned for the stored login. */
    private fun assertOpensTheStoredGame(login: Activity) {
        // The login result arrives asynchronously, so taking the intent without this wait could
        // return null.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val url = (main.getSerializableExtra("gameInfo") as WebGameConfigInfo).gameUrl
        // single() also fails if the login created more than one player.
        val player = server.api.players().single()
        assertTrue(url.contains("player_id=${player.id}&token="))
        assertEquals(url, LoginStore.loginUrl)
        assertEquals(player.id, GameConfigStore.loginBean!!.player_id)
        // loginTime must have been stamped during this login, within the last 60 000 ms.
        assertTrue(System.currentTimeMillis() - GameConfigStore.loginTime < 60_000)
        assertTrue(login.isFinishing)
    }

    @Test
    fun oneTapLoginSignsInWithTheSimsNumberAndOpensTheGame() {
        // The one-tap login reads the line number through TelephonyManager, so the player the
        // server creates carries this number.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("13800138000")
        val login = loginScreen(agree = true)
        login.findViewById<View>(R.id.btn_phone_login)!!.performClick()
        assertOpensTheStoredGame(login)
        assertEquals("13800138000", server.api.players().single().phone)
    }

    @Test
    fun weChatLoginTakesTheCodeThatWeChatHandsToWXEntryActivity() {
        val login = loginScreen(agree = true)
        login.findViewById<View>(R.id.btn_wx_login)!!.performClick()
        // With WeChat absent, the authorisation request stays as a started activity aimed at
        // com.tencent.mm, where it can be inspected.
        val request = shadowOf(login).nextStartedActivity
        assertEquals("com.tencent.mm", request.component!!.packageName)
        assertEquals("snsapi_userinfo", SendAuth.Req(request.extras).scope)
        // The test expects the code "player7.c0de" to give a player with openid "wx_player7" on
        // the server.
        answerAsWeChat(request, "player7.c0de")
        assertOpensTheStoredGame(login)
        assertEquals("wx_player7", server.api.players().single().openid)
    }

    @Test
    fun nothingHappensUntilTheAgreementIsTickedAndItsLinksOpenTheTerms() {
        val login = loginScreen(agree = false)
        login.findViewById<View>(R.id.btn_phone_login)!!.performClick()
        login.findViewById<View>(R.id.btn_wx_login)!!.performClick()
        // Both clicks show the same toast, so only the latest one is checked.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertFalse(login.isFinishing)

        login.findViewById<View>(R.id.yonghu)!!.performClick()
        login.findViewById<View>(R.id.yingsi)!!.performClick()
        // Started activities come back newest first, so the privacy link, clicked second, is read
        // before the terms.
        val privacy = shadowOf(login).nextStartedActivity
        val terms = shadowOf(login).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, terms.component!!.className)
        assertEquals("http://terms.example/user_protocol.html", terms.getStringExtra("url"))
        assertEquals("http://terms.example/secret_protocol.html", privacy.getStringExtra("url"))
        // Neither refused click reached the server's login.
        assertTrue(server.api.players().isEmpty())
    }
}
