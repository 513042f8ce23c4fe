/*
 * Starts WelcomeActivity with the channel and game URL set and checks, against the loopback
 * server's settings, which screen it opens next. LoginActivity opens when there is no stored
 * login, when the stored one is too old, when a re-login is forced or when the web version is new.
 * MainActivity opens for a login stored under a day, with WsService started only when is_show is
 * 1, and YwqMainActivity opens for the ywq_awy channel. Notice dialogs and retries of a failing
 * version call are covered too. Each test edits the JSON from server.api.settings() before
 * building the screen, then waits for the next activity or dialog, because answers come on the
 * server's threads.
 */
package com.fenvanor.youqutao.ui.act.welcome

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenvanor.base.view.TipsDialog
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.service.WsService
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.net.model.ALiYunLoginBean
import com.fenvanor.youqutao.ui.act.login.LoginActivity
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.ui.act.main.YwqMainActivity
import com.fenvanor.youqutao.ui.widget.SysNotificationDialog
import com.fenvanor.youqutao.waitUntil
import com.sylenor.wxt.R
import common.base.game.util.ApiConfig
import common.core.game.store.GameConfigStore
import common.core.game.store.LoginStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/** WelcomeActivity's checks against the server replacement, and where it goes next. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    @get:Rule
    val server = ServerRule()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The live extra object inside version_info; a change to it is served on the next call.
     */
    private val extra get() = server.api.settings().getAsJsonObject("version_info").getAsJsonObject("extra")

    @Before
    fun configured() {
        // Each test starts on the wxt channel with GAME_URL, which storeLogin also records as the
        // last URL.
        App.channel = "wxt"
        App.gameUrl = GAME_URL
    }

    private fun welcome(): Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    private fun nextScreen(activity: Activity): Intent {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent, so each call to nextScreen uses up one screen.
        return shadowOf(activity).nextStartedActivity
    }

    private inline fun <reified D : Dialog> shownDialog(): Dialog {
        // Waits until the latest dialog is of type D and showing, then returns that dialog.
        waitUntil { (ShadowDialog.getLatestDialog() as? D)?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** A login as LoginActivity stores it, made [age] ms ago, on the current game URL and web version. */
    private fun storeLogin(age: Long) {
        // Player 10001 with token t1, matching STORED_URL's query.
        val bean = ALiYunLoginBean("t1", "10001", "玩家10001", STORED_URL, "ws://127.0.0.1/ws")
        GameConfigStore.loginBean = bean
        // The age is subtracted from now: 1000 ms and 86 380 000 ms count as under a day, while 86
        // 390 000 ms sends the player to login.
        GameConfigStore.loginTime = System.currentTimeMillis() - age
        LoginStore.loginUrl = bean.game_url
        LoginStore.saveLoginInfo(bean)
        GameConfigStore.setLastUrl(GAME_URL)
        // Matches the server's web version, so only a changed sdk_web_version sets off the
        // refresh.
        GameConfigStore.setWebVersion("1.0.0")
    }

    @Test
    fun versionInfoSetsTheAuditFlagAndStoresTheSwitchesThenAFreshInstallOpensLogin() {
        // With no stored login a fresh install goes to login, once the version info has set the
        // audit flag and stored bigGameId "5024", the Extra, the last URL and the web version.
        val next = nextScreen(welcome())
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(App.isAuditPass)
        assertEquals("5024", GameConfigStore.bigGameId)
        assertTrue(GameConfigStore.extra.is_show_native_slide_view)
        assertEquals(GAME_URL, GameConfigStore.getLastUrl())
        assertEquals("1.0.0", GameConfigStore.webVersion)
        // The long-connection service was not started.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aLoginStoredUnderADayOpensItsGameAndTheLongConnectionStartsOnlyWhenIsShowIs1() {
        // is_show 0 clears the audit flag and keeps WsService from starting.
        server.api.settings().getAsJsonObject("version_info").addProperty("is_show", 0)
        storeLogin(1000)
        val main = nextScreen(welcome())
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(STORED_URL, (main.getSerializableExtra("gameInfo") as WebGameConfigInfo).gameUrl)
        assertFalse(App.isAuditPass)
        assertNull(shadowOf(app).nextStartedService)

        server.api.settings().getAsJsonObject("version_info").addProperty("is_show", 1)
        // 86 380 000 ms old still counts as under a day, and is_show 1 now starts WsService.
        storeLogin(86_380_000)
        assertEquals(MainActivity::class.java.name, nextScreen(welcome()).component!!.className)
        assertEquals(WsService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aDayOldLoginAForcedReLoginOrANewWebVersionGoesToLogin() {
        // 86 390 000 ms old counts as a day old and goes to login.
        storeLogin(86_390_000)
        assertEquals(LoginActivity::class.java.name, nextScreen(welcome()).component!!.className)

        // forcedReLogin together with a lastForcedReLoginTime sends even a fresh login to login
        // and clears LoginStore.loginUrl.
        extra.addProperty("forcedReLogin", true)
        extra.addProperty("lastForcedReLoginTime", 1_700_000_000_000)
        storeLogin(1000)
        assertEquals(LoginActivity::class.java.name, nextScreen(welcome()).component!!.className)
        assertNull(LoginStore.loginUrl)

        // A server web version different from the stored "1.0.0" clears the cache directory,
        // stores the new version and forces a login.
        server.api.settings().getAsJsonObject("web_config").addProperty("sdk_web_version", "1.0.1")
        storeLogin(1000)
        // A file in the cache directory that the version change must delete.
        val cached = File(ApiConfig.cacheDir(app), "page.js").apply { parentFile!!.mkdirs(); writeText("old") }
        assertEquals(LoginActivity::class.java.name, nextScreen(welcome()).component!!.className)
        assertNull(LoginStore.loginUrl)
        assertFalse(cached.exists())
        assertEquals("1.0.1", GameConfigStore.webVersion)
    }

    @Test
    fun aNoticeInForceShowsItsDialogAndOkOnType1ClosesTheApp() {
        // The third and fourth arguments are the notice's type and whether it is in force, as the
        // tests' cases show.
        server.api.addNotice("停服公告", "<p>服务器维护中</p>", 1, 1)
        val welcome = welcome()
        val dialog = shownDialog<SysNotificationDialog>()
        assertEquals("停服公告", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The HTML content is shown as plain text; trim drops the whitespace around it.
        assertEquals("服务器维护中", dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString().trim())
        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        // OK on a type 1 notice finishes WelcomeActivity without moving on.
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun anOtherNoticeGoesOnAfterOkAndOneThatCannotBeReadOrIsNotInForceIsPassedOver() {
        server.api.addNotice("活动公告", "欢迎回来", 2, 1)
        val welcome = welcome()
        shownDialog<SysNotificationDialog>().findViewById<View>(R.id.tv_ok)!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextScreen(welcome).component!!.className)

        // A type that is not a number cannot be read, so the notice is passed over.
        server.api.addNotice("公告", "?", "一", 1)
        assertEquals(LoginActivity::class.java.name, nextScreen(welcome()).component!!.className)

        // Type 1 but not in force: passed over as well.
        server.api.addNotice("旧公告", "已结束", 1, 0)
        assertEquals(LoginActivity::class.java.name, nextScreen(welcome()).component!!.className)
    }

    @Test
    fun aFailingCallIsTriedThreeTimesMoreThenTheTipsShowAndTheNetworkComingBackStartsAgain() {
        val calls = AtomicInteger()
        // Every version call fails with an IOException.
        server.server.route("/api/app/version") { calls.incrementAndGet(); throw IOException("down") }
        val welcome = welcome()
        val tips = shownDialog<TipsDialog>()
        // One call plus three retries gives 4 before the tips show.
        assertEquals(4, calls.get())
        assertEquals(listOf("退出", "重启"), buttons(tips.window!!.decorView).map { it.text.toString() })

        // the network coming back while the server is still down: three more tries, then the tips again
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Fires every registered network callback as if the network came back; another round of 4
        // calls brings the total to 8.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitUntil { calls.get() == 8 && tips.isShowing }

        // Adding the game API again puts its version handler back in place of the failing route.
        server.api.addTo(server.server)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertEquals(LoginActivity::class.java.name, nextScreen(welcome).component!!.className)
        assertFalse(tips.isShowing)
    }

    @Test
    fun theYwqChannelOpensYwqMainOnceTheStoragePermissionsAreAnswered() {
        App.channel = "ywq_awy"
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val next = nextScreen(welcome())
        assertEquals(YwqMainActivity::class.java.name, next.component!!.className)
        // For this channel the gameInfo extra carries an empty gameUrl.
        assertEquals("", (next.getSerializableExtra("gameInfo") as WebGameConfigInfo).gameUrl)
    }

    /**
     * Collects buttons depth-first in child order, so the labels come out in layout order.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * GAME_URL is set as App.gameUrl and stored as the last URL; STORED_URL is the stored
         * login's game URL for player 10001 with token t1.
         */
        const val GAME_URL = "http://v3.sdk.game-portal.example/h5/redpack/index.html"
        const val STORED_URL = "http://v3.sdk.game-portal.example/h5/game/index.html?player_id=10001&token=t1"
    }
}
