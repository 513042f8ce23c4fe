package com.fenvanor.base.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A question with two answers. showTips sets the text and the two buttons' words and actions;
 * either button closes the dialog before its action runs.
 */
class TipsDialog(context: Context) : Dialog(context) {
    private val content = TextView(context)
    private val confirm = Button(context)
    private val cancel = Button(context)

    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(pad, pad, pad, pad)
        box.setBackgroundColor(Color.WHITE)
        content.setTextColor(Color.BLACK)
        content.textSize = 16f
        box.addView(content)
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        buttons.addView(cancel)
        buttons.addView(confirm)
        box.addView(buttons)
        setContentView(box)
    }

    fun showTips(
        msg: String,
        cancelable: Boolean = true,
        confirmText: String = "确定",
        cancelText: String = "取消",
        onConfirm: () -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        content.text = msg
        setCancelable(cancelable)
        confirm.text = confirmText
        cancel.text = cancelText
        confirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
        cancel.setOnClickListener {
            dismiss()
            onCancel()
        }
        show()
    }

    /** The same, for callers that name the buttons left (confirm) and right (cancel). */
    fun showTips(
        msg: String,
        btnLeftText: String,
        btnRightText: String = "取消",
        clickLeft: () -> Unit = {},
        clickRight: () -> Unit = {}
    ) = showTips(msg, true, btnLeftText, btnRightText, clickLeft, clickRight)
}
