package com.fenvanor.youqutao.ui.act.main

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fenvanor.base.appViewModel
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.ui.fragment.MqtGameFragment
import com.fenvanor.gamesdk.ui.fragment.WebGameFragment
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.net.model.Extra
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

    private var running: ActivityController<MainActivity>? = null

    @After
    fun close() {
        running?.pause()?.stop()?.destroy()
        App.setShowState(false)
    }

    /** Starts the main screen as WelcomeActivity does, after the version info gave these switches. */
    private fun start(audited: Boolean, extra: Extra): MainActivity {
        close()
        GameConfigStore.setExtra(extra)
        App.setShowState(audited)
        val info = WebGameConfigInfo().apply { gameUrl = "${server.server.url()}/h5/game" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("gameInfo", info)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { running = it }.get()
    }

    private fun MainActivity.tabs() = (0 until binding.bottomNav.menu.size()).map { binding.bottomNav.menu.getItem(it).itemId }

    private fun MainActivity.tabFragments() = supportFragmentManager.fragments.filter { it is WebGameFragment }

    private fun MainActivity.shown() = tabFragments().filter { !it.isHidden }.map { it.tag }

    @Test
    fun theTabsFollowTheRemoteSwitchesAndTheAuditStateAndEachTabIsMadeOnce() {
        val main = start(true, Extra(is_show_nav_level_fh = true, isShowPartner = false, extraState = 1))
        assertEquals(listOf(R.id.nav_xx, R.id.nav_redpack, R.id.nav_fh), main.tabs())
        assertEquals(R.id.nav_redpack, main.binding.bottomNav.selectedItemId)
        assertEquals(listOf("game"), main.shown())
        assertEquals(View.GONE, main.binding.rlSel04.visibility)

        main.binding.bottomNav.selectedItemId = R.id.nav_fh
        main.binding.bottomNav.selectedItemId = R.id.nav_redpack
        main.binding.bottomNav.selectedItemId = R.id.nav_fh
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("fh"), main.shown())
        assertEquals(listOf("game", "fh"), main.tabFragments().map { it.tag })
    }

    @Test
    fun extraStateThreeDropsTheGameBoxAndFourHidesTheBarWhileBeforeAuditOnlyTheGameBoxOrItsMiniGameStays() {
        val three = start(true, Extra(is_show_nav_level_fh = true, isShowPartner = true, extraState = 3))
        assertEquals(listOf(R.id.nav_redpack, R.id.nav_fh, R.id.nav_hhr), three.tabs())
        assertEquals(listOf("game"), three.shown())

        val four = start(true, Extra(is_show_nav_level_fh = true, isShowPartner = true, extraState = 4))
        assertEquals(View.GONE, four.binding.bottomNav.visibility)
        assertEquals(listOf("game"), four.shown())

        val unaudited = start(false, Extra(is_show_nav_level_fh = true, isShowPartner = true, extraState = 1))
        assertEquals(listOf(R.id.nav_xx), unaudited.tabs())
        assertEquals(listOf("gameBox"), unaudited.shown())

        val mini = start(false, Extra(wsh_xyxstate = 1, xyx_game_id = "-1", extraState = 1))
        assertTrue(mini.supportFragmentManager.findFragmentByTag("gameBox") is MqtGameFragment)
        assertEquals(View.GONE, mini.binding.bottomNav.visibility)
    }

    @Test
    fun backThatThePageLeavesToTheAppExitsOnTheSecondPressWithinTwoSeconds() {
        val main = start(true, Extra(extraState = 1))
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aPaidOrderIsQueriedTenSecondsLaterAndReportedAndAnUnpaidOneIsNot() {
        val player = server.signIn()
        val main = start(true, Extra(extraState = 1))
        val unpaid = server.api.createOrder(player.id, "6.00", "60钻石")
        appViewModel().orderQuery().value = unpaid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil(30) { ViewModelProvider(main)[MainViewModel::class.java].orderResult.value != null }
        assertEquals(0, main.currentTab)
        assertTrue(server.api.reports().none { it["type"] == "3" })

        val paid = server.api.createOrder(player.id, "30.00", "300钻石")
        server.api.pay(paid)
        appViewModel().orderQuery().value = paid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil(30) { server.api.reports().any { it["type"] == "3" } }
        val report = server.api.reports().single { it["type"] == "3" }
        assertEquals(paid, report["order_no"])
        assertEquals("30", report["amount"])
        assertEquals("wechat", report["pay_channel"])

        appViewModel().gameLevel().value = 39
        appViewModel().gameLevel().value = 40
        waitUntil(30) { server.api.reports().any { it["type"] == "2" } }
        assertEquals(listOf("40"), server.api.reports().filter { it["type"] == "2" }.map { it["level"] })
    }
}
