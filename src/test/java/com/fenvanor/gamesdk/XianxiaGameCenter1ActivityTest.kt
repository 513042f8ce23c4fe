/*
 * Tests a grid game with a limited number of moves, opened from XianxiaGameCenterActivity's menu.
 * Moves come either as a swipe on the board view or as a direction value set on
 * appViewModel().moveEvent(); move then idles the looper so the activity's response runs. heroes
 * lists the board indices whose content is 1. The tests start from heroes at 0 and 35 with 5
 * steps. They check that two moves that bring the heroes together show the success dialog, that a
 * wrong sequence shows the failure dialog, and that restart or play again reset both the board and
 * the step counter.
 */
package com.fenvanor.gamesdk

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.fenvanor.base.appViewModel
import com.fenvanor.gamesdk.ui.activity.XianxiaGameCenter1Activity
import com.fenvanor.gamesdk.ui.activity.XianxiaGameCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class XianxiaGameCenter1ActivityTest {
    private fun start(): XianxiaGameCenter1Activity {
        val menu = Robolectric.buildActivity(XianxiaGameCenterActivity::class.java).setup().get()
        menu.getBinding().l1Clcik.performClick()
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(XianxiaGameCenter1Activity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(XianxiaGameCenter1Activity::class.java, intent).setup().get()
    }

    private fun move(direction: Int) {
        // The direction values used are 2, -2 and -1; the assertions show what each does to the
        // hero positions.
        appViewModel().moveEvent().value = direction
        ShadowLooper.idleMainLooper()
    }

    /**
     * Indices are in board order, so the assertions compare against sorted lists.
     */
    private fun heroes(activity: XianxiaGameCenter1Activity) = activity.lists.indices.filter { activity.lists[it].content == 1 }

    private fun text(dialog: Dialog, id: Int) = dialog.window!!.decorView.findViewById<TextView>(id)!!

    @Test
    fun aSwipeRightThenDownBringsTheHeroesTogetherAndPlayAgainStartsOver() {
        val activity = start()
        val board = activity.getBinding().npcList
        // A fresh game starts with 5 steps, and each counted move lowers the count by one.
        assertEquals("剩余步数：5", activity.getBinding().shngxuBushuTxt.text.toString())
        assertEquals(listOf(0, 35), heroes(activity))

        // All three events share down time t so they form one gesture. The finger travels 200 px
        // right while drifting 4 px vertically, a clearly horizontal swipe.
        val t = SystemClock.uptimeMillis()
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 100f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120f, 102f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 220f, 104f, 0))
        ShadowLooper.idleMainLooper()
        // The swipe moves the first hero from 0 to 5, the same result that move(2) gives from a
        // fresh board at the end of this test.
        assertEquals(listOf(5, 35), heroes(activity))
        assertEquals("剩余步数：4", activity.getBinding().shngxuBushuTxt.text.toString())

        move(-2)
        assertEquals(listOf(29, 35), heroes(activity))
        // The second move ends the game in success, and the message shows the 3 steps left.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("挑战成功", text(dialog, R.id.result_title).text.toString())
        assertEquals("剩余步数：3", text(dialog, R.id.result_message).text.toString())

        // The right button plays again: 5 steps, heroes back at 0 and 35.
        text(dialog, R.id.result_right).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("剩余步数：5", activity.getBinding().shngxuBushuTxt.text.toString())
        assertEquals(listOf(0, 35), heroes(activity))
        move(2)
        assertEquals("剩余步数：4", activity.getBinding().shngxuBushuTxt.text.toString())
        assertEquals(listOf(0, 5), heroes(activity))
    }

    @Test
    fun aWrongFirstMoveFailsOnTheThirdMoveAndExitCloses() {
        val activity = start()
        move(-2)
        assertEquals(listOf(6, 35), heroes(activity))
        move(-1)
        assertEquals(listOf(6, 30), heroes(activity))
        // Remembered so the assertion below can prove the failure dialog is a new one.
        val before = ShadowDialog.getLatestDialog()
        move(2)
        assertEquals(listOf(0, 18), heroes(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotSame(before, dialog)
        assertEquals("挑战失败", text(dialog, R.id.result_title).text.toString())
        // Failing after three moves leaves 5 - 3 = 2 steps shown.
        assertEquals("剩余步数：2", text(dialog, R.id.result_message).text.toString())

        // The left button closes the dialog and finishes the activity.
        text(dialog, R.id.result_left).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun restartClearsTheBoardAndAMoveIsCountedOnceAfterIt() {
        val activity = start()
        move(1)
        // click2 restarts after one move. The board keeps 36 cells, the heroes return to 0 and 35,
        // and the next move shows 4, so the move before the restart no longer counts.
        activity.getBinding().click2.performClick()
        assertEquals(36, activity.lists.size)
        assertEquals(listOf(0, 35), heroes(activity))
        move(2)
        assertEquals("剩余步数：4", activity.getBinding().shngxuBushuTxt.text.toString())
        // getLatestDialog may be null, and takeIf drops a dialog that is no longer showing; null
        // here means no dialog is up.
        assertSame(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
