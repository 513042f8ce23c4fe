/*
 * Acts as a level menu: the back button closes the screen, the first entry opens
 * XianxiaGameCenter1Activity, and the other three entries only log "暂未开通" without navigating
 * anywhere.
 */
package com.fenvanor.gamesdk.ui.activity

import android.content.Intent

import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.util.Logger
import com.fenvanor.gamesdk.R
import com.fenvanor.gamesdk.databinding.DtcfGameXxcenterActivityBinding

class XianxiaGameCenterActivity : BaseActivity<DtcfGameXxcenterActivityBinding>() {
    override fun init() {

    }

    override fun finish() {
        super.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.dtcf_game_xxcenter_activity
    }

    override fun setClickListener() {
        getBinding().backClick.setOnClickListener {
            finish()
        }
        getBinding().l1Clcik.setOnClickListener {
            startActivity(Intent(this, XianxiaGameCenter1Activity::class.java))
        }
        getBinding().l2Clcik.setOnClickListener {
            Logger.info("暂未开通")

        }
        getBinding().l3Clcik.setOnClickListener {
            Logger.info("暂未开通")

        }
        getBinding().l4Clcik.setOnClickListener {
            Logger.info("暂未开通")

        }
    }

    override fun initData() {
    }
}
