/*
 * Sets a white status bar, shows a CenterPopView popup and then waits on the default EventBus for
 * a Boolean answer. Registration happens before the popup is shown, and onMessageEvent runs on the
 * main thread for any Boolean posted to the default bus. True opens SplashActivity and closes this
 * screen, while false or null only closes it. pageUrl and pageTitle are not read here.
 */
package com.fenvanor.youqutao.ui.act.welcome

import android.content.Intent

import com.fenvanor.base.base.BaseActivity
import com.fenvanor.youqutao.databinding.ActivityWebCommon2Binding
import com.fenvanor.youqutao.ui.dilaog.CenterPopView
import com.sylenor.wxt.R

import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class CommonWebActivity2 : BaseActivity<ActivityWebCommon2Binding>() {


    var pageUrl = ""
    var pageTitle = ""

    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#FFFFFF")
            .statusBarDarkFont(true)
            .init()

        EventBus.getDefault().register(this)


        com.lxj.xpopup.XPopup.Builder(this)
            .asCustom(CenterPopView(this))
            .show()
    }

    override fun finish() {
        super.finish()
        // Unregistering right after finish keeps a second answer from reaching this closing
        // screen.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also when destroyed without finish, e.g. on a configuration change.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(agreed: Boolean?) {
        // Only an explicit true counts; null behaves like false.
        if (agreed == true) {
            startActivity(
                Intent(
                    this,
                    SplashActivity::class.java
                )
            )
            finish()
        } else {
            finish()
        }
    }


    override fun getLayoutId(): Int =
        R.layout.activity_web_common2

    override fun initData() {

    }

    override fun initListener() {

    }
}
