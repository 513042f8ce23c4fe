package com.fenvanor.youqutao.ui.act.main

import android.os.Looper
import android.view.View
import com.fenvanor.base.appViewModel
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.ui.fragment.WebGameFragment
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class YwqMainActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theSingleGameOpensOnTheServersPageReportsAPaidOrderAndExitsOnADoubleBack() {
        val player = server.signIn()
        val controller = Robolectric.buildActivity(YwqMainActivity::class.java).setup()
        val ywq = controller.get()
        val game = ywq.supportFragmentManager.fragments.filterIsInstance<WebGameFragment>().single()
        assertEquals("game", game.tag)
        val info = game.requireArguments().getSerializable("gameInfo") as WebGameConfigInfo
        assertTrue(info.gameUrl.startsWith("${server.server.url()}/makemoney2/user/online?game_id=5024&channel="))
        assertEquals(View.GONE, ywq.binding.bottomNav.visibility)

        val order = server.api.createOrder(player.id, "12.00", "120钻石")
        server.api.pay(order)
        appViewModel().webUrlReceived().value = order
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil(30) { server.api.reports().any { it["type"] == "3" } }
        assertEquals(order, server.api.reports().single { it["type"] == "3" }["order_no"])

        ywq.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(ywq.isFinishing)
        ywq.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(ywq.isFinishing)
        controller.pause().stop().destroy()
    }
}
