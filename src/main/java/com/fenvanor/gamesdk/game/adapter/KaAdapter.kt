/*
 * Shows each KaBean of the shared list as a board cell, with text and colour chosen by its
 * content. While attached to a RecyclerView, it also watches that view's touches for swipes. Each
 * swipe long enough sets moveEvent on the app-wide EventViewModel, and the screen observing that
 * event applies the move.
 */
package com.fenvanor.gamesdk.game.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvanor.base.appViewModel
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.bean.KaBean

/**
 * Shows the Xianxia board's cells, and turns a swipe across the board into a move event (-1 left,
 * 1 right, 2 up, -2 down) for the game screen. A swipe shorter than 24 dp is no move.
 */
class KaAdapter(private val list: ArrayList<KaBean>) : RecyclerView.Adapter<KaAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cell: TextView = view.findViewById(R.id.ka_cell)!!
    }

    /**
     * One listener per adapter. ACTION_DOWN stores the start point and ACTION_UP measures the
     * swipe, so each gesture sends at most one move.
     */
    private val swipe = object : RecyclerView.SimpleOnItemTouchListener() {
        private var downX = 0f
        private var downY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                }
                MotionEvent.ACTION_UP -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    val min = 24 * rv.resources.displayMetrics.density
                    // At density 2 the threshold is 48 px. With dx -60 and dy 20, the larger value
                    // is 60, horizontal wins and dx < 0 gives -1 (left). With dx 10 and dy -50,
                    // the finger moved up the screen, giving 2. When |dx| equals |dy|, the swipe
                    // counts as vertical.
                    if (Math.max(Math.abs(dx), Math.abs(dy)) >= min) {
                        val move = if (Math.abs(dx) > Math.abs(dy)) {
                            if (dx > 0) 1 else -1
                        } else {
                            if (dy > 0) -2 else 2
                        }
                        appViewModel().moveEvent().value = move
                    }
                }
            }
            // Returning false never takes the gesture away, so the RecyclerView and its cells
            // still receive every touch.
            return false
        }
    }

    /**
     * The listener is added on attach and removed on detach, so a detached board stops sending
     * moves.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnItemTouchListener(swipe)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnItemTouchListener(swipe)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.gamesdk_item_ka_cell, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val content = list[position].content
        // Any content other than 0 or 1 shows as a demon.
        holder.cell.text = when (content) {
            0 -> ""
            1 -> "侠"
            else -> "妖"
        }
        // Contents 7, 8 and 9 each have their own colour; 10 and any other unlisted value take the
        // last one.
        holder.cell.setBackgroundResource(
            when (content) {
                0 -> R.color.gamesdk_cell_empty
                1 -> R.color.gamesdk_cell_hero
                7 -> R.color.gamesdk_cell_demon_7
                8 -> R.color.gamesdk_cell_demon_8
                9 -> R.color.gamesdk_cell_demon_9
                else -> R.color.gamesdk_cell_demon_10
            }
        )
    }

    override fun getItemCount() = list.size
}
