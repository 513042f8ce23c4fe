package com.fenvanor.gamesdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

/**
 * The floating buttons over the web game. A finger that moves further than the touch slop drags
 * the whole group (kept inside its parent); a tap on a button reports the button's number, 1 for
 * the first child, 2 for the second, and so on.
 */
class MultipleDragChildLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Callback {
        fun onChildClick(btnId: Int)
    }

    private var callback: Callback? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var startX = 0f
    private var startY = 0f
    private var dragging = false

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { callback?.onChildClick(indexOfChild(it) + 1) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                startX = x
                startY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.rawX - downRawX) > touchSlop || Math.abs(ev.rawY - downRawY) > touchSlop) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                val parentView = parent as? View
                var newX = startX + event.rawX - downRawX
                var newY = startY + event.rawY - downRawY
                if (parentView != null) {
                    newX = newX.coerceIn(0f, (parentView.width - width).coerceAtLeast(0).toFloat())
                    newY = newY.coerceIn(0f, (parentView.height - height).coerceAtLeast(0).toFloat())
                }
                x = newX
                y = newY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
