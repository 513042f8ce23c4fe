/*
 * Starts MainActivity the way WelcomeActivity would: GameConfigStore's Extra and App's audit state
 * are set first, and a gameInfo extra points at the loopback server. The tests then check which
 * bottom-navigation tabs exist, which WebGameFragment is visible by tag, what the secondary and
 * third web views load, back-press handling and order polling. Only one controller is kept in
 * running, and start() closes the previous one, so one test can build several screens in a row.
 * reportsOfAnOrder is shared with YwqMainActivityTest. It creates an order on the server, hands
 * its number to the screen and advances the main looper's clock in ten-second steps until the
 * payment report arrives.
 */
package com.fenvanor.youqutao.ui.act.main

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core.sdk.ui.bridge.JsBridge
import com.fenvanor.base.appViewModel
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.ui.fragment.MqtGameFragment
import com.fenvanor.gamesdk.ui.fragment.WebGameFragment
import com.fenvanor.gamesdk.utils.WebHelper
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.net.model.Extra
import com.fenvanor.youqutao.net.state.ResultState
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.waitUntil
import com.sylenor.wxt.R
import common.core.game.store.GameConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The screen built last, so that close() can take it down; null when none has been started.
     */
    private var running: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // Does nothing when no screen was started; otherwise takes the screen's lifecycle down to
        // destroy.
        running?.pause()?.stop()?.destroy()
    }

    /** Starts the main screen as WelcomeActivity does, after the version info gave these switches. */
    private fun start(audited: Boolean, extra: Extra): MainActivity {
        // Takes down the previous screen first, because some tests start several in a row.
        close()
        // Both switches are set before setup(), which is when the screen builds its tabs from
        // them.
        GameConfigStore.setExtra(extra)
        App.setShowState(audited)
        val info = WebGameConfigInfo().apply { gameUrl = "${server.server.url()}/h5/game" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("gameInfo", info)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { running = it }.get()
    }

    /**
     * Menu item ids in order, after the screen has removed the tabs its switches exclude.
     */
    private fun MainActivity.tabs() = (0 until binding.bottomNav.menu.size()).map { binding.bottomNav.menu.getItem(it).itemId }

    private fun MainActivity.tabFragments() = supportFragmentManager.fragments.filter { it is WebGameFragment }

    /**
     * Tags of the tab fragments that are not hidden; switching tabs hides fragments rather than
     * removing them, as the first test's last check shows.
     */
    private fun MainActivity.shown() = tabFragments().filter { !it.isHidden }.map { it.tag }

    @Test
    fun theTabsFollowTheRemoteSwitchesAndTheAuditStateAndEachTabIsMadeOnce() {
        // With audit passed, extraState 1, the level tab on and partner off, the tabs are nav_xx,
        // nav_redpack and nav_fh, and nav_redpack opens selected on the "game" fragment.
        val main = start(true, Extra(is_show_nav_level_fh = true, isShowPartner = false, extraState = 1))
        assertEquals(listOf(R.id.nav_xx, R.id.nav_redpack, R.id.nav_fh), main.tabs())
        assertEquals(R.id.nav_redpack, main.binding.bottomNav.selectedItemId)
        assertEquals(listOf("game"), main.shown())
        assertEquals(View.GONE, main.binding.rlSel04.visibility)

        // Going fh, redpack, fh must reuse the fragments: afterwards only "game" and "fh" exist.
        main.binding.bottomNav.selectedItemId = R.id.nav_fh
        main.binding.bottomNav.selectedItemId = R.id.nav_redpack
        main.binding.bottomNav.selectedItemId = R.id.nav_fh
        // Fragment transactions are posted, so the looper runs them before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("fh"), main.shown())
        assertEquals(listOf("game", "fh"), main.tabFragments().map { it.tag })
    }

    @Test
    fun extraStateThreeDropsTheGameBoxAndFourHidesTheBarWhileBeforeAuditOnlyTheGameBoxOrItsMiniGameStays() {
        // extraState 3 removes nav_xx, and isShowPartner adds nav_hhr.
        val three = start(true, Extra(is_show_nav_level_fh = true, isShowPartner = true, extraState = 3))
        assertEquals(listOf(R.id.nav_redpack, R.id.nav_fh, R.id.nav_hhr), three.tabs())
        assertEquals(listOf("game"), three.shown())

        // extraState 4 hides the whole bar while the game still shows.
        val four = start(true, Extra(is_show_nav_level_fh = true, isShowPartner = true, extraState = 4))
        assertEquals(View.GONE, four.binding.bottomNav.visibility)
        assertEquals(listOf("game"), four.shown())

        // Before audit only nav_xx remains; it shows "gameBox", which loads the intent's game URL
        // in the secondary web view.
        val unaudited = start(false, Extra(is_show_nav_level_fh = true, isShowPartner = true, extraState = 1))
        assertEquals(listOf(R.id.nav_xx), unaudited.tabs())
        assertEquals(listOf("gameBox"), unaudited.shown())
        assertEquals("${server.server.url()}/h5/game", shadowOf(WebHelper.instance.getSecondaryWebView()).lastLoadedUrl)

        // wsh_xyxstate 1 with xyx_game_id "-1" puts an MqtGameFragment under the "gameBox" tag and
        // hides the bar.
        val mini = start(false, Extra(wsh_xyxstate = 1, xyx_game_id = "-1", extraState = 1))
        assertTrue(mini.supportFragmentManager.findFragmentByTag("gameBox") is MqtGameFragment)
        assertEquals(View.GONE, mini.binding.bottomNav.visibility)
    }

    @Test
    fun startedWithoutTheGameInfoExtraNoTabMakesAPageAndNoneThrows() {
        // No gameInfo extra here: selecting tabs must neither create a page fragment nor throw.
        GameConfigStore.setExtra(Extra(is_show_nav_level_fh = true, extraState = 1))
        App.setShowState(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { running = it }.get()
        main.binding.bottomNav.selectedItemId = R.id.nav_xx
        main.binding.bottomNav.selectedItemId = R.id.nav_fh
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), main.shown())
    }

    @Test
    fun beforeAuditTheRedBagTabThatThePageJumpsToLoadsItsGameWithThePanel() {
        // The red-bag game loads App.gameUrl, and H5GameSdk must be marked ready; ServerRule
        // resets the ready flag after the test.
        App.gameUrl = "${server.server.url()}/h5/redbag"
        H5GameSdk.setReady(true)
        val main = start(false, Extra(is_show_native_slide_view = true, extraState = 1))
        // Before audit the game box shows first; the page then calls the bridge registered as
        // AndroidJs on the secondary web view to jump to the red-bag tab.
        assertEquals(listOf("gameBox"), main.shown())
        (shadowOf(WebHelper.instance.getSecondaryWebView()).getJavascriptInterface("AndroidJs") as JsBridge).callStaticNavigationGameMethod()
        // The looper is drained so that the tab switch the bridge call asked for has run.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("game"), main.shown())
        assertEquals(App.gameUrl, shadowOf(WebHelper.instance.getThirdWebView()).lastLoadedUrl)
        // is_show_native_slide_view puts the panel on screen together with the red-bag game.
        assertTrue(main.slideView!!.isAttachedToWindow)
    }

    @Test
    fun backThatThePageLeavesToTheAppExitsOnTheSecondPressWithinTwoSeconds() {
        val main = start(true, Extra(extraState = 1))
        // The first press only warns. Both presses happen with no clock advance between them, well
        // inside the two-second window.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
    }

    @Test
    fun anOrderIsPolledEveryTenSecondsWhileUnpaidAndReportedOnceWhenPaid() {
        // Signs a player in first so that the orders created below belong to a known player id.
        val player = server.signIn()
        val main = start(true, Extra(extraState = 1))
        // The main screen takes an order number through the app-wide orderQuery LiveData.
        val query = { order: String -> appViewModel().orderQuery().value = order }
        // Each order must produce exactly one type 3 report, whether it was paid before the first
        // poll or only after it.
        assertEquals(1, server.reportsOfAnOrder(main, player.id, paidAtOnce = true, query))
        assertEquals(1, server.reportsOfAnOrder(main, player.id, paidAtOnce = false, query))
        // The last type 3 report comes from the second order: the 30.00 order is reported as "30"
        // with channel wechat.
        val report = server.api.reports().last { it["type"] == "3" }
        assertEquals("30", report["amount"])
        assertEquals("wechat", report["pay_channel"])

        // Of levels 39 and 40, only 40 must produce a type 2 report; the report is sent on another
        // thread, hence the 30 s wait.
        appViewModel().gameLevel().value = 39
        appViewModel().gameLevel().value = 40
        waitUntil(30) { server.api.reports().any { it["type"] == "2" } }
        assertEquals(listOf("40"), server.api.reports().filter { it["type"] == "2" }.map { it["level"] })
    }
}

