/*
 * Serves as a menu screen. Its back button closes it, and the first entry opens Mqy1GameActivity.
 * The second and third entries only show the same fixed message through Logger.show.
 */
package com.fenvanor.gamesdk.ui.activity

import android.content.Intent
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.util.Logger
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.databinding.ActivityMqyGameBinding

class MqyGameActivity : BaseActivity<ActivityMqyGameBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_mqy_game
    override fun initView() {

    }

    override fun initData() {

    }

    override fun finish() {
        super.finish()
    }

    override fun initListener() {
        mBind.backAction.setOnClickListener {
            finish()
        }
        // Starts the puzzle on top of this menu without finishing it, so back from the puzzle
        // returns here.
        mBind.m1Click.setOnClickListener {
            startActivity(Intent(this,Mqy1GameActivity::class.java))
        }
        mBind.m2Click.setOnClickListener {
            Logger.show("敬请期待")
        }
        mBind.m3Click.setOnClickListener {
            Logger.show("敬请期待")
        }
    }
}
