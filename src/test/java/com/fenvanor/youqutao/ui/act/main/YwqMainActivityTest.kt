/*
 * Runs the ywq_awy channel from WelcomeActivity into YwqMainActivity against the loopback server.
 * It checks the single game fragment and its URL, order polling through reportsOfAnOrder without
 * any login, and the double-back exit. App.channel is global, so the value read when the test
 * instance is built is put back in close() after each test.
 */
package com.fenvanor.youqutao.ui.act.main

import android.Manifest
import android.view.View
import com.fenvanor.base.appViewModel
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.ui.fragment.WebGameFragment
import com.fenvanor.gamesdk.utils.WebHelper
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.ui.act.welcome.WelcomeActivity
import com.fenvanor.youqutao.waitUntil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class YwqMainActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The running screen, for close() to take down.
     */
    private var running: ActivityController<YwqMainActivity>? = null
    /**
     * Read before the test changes the channel, so close() can restore it.
     */
    private val channel = App.channel

    @After
    fun close() {
        running?.pause()?.stop()?.destroy()
        App.channel = channel
    }

    @Test
    fun startedFreshTheSingleGameLoadsTheServersPageReportsEachPaidOrderOnceWithNoLoginAndExitsOnADoubleBack() {
        // the channel's WelcomeActivity reads no version info, so the review flags stay as a fresh start leaves them
        App.channel = "ywq_awy"
        val app = RuntimeEnvironment.getApplication()
        // For this channel WelcomeActivity moves on only once the storage permissions are
        // answered, so they are granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        // The intent that WelcomeActivity started is replayed so that YwqMainActivity gets the
        // same extras.
        val ywq = Robolectric.buildActivity(YwqMainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().also { running = it }.get()
        val game = ywq.supportFragmentManager.fragments.filterIsInstance<WebGameFragment>().single()
        assertEquals("game", game.tag)
        val info = game.requireArguments().getSerializable("gameInfo") as WebGameConfigInfo
        // The game URL points at the server's makemoney2 online page with game_id 5024 and a
        // channel parameter, and the third web view loads it.
        assertTrue(info.gameUrl.startsWith("${server.server.url()}/makemoney2/user/online?game_id=5024&channel="))
        assertEquals(info.gameUrl, shadowOf(WebHelper.instance.getThirdWebView()).lastLoadedUrl)
        assertEquals(View.GONE, ywq.binding.bottomNav.visibility)

        // the ywq channel never logs in: the order is queried by its number alone
        val query = { order: String -> appViewModel().webUrlReceived().value = order }
        // "10001" is only the player id that reportsOfAnOrder attaches the order to; no signIn
        // happens.
        assertEquals(1, server.reportsOfAnOrder(ywq, "10001", paidAtOnce = true, query))
        assertEquals(1, server.reportsOfAnOrder(ywq, "10001", paidAtOnce = false, query))

        // As on the main screen, the first back press does not finish the screen; the second one,
        // with no clock advance, does.
        ywq.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(ywq.isFinishing)
        ywq.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(ywq.isFinishing)
    }
}
