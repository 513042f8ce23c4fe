/*
 * Robolectric tests of the level and random withdrawal record screens, each filled from the
 * ServerRule player's logs. Records come in pages of ten: the first load shows ten, a load-more
 * adds the rest, and a further load-more gets an empty page that ends loading more. loadMore()
 * triggers the refresh layout and waits until it is idle again, so row counts are read only after
 * a page has landed.
 */
package com.fenvanor.youqutao.ui.slideview.widthdraw

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.youqutao.ServerRule
import com.fenvanor.youqutao.ui.signIn
import com.fenvanor.youqutao.ui.slideview.widthdraw.levellog.LogLevelActivity
import com.fenvanor.youqutao.ui.slideview.widthdraw.randomlog.LogRandomActivity
import com.fenvanor.youqutao.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sylenor.wxt.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawLogTest {
    @get:Rule
    val server = ServerRule()

    private fun rows(screen: android.app.Activity) = screen.findViewById<RecyclerView>(R.id.rv_log)!!.adapter!!.itemCount

    private fun refresher(screen: android.app.Activity) = screen.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!

    /** Pulls up for more and waits until the layout has finished loading them. */
    private fun loadMore(screen: android.app.Activity) {
        assertEquals(true, refresher(screen).autoLoadMore())
        // RefreshState.None means the layout has finished its load, so rows are counted after the
        // page arrived.
        waitUntil(30) { refresher(screen).state == RefreshState.None }
    }

    @Test
    fun levelRecordsComeTenAPageAndAnEmptyLaterPageEndsLoadingMore() {
        val player = server.signIn()
        repeat(12) {
            // Twelve records make a full page of ten and a second page of two; the day cycles
            // through 1 to 9, e.g. record 10 gets day 2.
            player.levelLog.add(mapOf("description" to "领取${it}级红包", "change_money" to "0.30", "create_time" to "2026-01-0${it % 9 + 1} 10:00:00"))
        }
        val screen = Robolectric.buildActivity(LogLevelActivity::class.java).setup().get()
        waitUntil(30) { rows(screen) == 10 }

        loadMore(screen)
        assertEquals(12, rows(screen))
        loadMore(screen)
        // The third page is empty: the screen shows the no-more toast and keeps its 12 rows.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast())
        assertEquals(12, rows(screen))

        // A thirteenth record, with no create_time, is added before a refresh.
        player.levelLog.add(mapOf("description" to "提现到微信", "change_money" to "-0.30"))
        refresher(screen).autoRefresh()
        // A refresh starts again at the first page, so the list drops back to ten rows.
        waitUntil(30) { rows(screen) == 10 && refresher(screen).state == RefreshState.None }
        loadMore(screen)
        // The second page now holds three records: 10 + 3 = 13.
        assertEquals(13, rows(screen))
    }

    @Test
    fun randomRecordsPageTheSameWayAndStopAtTheEmptyPageAndShowTheServersFenAsYuan() {
        val player = server.signIn()
        repeat(11) {
            // withdraw_money is in fen: 30 is shown as "0.30元" below.
            player.randomLog.add(mapOf("order_no" to "TX$it", "withdraw_money" to 30, "status" to 1, "msg" to "提现到微信成功", "create_time" to "2026-01-01 10:00:00"))
        }
        val screen = Robolectric.buildActivity(LogRandomActivity::class.java).setup().get()
        waitUntil(30) { rows(screen) == 10 }
        // Measuring and laying out the list makes it bind view holders, which
        // findViewHolderForAdapterPosition needs.
        val list = screen.findViewById<RecyclerView>(R.id.rv_log)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // The row's second child holds the amount.
        assertEquals("0.30元", (row.getChildAt(1) as TextView).text.toString())
        loadMore(screen)
        assertEquals(11, rows(screen))
        loadMore(screen)
        assertEquals(11, rows(screen))
        // After the empty page the row count stays 11 and the view model's page must still read 2.
        assertEquals(2, screen.viewModel.page.value)
    }
}
