/*
 * Tests the 3x3 sliding puzzle that MqyGameActivity's menu opens. shown reads the board from each
 * cell's contentDescription, with an empty one read as the gap (0). solution runs a breadth-first
 * search from that reading and returns the cells to tap; tapping them must reach the order 1..8
 * and open the success dialog, whose left button finishes the activity. The second test checks
 * that a tap on a tile not next to the gap changes nothing, and that restart shuffles a solved
 * board.
 */
package com.fenvanor.gamesdk

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import com.fenvanor.gamesdk.ui.activity.Mqy1GameActivity
import com.fenvanor.gamesdk.ui.activity.MqyGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Mqy1GameActivityTest {

    /**
     * The cells are in row-major order, so list index i is row i / 3, column i % 3; solution's
     * indices map straight onto this list.
     */
    private fun cells(activity: Mqy1GameActivity): List<ImageView> = with(activity.mBind) { listOf(f1, f2, f3, f4, f5, f6, f7, f8, f9) }

    /** The board as shown: the tile numbers, 0 for the gap. */
    private fun shown(activity: Mqy1GameActivity) =
        cells(activity).map { it.contentDescription.toString().ifEmpty { "0" }.toInt() }

    /** The cells to tap, in order, to solve the board (breadth-first search). */
    private fun solution(start: List<Int>): List<Int> {
        val goal = listOf(1, 2, 3, 4, 5, 6, 7, 8, 0)
        // Maps each reached board to the board it came from and the cell tapped to get there. The
        // null entry for start marks where the backtracking loop stops.
        val from = HashMap<List<Int>, Pair<List<Int>, Int>?>()
        from[start] = null
        val queue = ArrayDeque(listOf(start))
        while (queue.isNotEmpty()) {
            val board = queue.removeFirst()
            // Because the search is breadth-first, the first time the goal is dequeued it was
            // reached in the fewest taps.
            if (board == goal) break
            val gap = board.indexOf(0)
            // The candidates are the cells above and below the gap, plus left and right only when
            // the gap is not on that edge; -1 is filtered out next. For example, gap 3 (row 1,
            // column 0) gives 0, 6, -1, 4.
            for (cell in listOf(gap - 3, gap + 3, if (gap % 3 > 0) gap - 1 else -1, if (gap % 3 < 2) gap + 1 else -1)) {
                if (cell !in 0..8) continue
                // A tap moves the tapped tile into the gap, and the tapped cell becomes the new
                // gap.
                val next = board.toMutableList().also { it[gap] = it[cell]; it[cell] = 0 }
                // The visited check keeps each board from being queued twice, so the search ends
                // even when the goal is out of reach.
                if (next !in from) {
                    from[next] = board to cell
                    queue.addLast(next)
                }
            }
        }
        val taps = ArrayList<Int>()
        var board = goal
        while (true) {
            // Walks back from the goal, putting each tap at the front so the list runs from start
            // to goal. If the goal was never reached, or the start was already solved, the list
            // comes back empty.
            val (previous, cell) = from[board] ?: break
            taps.add(0, cell)
            board = previous
        }
        return taps
    }

    /**
     * The dialog's views live in its window's decor view; !! fails the test if an id is missing.
     */
    private fun popupButton(dialog: Dialog, id: Int) = dialog.window!!.decorView.findViewById<TextView>(id)!!

    @Test
    fun theMenuOpensThePuzzleAndTappingItSolvedShowsTheSuccessDialogWhoseCloseEndsTheGame() {
        val menu = Robolectric.buildActivity(MqyGameActivity::class.java).setup().get()
        menu.mBind.m1Click.performClick()
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(Mqy1GameActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(Mqy1GameActivity::class.java, intent).setup().get()
        val start = shown(activity)
        // The shuffled board holds each of 0..8 exactly once.
        assertEquals((0..8).toSet(), start.toSet())
        assertFalse(activity.board.isSolved())

        // Every tap the search returns is next to the gap at that moment, so each one moves a
        // tile.
        for (cell in solution(start)) cells(activity)[cell].performClick()
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 0), shown(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("恭喜过关", popupButton(dialog, R.id.result_title).text.toString())

        popupButton(dialog, R.id.result_left).performClick()
        // Lets any work posted by the close click run before the dialog and finishing checks.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTileAwayFromTheGapStaysAndRestartReshufflesASolvedBoard() {
        val activity = Robolectric.buildActivity(Mqy1GameActivity::class.java).setup().get()
        val start = shown(activity)
        val gap = start.indexOf(0)
        // Picks the first cell at a Manhattan distance greater than 1 from the gap. Gap 4 (centre)
        // gives 0, and gap 0 gives 2.
        val far = (0..8).first { Math.abs(it / 3 - gap / 3) + Math.abs(it % 3 - gap % 3) > 1 }
        cells(activity)[far].performClick()
        assertEquals(start, shown(activity))

        // reset puts the board into the solved order, so the restart click below must shuffle it
        // away from that order.
        activity.board.reset()
        assertTrue(activity.board.isSolved())
        activity.mBind.clClick.performClick()
        assertFalse(activity.board.isSolved())
        assertNotEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 0), shown(activity))
    }
}
