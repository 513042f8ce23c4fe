package com.fenvanor.gamesdk.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.fenvanor.gamesdk.R

/**
 * The piece that drifts out from the disc's centre: type 1 is a coin worth 1, type 2 a coin worth
 * 2, type 3 a bomb. The disc's two ends catch it: the top end scores a coin (a bomb there ends the
 * game), the bottom end ends the game whatever it touches.
 */
class RandImager(context: Context) : AppCompatImageView(context) {
    var type = 1
        private set

    init {
        // Its own size, whatever layout it is added to.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindType(type: Int) {
        this.type = type
        setImageResource(
            when (type) {
                1 -> R.drawable.gamesdk_coin_1
                2 -> R.drawable.gamesdk_coin_2
                else -> R.drawable.gamesdk_bomb
            }
        )
    }

    /**
     * -1 when the piece ends the game, 1 or 2 when it scores that much, 0 when it touches neither
     * end. Positions are compared on screen, after the disc's rotation.
     */
    fun checkHit(top: View, bottom: View): Int {
        val me = Rect()
        if (!getGlobalVisibleRect(me)) return 0
        if (touches(top, me)) return if (type == 3) -1 else type
        if (touches(bottom, me)) return -1
        return 0
    }

    private fun touches(end: View, me: Rect): Boolean {
        val other = Rect()
        return end.getGlobalVisibleRect(other) && Rect.intersects(me, other)
    }
}
