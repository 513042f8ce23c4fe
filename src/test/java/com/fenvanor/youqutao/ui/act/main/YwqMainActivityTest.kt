package com.fenvanor.youqutao.ui.act.main

import android.view.View
import com.fenvanor.base.appViewModel
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.ui.fragment.WebGameFragment
import com.fenvanor.gamesdk.utils.WebHelper
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class YwqMainActivityTest {
    @get:Rule
    val server = ServerRule()

    private var running: ActivityController<YwqMainActivity>? = null

    @After
    fun close() {
        running?.pause()?.stop()?.destroy()
        App.setShowState(false)
    }

    @Test
    fun outOfReviewTheSingleGameLoadsTheServersPageReportsEachPaidOrderOnceWithNoLoginAndExitsOnADoubleBack() {
        App.setShowState(true)
        val ywq = Robolectric.buildActivity(YwqMainActivity::class.java).setup().also { running = it }.get()
        val game = ywq.supportFragmentManager.fragments.filterIsInstance<WebGameFragment>().single()
        assertEquals("game", game.tag)
        val info = game.requireArguments().getSerializable("gameInfo") as WebGameConfigInfo
        assertTrue(info.gameUrl.startsWith("${server.server.url()}/makemoney2/user/online?game_id=5024&channel="))
        assertEquals(info.gameUrl, shadowOf(WebHelper.instance.getThirdWebView()).lastLoadedUrl)
        assertEquals(View.GONE, ywq.binding.bottomNav.visibility)

        // the ywq channel never logs in: the order is queried by its number alone
        val query = { order: String -> appViewModel().webUrlReceived().value = order }
        assertEquals(1, server.reportsOfAnOrder(ywq, "10001", paidAtOnce = true, query))
        assertEquals(1, server.reportsOfAnOrder(ywq, "10001", paidAtOnce = false, query))

        ywq.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(ywq.isFinishing)
        ywq.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(ywq.isFinishing)
    }
}
