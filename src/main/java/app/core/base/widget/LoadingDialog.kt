/*
 * Builds, in code, a dark rounded box that holds a spinner above a message line. showLoading sets
 * the text and calls show only when the dialog is not already up, so a repeat call while it is
 * visible just changes the message.
 */
package app.core.base.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The app's loading indicator: a spinner with a message, which the user cannot cancel.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private val message = TextView(context)

    init {
        val density = context.resources.displayMetrics.density
        // This is 16 dp in pixels. At density 2.0, pad is 32 px, the corners round by 16 px, and
        // the message sits 16 px below the spinner.
        val pad = (16 * density).toInt()
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setPadding(pad, pad, pad, pad)
        box.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 8 * density
        }
        box.addView(ProgressBar(context))
        message.setTextColor(Color.WHITE)
        message.setPadding(0, pad / 2, 0, 0)
        box.addView(message)
        setContentView(box)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun showLoading(msg: String) {
        message.text = msg
        if (!isShowing) show()
    }
}
