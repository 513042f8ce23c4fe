package com.fenvanor.gamesdk.ui.dilaog

import android.content.Context
import com.fenvanor.base.appViewModel

/** The heroes met: "再玩一次" sends 21 (play again), "退出" sends 22 (leave). */
class XxSuccessDialog(context: Context, remainingSteps: Int) : GameResultPopup(context) {
    override val title = "挑战成功"
    override val message = "剩余步数：$remainingSteps"
    override val leftText = "退出"
    override val rightText = "再玩一次"

    override fun onLeft() {
        appViewModel().dialogActionEvent().value = 22
    }

    override fun onRight() {
        appViewModel().dialogActionEvent().value = 21
    }
}
