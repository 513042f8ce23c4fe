/*
 * Runs a small grid puzzle of 36 KaBean cells, shown six to a row, whose moves are worked out by
 * KaGameLogic. Moves arrive as direction codes from the shared app view model's move event. Each
 * move lowers the step count (never below 0), raises the click count, applies the matching
 * KaGameLogic move, sets lists to what KaGameLogic.getNew returns and refreshes the adapter. The
 * solved state and click count then decide whether a fail or success popup appears. Dialog actions
 * 20 and 22 close the screen, and 21 restarts it by clearing lists and running init again.
 */
package com.fenvanor.gamesdk.ui.activity

import com.fenvanor.base.appViewModel
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.bean.KaBean
import com.fenvanor.gamesdk.databinding.DtcfGameXxcenter1ActivityBinding
import com.fenvanor.gamesdk.game.adapter.KaAdapter
import com.fenvanor.gamesdk.game.logic.KaGameLogic
import com.fenvanor.gamesdk.ui.dilaog.XxFailDialog
import com.fenvanor.gamesdk.ui.dilaog.XxSuccessDialog
import com.fenvanor.gamesdk.util.RecyclerViewUtils

import com.lxj.xpopup.XPopup

class XianxiaGameCenter1Activity : BaseActivity<DtcfGameXxcenter1ActivityBinding>() {
    var adapter: KaAdapter? = null
    var lists = ArrayList<KaBean>()
    /**
     * Shown in the "剩余步数" label; it starts at 5, is set back to 5 on every restart and drops by
     * one per move.
     */
    var remainingSteps = 5
    var clickCount = 0 // 用于记录点击次数


    override fun init() {
        clickCount = 0 // 初始化点击次数
        // With span 6 the 36 cells form a 6 by 6 grid. Indices 0 and 35 are the first and last
        // cells, and 12 to 15 are the first four cells of the third row (12 / 6 = 2, 12 % 6 = 0),
        // which get contents 7 to 10.
        for (i in 0 until 36) {
            val kaBean = KaBean()
            if (i == 0 || i == 35) {
                kaBean.content = 1
            }
            if (i == 12) {
                kaBean.content = 7
            }
            if (i == 13) {
                kaBean.content = 8
            }
            if (i == 14) {
                kaBean.content = 9
            }
            if (i == 15) {
                kaBean.content = 10
            }
            lists.add(kaBean)
        }
        // Resetting the logic state here means every restart path begins from fresh game state,
        // not from the previous round.
        KaGameLogic.reset()
        getBinding().shngxuBushuTxt.text = "剩余步数：$remainingSteps"
        adapter = KaAdapter(lists)
        RecyclerViewUtils.initGrid(this, getBinding().npcList, adapter, 6)
        // init runs again on each restart, so the old observer is removed first; otherwise every
        // restart would add another observer and one event would be handled several times.
        appViewModel().dialogActionEvent().removeObservers(this@XianxiaGameCenter1Activity)
        appViewModel().dialogActionEvent().observe(this@XianxiaGameCenter1Activity) {
            when (it) {
                20 -> finish()

                21 -> {
                    // 重置游戏
                    remainingSteps = 5
                    getBinding().shngxuBushuTxt.text = "剩余步数：$remainingSteps"
                    // init appends 36 new cells, so the list must be emptied first or it would
                    // grow to 72.
                    lists.clear()
                    init()
                }

                22 -> finish()
            }
        }

        appViewModel().moveEvent().removeObservers(this@XianxiaGameCenter1Activity)
        appViewModel().moveEvent().observe(this@XianxiaGameCenter1Activity) {
            // 减少步数
            remainingSteps--
            if (remainingSteps < 0) {
                remainingSteps = 0
            }

            clickCount++ // 每次点击都增加点击次数
            getBinding().shngxuBushuTxt.text = "剩余步数：$remainingSteps"
            // -1 is left, 1 right, 2 up and -2 down; any other code changes the counters but moves
            // nothing.
            when (it) {
                -1 -> {
                    KaGameLogic.moveLeft()
                    lists = KaGameLogic.getNew(lists)
                    adapter!!.notifyDataSetChanged()
                }

                1 -> {
                    KaGameLogic.moveRight()
                    lists = KaGameLogic.getNew(lists)
                    adapter!!.notifyDataSetChanged()
                }

                2 -> {
                    KaGameLogic.moveUp()
                    lists = KaGameLogic.getNew(lists)
                    adapter!!.notifyDataSetChanged()
                }

                -2 -> {
                    KaGameLogic.moveDown()
                    lists = KaGameLogic.getNew(lists)
                    adapter!!.notifyDataSetChanged()
                }
            }

            // A fail popup appears only from the third move on while the puzzle is unsolved, and a
            // success popup only when it is solved within the first two moves. Solving it on move
            // 3 (clickCount 3) shows neither popup.
            val isSuccess = KaGameLogic.isSolved()
            if (!isSuccess) {
                if (clickCount > 2) {
                    XPopup.Builder(this@XianxiaGameCenter1Activity).asCustom(XxFailDialog(this@XianxiaGameCenter1Activity, remainingSteps)).show()
                }
            } else {
                if (clickCount <= 2) {
                    XPopup.Builder(this@XianxiaGameCenter1Activity).asCustom(XxSuccessDialog(this@XianxiaGameCenter1Activity, remainingSteps)).show()
                }
            }
        }
    }

    override fun finish() {

        super.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.dtcf_game_xxcenter1_activity
    }

    override fun setClickListener() {
        getBinding().click1.setOnClickListener {
            finish()

        }
        getBinding().click2.setOnClickListener {
            // init sets clickCount to 0 but leaves remainingSteps alone, so the step count is
            // reset separately after it.
            lists.clear()
            init()
            // 重置游戏
            remainingSteps = 5
            getBinding().shngxuBushuTxt.text = "剩余步数：$remainingSteps"
        }
        getBinding().click3.setOnClickListener {
            finish()

        }
    }

    override fun initData() {
    }
}
