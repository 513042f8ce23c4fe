package com.fenvanor.gamesdk.ui.dilaog

import android.content.Context
import com.fenvanor.base.appViewModel

/** The 3x3 puzzle is solved: "下一关" sends 21 (next game), "关闭" sends 20 (close the game). */
class MqySuccessDialog(context: Context) : GameResultPopup(context) {
    override val title = "恭喜过关"
    override val message = "拼图完成！"
    override val leftText = "关闭"
    override val rightText = "下一关"

    override fun onLeft() {
        appViewModel().gameEvent().value = 20
    }

    override fun onRight() {
        appViewModel().gameEvent().value = 21
    }
}
