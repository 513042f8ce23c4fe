package com.fenvanor.gamesdk.ui.dilaog

import android.content.Context
import com.fenvanor.base.appViewModel

/** The heroes did not meet in time: "重新挑战" sends 21 (retry), "退出" sends 20 (leave). */
class XxFailDialog(context: Context, remainingSteps: Int) : GameResultPopup(context) {
    override val title = "挑战失败"
    override val message = "剩余步数：$remainingSteps"
    override val leftText = "退出"
    override val rightText = "重新挑战"

    override fun onLeft() {
        appViewModel().dialogActionEvent().value = 20
    }

    override fun onRight() {
        appViewModel().dialogActionEvent().value = 21
    }
}
