package common.core.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of size px after each item, filled with color (0: transparent, a plain space).
 * orientation: RecyclerView.HORIZONTAL (0) puts it to the right, RecyclerView.VERTICAL (1) below,
 * 2 (a grid) both to the right and below.
 */
open class DividerDecoration(
    private val orientation: Int,
    color: Int,
    private val size: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(
            0, 0,
            if (orientation != RecyclerView.VERTICAL) size else 0,
            if (orientation != RecyclerView.HORIZONTAL) size else 0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation != RecyclerView.VERTICAL) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
            if (orientation != RecyclerView.HORIZONTAL) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            }
        }
    }
}
