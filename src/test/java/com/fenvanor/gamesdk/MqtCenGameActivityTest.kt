/*
 * Drives MqtCenGameActivity under Robolectric and advances the paused main looper by hand, so the
 * disc's rotation and the game's ticks move only when a test calls idle. piece() finds the one
 * RandImager in the score layout. moveOnto puts it over an end view using screen rects. dropOn
 * repeats that every 16 ms tick until the game has handled the hit. The tests check that the
 * direction button reverses the disc, that the piece type and the end it touches decide between
 * scoring and game over, and that each spawned piece gets random directions and speeds.
 */
package com.fenvanor.gamesdk

import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.fenvanor.gamesdk.ui.activity.MqtCenGameActivity
import com.fenvanor.gamesdk.ui.view.RandImager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MqtCenGameActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own fully set-up activity
     * and binding.
     */
    private val controller = Robolectric.buildActivity(MqtCenGameActivity::class.java).setup()
    private val activity = controller.get()
    private val bind = activity.mBind

    /**
     * In paused looper mode, posted and delayed tasks run only when the clock moves; idleFor moves
     * it by ms and runs everything that falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun piece(): RandImager {
        // One millisecond lets a pending spawn run before the search; single() fails the test if
        // there are no pieces or more than one.
        idle(1)
        return (0 until bind.scoreLayout.childCount).map { bind.scoreLayout.getChildAt(it) }
            .filterIsInstance<RandImager>().single()
    }

    /** Puts the piece over the end's centre, as the disc stands now. */
    private fun moveOnto(piece: RandImager, end: View) {
        // Both rects are in screen coordinates, so subtracting the layout's left and top gives the
        // piece's position inside its parent. Subtracting half the piece's size centres it: a
        // target centreX of 500, area left 100 and width 60 give x = 370.
        val target = Rect().also { end.getGlobalVisibleRect(it) }
        val area = Rect().also { bind.scoreLayout.getGlobalVisibleRect(it) }
        piece.x = (target.centerX() - area.left - piece.width / 2).toFloat()
        piece.y = (target.centerY() - area.top - piece.height / 2).toFloat()
    }

    /** Drops the piece on the end until a tick of the game sees it there (the disc turns meanwhile). */
    private fun dropOn(end: View, type: Int) {
        val piece = piece()
        // The tests use type 2 (scores 2 at the top end), 1 (ends the game at the bottom end) and
        // 3 (ends the game at the top end).
        piece.bindType(type)
        repeat(20) {
            // Either the piece was taken off the layout or the game-over panel shows; both mean a
            // tick has already handled the hit.
            if (piece.parent == null || bind.gameoverLayout.visibility == View.VISIBLE) return
            // The piece is placed again before every tick, because the disc turns and the piece
            // drifts between ticks.
            moveOnto(piece, end)
            idle(16)
        }
        // Twenty ticks of 16 ms is about 320 ms of game time without a hit.
        throw AssertionError("the piece never touched the end")
    }

    @Test
    fun aCoinCaughtByTheTopEndScoresAndTheBottomEndEndsTheGameWithTheScoreShown() {
        val start = bind.ratationView.rotation
        idle(100)
        // 100 ms of looper time turns the disc by 22.5 degrees; after the direction click, the
        // next 100 ms turns it back to the start.
        assertEquals(start + 22.5f, bind.ratationView.rotation, 0.01f)
        bind.directionAction.performClick()
        idle(100)
        assertEquals(start, bind.ratationView.rotation, 0.01f)

        dropOn(bind.topV, 2)
        // The score starts at 0, so one type-2 piece shows 2.
        assertEquals("2", bind.scoreTxt.text.toString())
        assertEquals(View.GONE, bind.gameoverLayout.visibility)

        dropOn(bind.bootomV, 1)
        assertEquals(View.VISIBLE, bind.gameoverLayout.visibility)
        assertEquals("2", bind.scroeNumTxt.text.toString())
        // After game over the rotation stops; 300 ms later it must still be the same.
        val frozen = bind.ratationView.rotation
        idle(300)
        assertEquals(frozen, bind.ratationView.rotation, 0.01f)

        bind.nextClick.performClick()
        assertTrue(activity.isFinishing)
        // The next button finishes this screen and starts the same activity class again.
        assertEquals(MqtCenGameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachNewPieceDrawsItsTwoDirectionsAndTwoSpeedsApart() {
        val directions = mutableSetOf<Pair<Float, Float>>()
        var speedsDiffer = false
        repeat(40) {
            val piece = piece()
            val (x, y) = piece.x to piece.y
            idle(16)
            directions += Math.signum(piece.x - x) to Math.signum(piece.y - y)
            speedsDiffer = speedsDiffer || Math.abs(piece.x - x) != Math.abs(piece.y - y)
            piece.x = -1000f // off the area: the next tick spawns a new piece
            idle(16)
        }
        assertEquals(4, directions.size)
        assertTrue(speedsDiffer)
    }

    @Test
    fun aBombCaughtByTheTopEndEndsTheGameAndAPieceTouchingNoEndScoresNothing() {
        val piece = piece()
        piece.bindType(3)
        assertEquals(0, piece.checkHit(bind.topV, bind.bootomV))
        moveOnto(piece, bind.topV)
        idle(1)
        assertEquals(-1, piece.checkHit(bind.topV, bind.bootomV))

        dropOn(bind.topV, 3)
        assertEquals(View.VISIBLE, bind.gameoverLayout.visibility)
        assertEquals("0", bind.scroeNumTxt.text.toString())
        bind.back2Action.performClick()
        assertTrue(activity.isFinishing)
    }
}
