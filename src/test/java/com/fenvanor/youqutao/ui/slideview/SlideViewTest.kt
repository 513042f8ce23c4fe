/*
 * Robolectric tests of the red-bag panel inside MainActivity, run against the fake server of
 * ServerRule. panel() signs a player in at a given level and sets the global switches before the
 * activity is built. It returns the panel only after the bag list holds five bags and the view
 * model has game data. Tests act through clicks, the bag adapter's item listener and the latest
 * dialog. They check the screen's texts and toasts and what the server recorded on the player
 * object, and close() destroys the activity held in running after each test.
 */
package com.fenvanor.youqutao.ui.slideview

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.net.model.Extra
import com.fenvanor.youqutao.net.model.RedBagConfigBean
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.ui.act.web.CommonWebActivity
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.waitUntil
import com.sylenor.wxt.R
import common.core.game.store.GameConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.GameApi
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SlideViewTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by panel() so close() can take the activity down; it stays null if a test fails before
     * building it, and the ?. chain then skips every step.
     */
    private var running: ActivityController<MainActivity>? = null
    /**
     * Both are set by panel(); a test reads them only after calling it, as a lateinit read before
     * assignment throws.
     */
    private lateinit var player: GameApi.Player
    private lateinit var vm: SlideViewViewModel

    @After
    fun close() {
        running?.pause()?.stop()?.destroy()
    }

    /** The red-bag panel of the game page, for a signed-in player of the level, once it has loaded. */
    private fun panel(level: Int): SlideView {
        player = server.signIn(level = level)
        // These switches are set before the activity is built, so its setup already sees them.
        GameConfigStore.setExtra(Extra(is_show_native_slide_view = true, extraState = 1))
        H5GameSdk.setReady(true)
        App.setShowState(true)
        // The game page is served by the rule's own server under /h5/game.
        val info = WebGameConfigInfo().apply { gameUrl = "${server.server.url()}/h5/game" }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("gameInfo", info)
        // setup() takes the activity through create, start and resume; the controller is kept for
        // close().
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { running = it }.get()
        // Returns the SlideViewViewModel kept in the activity's ViewModelStore, creating it there
        // if absent, so the waits below read that stored instance.
        vm = ViewModelProvider(main)[SlideViewViewModel::class.java]
        val panel = main.slideView!!
        // Both loads must have arrived, so every test starts from a filled panel of five bags.
        waitUntil(30) { bags(panel).data.size == 5 && vm.gameData.value != null }
        return panel
    }

    /**
     * The adapter's item type is erased at run time, so the cast is unchecked; it lets tests read
     * each RedBag's id and status.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bags(panel: SlideView) =
        panel.findViewById<RecyclerView>(R.id.rv_level_rb)!!.adapter as BaseQuickAdapter<RedBagConfigBean.RedBag, *>

    private fun tapBag(panel: SlideView, id: String) {
        val adapter = bags(panel)
        // Calls the item listener directly with the position of the bag whose id matches, so no
        // layout pass is needed; an unknown id gives position -1.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, panel, adapter.data.indexOfFirst { it.id == id })
        // Runs the main-thread work the tap posted, so toasts and dialogs exist before the
        // caller's assertions.
        ShadowLooper.idleMainLooper()
    }

    /** A view of the dialog on top, and its text. */
    private fun inDialog(id: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    private fun textOf(id: Int) = (inDialog(id) as TextView?)?.text?.toString()

    /**
     * Turns yuan text into whole fen: "0.30" becomes 30 and "8.00" becomes 800; toLong drops any
     * digits left after the point.
     */
    private fun fen(yuan: String) = BigDecimal(yuan).movePointRight(2).toLong()

    @Test
    fun aRandomRedBagComesAfterTheVideoAndIsRefusedWhenNoneIsLeft() {
        val panel = panel(level = 5)
        panel.findViewById<View>(R.id.tv_btn_receive)!!.performClick()
        // Waits for the server to count one draw and for the result dialog to show both its
        // withdraw and money texts.
        waitUntil { player.randomReceived == 1 && !textOf(R.id.tv_withdraw).isNullOrEmpty() && !textOf(R.id.tv_money).isNullOrEmpty() }
        // The dialog shows yuan, so it is turned into fen before comparing with the server's
        // randomFen.
        assertEquals(player.randomFen, fen(textOf(R.id.tv_money)!!))
        // The second tap waits until the view model reports no draws left, so the refusal below
        // comes from that count.
        waitUntil { vm.randRedBag.value!!.canGetNum == 0 }
        ShadowDialog.getLatestDialog().dismiss()

        panel.findViewById<View>(R.id.tv_btn_receive)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("等级未达成", ShadowToast.getTextOfLatestToast())
        // The count staying at 1 shows the refused tap sent no draw to the server.
        assertEquals(1, player.randomReceived)
    }

    @Test
    fun thePanelShowsThePlayerAndItsLevelBagsAnswerByLevelAndStatusAndAFreeBagGivesWhatItShowed() {
        val panel = panel(level = 20)
        // the binding shows the player on the frame after its data came
        waitUntil { panel.findViewById<TextView>(R.id.tv_level)!!.text.let { it.isNotEmpty() && !it.contains("null") } }
        // Shows the player's server area and level 20 as the server reported them.
        assertEquals("区服：1服 等级：20", panel.findViewById<TextView>(R.id.tv_level)!!.text.toString())
        // The help icon starts CommonWebActivity, read as the next activity started on the
        // application, with its title extra set.
        panel.findViewById<View>(R.id.iv_kefu)!!.performClick()
        val kefu = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, kefu.component!!.className)
        assertEquals("客服", kefu.getStringExtra("title"))
        // At level 20 bag 4 is refused with the level toast.
        tapBag(panel, "4")
        assertEquals("等级不足", ShadowToast.getTextOfLatestToast())
        // the big bag is the first one not yet received, and a tap on it opens it
        assertEquals("5级红包", panel.findViewById<TextView>(R.id.tv_curr_rb_level)!!.text.toString())
        // Opening the big bag shows 0.30, the same amount bag 1 shows below.
        panel.findViewById<View>(R.id.cl_big_bg)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("0.30", textOf(R.id.tv_money))
        ShadowDialog.getLatestDialog().dismiss()

        tapBag(panel, "1")
        assertEquals("0.30", textOf(R.id.tv_money))
        // The direct-receive choice is hidden for this bag, while the level 60 test sees it shown.
        assertEquals(View.GONE, inDialog(R.id.tv_directly_receive)!!.visibility)
        inDialog(R.id.tv_receive)!!.performClick()
        waitUntil { inDialog(R.id.tv_withdraw) != null && textOf(R.id.tv_money) == "0.30" }
        // Receiving credits 30 fen, the 0.30 the dialog showed.
        assertEquals(30L, player.levelFen)
        // The list must reload with bag 1 at status "2" before the repeat tap, which is then
        // answered with the already-received toast.
        waitUntil { bags(panel).data.first { it.id == "1" }.status == "2" }
        tapBag(panel, "1")
        assertEquals("该红包已领取.", ShadowToast.getTextOfLatestToast())

        tapBag(panel, "2")
        waitUntil { inDialog(R.id.tv_receive) != null }
        // Bag 2's amount is read from its dialog, so the test holds whatever the server offered.
        val shown = textOf(R.id.tv_money)!!
        inDialog(R.id.tv_receive)!!.performClick()
        waitUntil { player.levelLog.size == 2 }
        // levelFen is the sum of both bags: 30 plus the fen of the shown text, e.g. "0.50" would
        // give 80.
        assertEquals(30L + fen(shown), player.levelFen)
    }

    @Test
    fun aLevelSixtyBagShowsHalfAndAVideoDoublesItToItsFullAmount() {
        val panel = panel(level = 60)
        // Marking bags 1 to 4 received on the server and calling refreshData makes the panel
        // reload, so the big bag moves on to the level 60 bag.
        player.receivedBags.addAll(listOf("1", "2", "3", "4"))
        panel.refreshData()
        waitUntil { panel.findViewById<TextView>(R.id.tv_curr_rb_level)!!.text.toString() == "60级红包" }
        tapBag(panel, "5")
        // Bag 5 first shows 4.00 and offers direct receive.
        assertEquals("4.00", textOf(R.id.tv_money))
        assertEquals(View.VISIBLE, inDialog(R.id.tv_directly_receive)!!.visibility)
        inDialog(R.id.tv_receive)!!.performClick()
        // The first receive tap doubles the amount to 8.00 in a dialog that still has its receive
        // button.
        waitUntil { textOf(R.id.tv_money) == "8.00" && inDialog(R.id.tv_receive) != null }
        inDialog(R.id.tv_receive)!!.performClick()
        waitUntil { player.levelLog.size == 1 }
        // Only the second tap pays, and it pays the full amount: "8.00" is 800 fen, with one log
        // entry.
        assertEquals(800L, player.levelFen)
    }
}