/**
 * Plays one order through a main screen's polling: the page hands its number over ([query]) and the order is
 * paid before the first poll ([paidAtOnce]) or only after the first poll's unpaid answer. Returns the payment
 * reports the server has for it once the report has come and two more polls' time has passed.
 */
fun ServerRule.reportsOfAnOrder(screen: ViewModelStoreOwner, playerId: String, paidAtOnce: Boolean, query: (String) -> Unit): Int {
    // The server creates an unpaid order worth 30.00 for the player and returns its number.
    val order = api.createOrder(playerId, "30.00", "300钻石")
    // Counted again on each call, so it sees reports that arrive later.
    val reports = { api.reports().count { it["type"] == "3" && it["order_no"] == order } }
    // The screen's own MainViewModel, whose orderResult carries each poll's answer.
    val answer = ViewModelProvider(screen)[MainViewModel::class.java].orderResult
    // Paying before the number is handed over makes the very first poll see the order as paid.
    if (paidAtOnce) api.pay(order)
    query(order)
    // Advances the looper clock by one ten-second polling interval so that the first poll fires.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    if (!paidAtOnce) {
        // Waits for this order's unpaid answer (status 0) before paying, so this case always goes
        // through at least one unpaid round.
        waitUntil(30) { (answer.value as? ResultState.Success)?.data?.run { orderNo == order && status == 0 } == true }
        api.pay(order)
        // One more interval lets the next poll see the order as paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }
    // The report is sent off the main thread, so the test waits on the server's count.
    waitUntil(30) { reports() > 0 }
    // Two more intervals, with real sleeps for the server's threads, give any further poll time to
    // run; a second report would then appear in the count.
    repeat(2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        Thread.sleep(500)
    }
    // This stays at 1 only if polling stopped after the paid answer.
    return reports()
}
