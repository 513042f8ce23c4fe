package common.base.game.util

import android.content.Context

/**
 * Converts between dp and pixels with the screen's density, rounding to the nearest pixel or dp.
 */
object ScreenMetrics {
    fun dpToPx(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun pxToDp(context: Context, px: Float): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
