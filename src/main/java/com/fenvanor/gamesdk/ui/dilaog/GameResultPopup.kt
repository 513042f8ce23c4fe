package com.fenvanor.gamesdk.ui.dilaog

import android.content.Context
import android.widget.TextView
import com.fenvanor.gamesdk.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A mini-game's result: a title, a line of text and two buttons. A button closes the popup and then
 * sends its code to the game screen through the app's event hub.
 */
abstract class GameResultPopup(context: Context) : CenterPopupView(context) {
    protected abstract val title: String
    protected abstract val message: String
    protected abstract val leftText: String
    protected abstract val rightText: String

    protected abstract fun onLeft()
    protected abstract fun onRight()

    override fun getImplLayoutId() = R.layout.gamesdk_dialog_game_result

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.result_title)!!.text = title
        findViewById<TextView>(R.id.result_message)!!.text = message
        findViewById<TextView>(R.id.result_left)!!.apply {
            text = leftText
            setOnClickListener {
                dismiss()
                onLeft()
            }
        }
        findViewById<TextView>(R.id.result_right)!!.apply {
            text = rightText
            setOnClickListener {
                dismiss()
                onRight()
            }
        }
    }
}
