/*
 * Shows a 3×3 grid puzzle that maps the nine image cells f1–f9 to a GameBoard. Each tap forwards a
 * row and column to the board, and refreshBoard redraws the cells and opens a success dialog once
 * the board reports that it is solved. It also observes the app-wide gameEvent to close or show a
 * message.
 */
package com.fenvanor.gamesdk.ui.activity

import android.widget.ImageView
import com.fenvanor.base.appViewModel
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.util.Logger
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.databinding.ActivityMqy1GameBinding
import com.fenvanor.gamesdk.game.GameBoard
import com.fenvanor.gamesdk.ui.dilaog.MqySuccessDialog
import com.lxj.xpopup.XPopup

class Mqy1GameActivity : BaseActivity<ActivityMqy1GameBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_mqy1_game

    /**
     * Filled in row-major order, f1 to f9, so that index = row × 3 + column. The tap listeners use
     * the same mapping.
     */
    private val gridCells = ArrayList<ImageView>()
    val board = GameBoard()
    override fun initView() {

    }

    /**
     * Redraws the board after every change. The success popup is shown each time a refresh finds
     * the board solved.
     */
    private fun refreshBoard() {
        board.render(gridCells)
        if (board.isSolved()) {
            XPopup.Builder(this).asCustom(MqySuccessDialog(this)).show()
        }
    }

    override fun initData() {
        gridCells.add(mBind.f1)
        gridCells.add(mBind.f2)
        gridCells.add(mBind.f3)
        gridCells.add(mBind.f4)
        gridCells.add(mBind.f5)
        gridCells.add(mBind.f6)
        gridCells.add(mBind.f7)
        gridCells.add(mBind.f8)
        gridCells.add(mBind.f9)
        // setup must run before shuffle, and both must run before the first render.
        board.setup()
        board.shuffle()
        refreshBoard()
        appViewModel().gameEvent()
            .observe(this) {
                // Event 20 closes this screen. Event 21 only shows a message.
                if (it == 20) {
                    finish()
                }
                if (it == 21) {
                    Logger.show("敬请期待")
                }
            }
    }

    override fun finish() {
        super.finish()
        // The cell list is emptied after finishing, so a later refreshBoard would render no cells.
        gridCells.clear()
    }

    override fun initListener() {
        mBind.backAction.setOnClickListener {
            finish()
        }

        mBind.f1.setOnClickListener {
            board.tap(0, 0)
            refreshBoard()
        }
        mBind.f2.setOnClickListener {
            board.tap(0, 1)
            refreshBoard()
        }
        mBind.f3.setOnClickListener {
            board.tap(0, 2)
            refreshBoard()
        }
        mBind.f4.setOnClickListener {
            board.tap(1, 0)
            refreshBoard()
        }
        mBind.f5.setOnClickListener {
            board.tap(1, 1)
            refreshBoard()
        }
        mBind.f6.setOnClickListener {
            board.tap(1, 2)
            refreshBoard()
        }
        mBind.f7.setOnClickListener {
            board.tap(2, 0)
            refreshBoard()
        }
        mBind.f8.setOnClickListener {
            board.tap(2, 1)
            refreshBoard()
        }
        mBind.f9.setOnClickListener {
            board.tap(2, 2)
            refreshBoard()
        }

        // Restarts the puzzle by resetting and reshuffling the board, then redrawing it.
        mBind.clClick.setOnClickListener {
            board.reset()
            board.shuffle()
            refreshBoard()
        }
    }


}
