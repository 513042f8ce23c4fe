package app.core.sdk.ui.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The web game's floating menu: "刷新" (item 0) reloads the game, "重新登录" (item 1) signs in
 * again. A choice closes the menu before onItem runs; a touch outside closes it.
 */
class GameMenuPopup(activity: Activity, private val onItem: (Int) -> Unit) : PopupWindow(activity) {
    init {
        val density = activity.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.setBackgroundColor(Color.WHITE)
        listOf("刷新", "重新登录").forEachIndexed { index, label ->
            box.addView(TextView(activity).apply {
                text = label
                textSize = 16f
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
                setPadding(pad * 2, pad, pad * 2, pad)
                setOnClickListener {
                    dismiss()
                    onItem(index)
                }
            })
        }
        contentView = box
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
