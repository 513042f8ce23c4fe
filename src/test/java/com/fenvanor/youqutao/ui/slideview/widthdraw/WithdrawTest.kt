/*
 * Robolectric tests of the level and random withdrawal screens against ServerRule. offerUnsorted()
 * reorders an amount table in the server's settings before a screen starts, so the tests can check
 * that the screen lists amounts in ascending order. Tests wait for the amount list and the
 * player's binding info, pick an amount through the adapter's item listener and tap the WeChat or
 * Alipay button. They then read the balance and log the server keeps on the player. When a binding
 * is missing, answer() taps the dialog's button and returns every text it showed, and the binding
 * is finished through WXEntryActivity or a web page started for a result.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.ui.slideview.widthdraw.level.LevelViewModel
import com.fenvanor.youqutao.ui.slideview.widthdraw.level.WithDrawLevelRbActivity
import com.fenvanor.youqutao.ui.slideview.widthdraw.random.RandomViewModel
import com.fenvanor.youqutao.ui.slideview.widthdraw.random.WithDrawRandomRedBagActivity
import com.fenvanor.youqutao.waitUntil
import com.sylenor.wxt.R
import com.sylenor.wxt.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    @get:Rule
    val server = ServerRule()

    /** The server offers its amounts out of order: the largest first. */
    private fun offerUnsorted(table: String) {
        // Each remove(0) and add moves the head to the end, so two rounds rotate the array by two:
        // a b c d becomes c d a b, and a b c becomes c a b.
        val amounts = server.api.settings().getAsJsonArray(table)
        amounts.add(amounts.remove(0))
        amounts.add(amounts.remove(0))
    }

    @Suppress("UNCHECKED_CAST")
    private fun amounts(screen: android.app.Activity) =
        screen.findViewById<RecyclerView>(R.id.rv_config)!!.adapter as BaseQuickAdapter<Any, *>

    private fun choose(screen: android.app.Activity, index: Int) {
        val adapter = amounts(screen)
        // The window's decor view is passed as the clicked view; the position alone picks the
        // amount.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, screen.window.decorView, index)
    }

    private fun click(screen: android.app.Activity, id: Int) {
        screen.findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Walks the view tree depth first, keeping each TextView in child order; buttons are TextViews
     * too, so they are found.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /** The question the screen asks; answers it with the button of that word. */
    private fun answer(dialog: Dialog, button: String): List<String> {
        // Texts are collected before the click, so the returned list still holds the question if
        // the tap closes the dialog.
        val all = texts(dialog.window!!.decorView)
        all.first { it.text == button }.performClick()
        ShadowLooper.idleMainLooper()
        return all.map { it.text.toString() }
    }

    @Test
    fun levelWithdrawOffersTheAmountsSortedAndTakesTheChosenOneToWeChat() {
        offerUnsorted("level_withdraw")
        // 600 fen is shown as "6.00元"; with an openid set, the player info below reports WeChat as
        // bound.
        val player = server.signIn().apply { levelFen = 600; openid = "wx_me" }
        val screen = Robolectric.buildActivity(WithDrawLevelRbActivity::class.java).setup().get()
        waitUntil(30) { amounts(screen).data.size == 4 }
        val shown = amounts(screen).data.map { it as com.fenvanor.youqutao.net.model.LevelWithDrawConfig.WithdrawConfig }
        // Sorted ascending, with the first amount checked by default.
        assertEquals(listOf("0.30", "1.00", "5.00", "20.00"), shown.map { it.money })
        assertEquals(listOf(true, false, false, false), shown.map { it.checked })
        assertEquals("6.00元", screen.vdb.tvBalance.text.toString())
        // the screen withdraws only once it has the player's bindings
        waitUntil(30) { ViewModelProvider(screen)[LevelViewModel::class.java].playerInfo().value?.isBindWechat == "1" }

        // Index 2 is 5.00: 600 - 500 leaves 100 fen, and the log entry records -5.00.
        choose(screen, 2)
        click(screen, R.id.tv_wx)
        waitUntil(30) { player.levelLog.size == 1 }
        assertEquals(100L, player.levelFen)
        assertEquals("提现到微信", player.levelLog.last()["description"])
        assertEquals("-5.00", player.levelLog.last()["change_money"])
    }

    @Test
    fun levelWithdrawAsksToBindWeChatAndAlipayFirstAndBindsThem() {
        // No openid here, so WeChat is not bound and the first tap asks for it.
        val player = server.signIn().apply { levelFen = 100 }
        val screen = Robolectric.buildActivity(WithDrawLevelRbActivity::class.java).setup().get()
        waitUntil(30) { amounts(screen).data.size == 4 }

        val vm = ViewModelProvider(screen)[LevelViewModel::class.java]
        // The tap waits for player info so the screen knows the binding state.
        waitUntil(30) { vm.playerInfo().value != null }
        click(screen, R.id.tv_wx)
        assertTrue(answer(ShadowDialog.getLatestDialog(), "是").contains("暂未绑定微信,是否立即绑定?"))
        // WeChat answers the authorisation through the app's WXEntryActivity.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // The response carries an auth code; after it the server holds the player's openid as
        // wx_me.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "me.1" })
        waitUntil(30) { vm.playerInfo().value?.isBindWechat == "1" }
        assertEquals("wx_me", player.openid)
        click(screen, R.id.tv_wx)
        waitUntil(30) { player.levelLog.size == 1 }
        // With no amount chosen, the first one, 0.30, is taken: 100 - 30 = 70.
        assertEquals(70L, player.levelFen)

        click(screen, R.id.tv_zfb)
        assertTrue(answer(ShadowDialog.getLatestDialog(), "是").contains("暂未绑定支付宝,是否立即绑定?"))
        // The bind page is started for a result and points at /h5/alipay/bind on the rule's
        // server.
        val page = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CommonWebActivity::class.java.name, page.intent.component!!.className)
        assertEquals("${server.server.url()}/h5/alipay/bind", page.intent.getStringExtra("url"))
        server.api.bindAlipay(player.id)
        // The server binds Alipay first, then result code 1 reaches the screen, which reloads the
        // player info.
        shadowOf(screen).receiveResult(page.intent, 1, null)
        waitUntil(30) { vm.playerInfo().value?.isBindAliPay == "1" }
        click(screen, R.id.tv_zfb)
        waitUntil(30) { player.levelLog.size == 2 }
        // Again 30 fen go: 70 - 30 = 40, logged as an Alipay withdrawal.
        assertEquals(40L, player.levelFen)
        assertEquals("提现到支付宝", player.levelLog.last()["description"])
    }

    @Test
    fun randomWithdrawRefusesMoreThanTheBalanceAndTakesWhatItHas() {
        offerUnsorted("random_withdraw")
        // 40 fen, shown as "0.40元", lies between the 0.30 and 0.50 amounts.
        val player = server.signIn().apply { randomFen = 40; openid = "wx_me" }
        val screen = Robolectric.buildActivity(WithDrawRandomRedBagActivity::class.java).setup().get()
        waitUntil(30) { amounts(screen).data.size == 3 }
        val shown = amounts(screen).data.map { it as com.fenvanor.youqutao.net.model.RandomWithDrawConfig.WithdrawConfig }
        assertEquals(listOf("0.30", "0.50", "2.00"), shown.map { it.money })
        waitUntil(30) { screen.binding.tvBalance.text.toString() == "0.40元" }
        // the screen withdraws only once it has the player's bindings
        waitUntil(30) { ViewModelProvider(screen)[RandomViewModel::class.java].playerInfo().value?.isBindWechat == "1" }

        choose(screen, 1)
        click(screen, R.id.tv_wx)
        // Index 1 is 0.50, more than the 0.40 balance, so the screen refuses with the balance
        // toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())

        choose(screen, 0)
        click(screen, R.id.tv_wx)
        waitUntil(30) { player.randomLog.size == 1 }
        assertEquals("提现到微信成功", player.randomLog.single()["msg"])
        // Index 0 is 0.30: 40 - 30 leaves 10 fen and one random log entry.
        assertEquals(10L, player.randomFen)
    }
}
