/*
 * Hosts the H5 game in a WebGameFragment and relays back presses, payment checks and game-level
 * events between the game SDK and the app's shared view models. initView installs an
 * InteractionCallback so the SDK can embed a native SlideView, opens the game, and handles the
 * base view model's answer to each back press, which onBackPressed and onKeyDown request. A web
 * URL event starts order polling, and orderQueryCount is shared by that observer, the
 * queryOrderInfo loop and the orderResult observer, which zeroes it on any final status. onDestroy
 * tears down the slide view, the WsService and the cached web views.
 */
package com.fenvanor.youqutao.ui.act.main

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.appViewModel as baseAppViewModel
import com.fenvanor.base.ext.exitApp
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.service.WsService
import com.fenvanor.gamesdk.ui.fragment.WebGameFragment
import com.fenvanor.gamesdk.utils.WebHelper
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.appViewModel
import com.fenvanor.youqutao.databinding.ActivityMainYwqBinding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.ui.slideview.SlideView
import com.fenvanor.youqutao.ui.slideview.SlideViewViewModel
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import com.sylenor.wxt.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.fenvanor.base.util.Logger
import lib.app.game.callback.InteractionCallback
import d.b.c.AppConfig
import lib.app.config.remote.RemoteConfig
import d.b.c.l.OaidManager
import lib.app.config.remote.UrlConfig
import lib.report.event.Reporter

class YwqMainActivity : BaseActivity<ActivityMainYwqBinding>() {


    /**
     * hideAllFragments hides whichever of these is non-null before a switch, so a fragment that
     * exists but is not chosen stays hidden.
     */
    var redpackGameFragment: WebGameFragment? = null
    var gameFragment: WebGameFragment? = null
    var secondGameFragment: WebGameFragment? = null
    var thirdGameFragment: WebGameFragment? = null

    var gameConfig: WebGameConfigInfo? = null


    var slideView: SlideView? = null

    /**
     * Time in ms of the last false native-back answer; it is 0 until the first one, so the first
     * answer never exits.
     */
    private var lastBackPressTime: Long = 0L

    private val slideViewModel: SlideViewViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    private val navSelViewList = ArrayList<View>()
    private val navIgnoreList = ArrayList<Int>()

    private fun hideAllFragments(transaction: FragmentTransaction) {
        redpackGameFragment?.let { transaction.hide(it) }
        gameFragment?.let { transaction.hide(it) }
        secondGameFragment?.let { transaction.hide(it) }
        thirdGameFragment?.let { transaction.hide(it) }
    }

    /**
     * Order polls still to run. A new order number resets it to 3, and any returned status but
     * unpaid (0) sets it to 0.
     */
    private var orderQueryCount = 3
    /**
     * Runs on the main thread in lifecycleScope, so the loop is cancelled with the activity. With
     * a count of 3 it queries at about 10, 20 and 30 seconds, then stops; each call to this method
     * launches a separate loop on the same counter.
     */
    fun queryOrderInfo() {

        lifecycleScope.launch(Dispatchers.Main) {
            if (orderQueryCount <= 0) return@launch
            delay(10 * 1000L)
            // Checked after each wait too: a paid answer during it has zeroed the count.
            while (orderQueryCount > 0) {
                orderQueryCount--
                mainViewModel.queryOrder()
                if (orderQueryCount <= 0) {
                    break
                }
                delay(10 * 1000L)
            }
        }
    }


    /**
     * Hides every existing game fragment, then adds gameFragment on the first call with a config
     * built here, or shows the existing one on later calls.
     */
    private fun switchFragment(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        hideAllFragments(transaction)

        // The URL carries the current channel and, in its android_id parameter, the value from
        // OaidManager.
        fun assembleBaseJumpUrl(): String {

            return "${UrlConfig.baseUrl}/makemoney2/user/online?game_id=5024&channel=${App.info.channel()}&android_id=${OaidManager.get_instnace().oaid}"
        }

        // The config is created once and kept, so the fields set below stay on it for later reads
        // of gameConfig.
        if (gameConfig == null) {
            gameConfig = WebGameConfigInfo()
        }

        if (gameFragment == null) {
            gameConfig!!.run {

                gameUrl = assembleBaseJumpUrl()
                delay = true
                // sh is set to true only when isSh() is false; otherwise the config keeps its own
                // default.
                if (!App.info.isSh()) {
                    sh = true
                }

            }
            gameFragment = WebGameFragment.factory.newInstance(gameConfig!!)
            transaction.add(R.id.fragment_container, gameFragment!!, "game")
            // Caps the new fragment at RESUMED, so it may reach the resumed state inside this
            // container.
            transaction.setMaxLifecycle(gameFragment!!, Lifecycle.State.RESUMED)

        } else {
            transaction.show(gameFragment!!)
        }

        // Commits even after state has been saved; if the activity is then recreated, this change
        // is not restored.
        transaction.commitAllowingStateLoss()

    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor("#000000").init()
        // Each createView call makes a new SlideView when the remote flag is on and stores it in
        // slideView, so refresh here and reset in onDestroy act on the latest one; with the flag
        // off the SDK gets null.
        H5GameSdk.setInteractionCallback(object :
            InteractionCallback {
            override fun createView(): View? {
                return if (RemoteConfig.config.is_show_native_slide_view) {
                    slideView = SlideView(this@YwqMainActivity)
                    slideView!!.setViewModel(slideViewModel)
                    slideView!!.refreshData()

                    slideView


                } else
                    null
            }

            override fun refresh() {
                slideView?.refreshData()
            }
        })




        navSelViewList.add(binding.rlSel01)
        navSelViewList.add(binding.rlSel02)
        navSelViewList.add(binding.rlSel03)
        navSelViewList.add(binding.rlSel04)

        // The last assignment wins, so the bottom navigation starts hidden even though its
        // listener and selected item are still set elsewhere.
        binding.bottomNav.visibility = View.VISIBLE
        binding.bottomNav.visibility = View.GONE

        switchFragment(1)
        updateNavSelection(1)

        // For a false answer, a second false answer within 2000 ms exits the app: answers at 0 and
        // 1500 ms give 2000 > 1500 and exit, while answers at 0 and 2500 ms do not. A true answer
        // leaves the stored time unchanged.
        baseAppViewModel().nativeBackResult().observeEvent(this) {
            Logger.debug("是否允许原生返回->$it")
            val currentActivity = com.fenvanor.base.ext.currentActivity()
            Logger.debug("栈顶activity :" + currentActivity?.javaClass?.simpleName)


            if (!it) {
                if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    MobclickAgent.onKillProcess(this)
                    exitApp()
                } else {
                    // 未双击返回，显示提示信息，更新按键时继续
                    Logger.warn("再点击一次返回退出程序")
                }
                lastBackPressTime = System.currentTimeMillis()
            }

        }

    }

    override fun finish() {
        (window.decorView as ViewGroup).removeAllViews()
        super.finish()
    }

    override fun initObserver() {
        appViewModel.run {

            gameFragmentResume.observeEvent(this@YwqMainActivity) {

                if (it) {
                    Log.i("rinima", "--->111")
                    updateNavSelection(1)
                    switchFragment(1)
                    binding.bottomNav.selectedItemId = R.id.nav_redpack
                }

            }

            dividendsFragmentResume.observeEvent(this@YwqMainActivity) {
                if (it) {
                    updateNavSelection(2)
                    switchFragment(2)
                    binding.bottomNav.selectedItemId = R.id.nav_fh
                }

            }
        }

        baseAppViewModel().run {

            webUrlReceived().observeEvent(this@YwqMainActivity) {
                // Each new order number restores three polls even if an earlier loop is still
                // waiting; that loop and the new one then share the count.
                if (it.isNotBlank()) {
                    //调单
                    orderQueryCount = 3
                    mainViewModel.orderNo.value = it
                    queryOrderInfo()
                }

            }
            gameLevelChanged().observeEvent(this@YwqMainActivity) {
                Logger.info("来自前端的游戏等级${it}")
                //游戏等级变化
                if (AppConfig.SUPPORT_DY_UPLOAD && it != null && it == 40) {
                    // Only level 40 is reported, and only while upload support is on; every other
                    // level is just logged.
                    Reporter.reportGameLevel(it)
                }
            }

        }

        // orderResult holds the reply to mainViewModel.queryOrder(). The first block reads the
        // order status; the second restarts polling, which starts a loop only while the count is
        // above zero.
        mainViewModel.orderResult.observe(this) {
            parseState(
                it,
                {
                    // Status 1 stops polling and, with upload on, reports the payment; status 0
                    // leaves the loop polling, and every other status stops it too.
                    when (it.status) {
                        1 -> {
                            orderQueryCount = 0
                            AppConfig.SUPPORT_DY_UPLOAD.also { upload ->
                                if (upload) {
                                    Logger.info("上报支付信息")
                                    try {
                                        // The price string is parsed to Double and truncated, so
                                        // "12.8" reports 12. A null or unparsable price throws and
                                        // is caught below, so only the report is skipped, and
                                        // polling has already stopped.
                                        Reporter.reportPayment(
                                            it.type,
                                            it.title,
                                            it.orderNo,
                                            1,
                                            when {
                                                it.payType == 1 -> "平台币"
                                                it.payType == 2 || it.payType == 4 -> "wechat"
                                                it.payType == 3 -> "alipay"
                                                it.payType == 5 -> "apple pay"
                                                else -> "unknow"
                                            },
                                            "¥",
                                            true,
                                            it.price!!.toDouble().toInt()
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        0 -> {
                            // Unpaid: the running loop queries again while its count lasts.
                        }

                        else -> {
                            orderQueryCount = 0
                        }
                    }

                },
                {
                    queryOrderInfo()
                }
            )

        }


    }

    override fun initListener() {
        // Each item updates the highlight and calls switchFragment; nav_xx uses highlight 0 and
        // the other items 1 to 3. Returning true marks the item as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_redpack -> {
                    updateNavSelection(1)
                    switchFragment(1)

                }

                R.id.nav_fh -> {
                    updateNavSelection(2)
                    switchFragment(2)
                }

                R.id.nav_hhr -> {
                    updateNavSelection(3)

                    switchFragment(3)
                }

                R.id.nav_xx -> {

                    updateNavSelection(0)
                    switchFragment(0)
                }

            }
            true
        }
    }

    /**
     * Does not call super, so the activity does not close here; it only posts a back request to
     * the base view model, which is delivered on the main thread later.
     */
    override fun onBackPressed() {

        baseAppViewModel().backPressed().postValue(true)

    }

    override fun onDestroy() {

        slideView?.reset()

        // stopService returns whether a running WsService was stopped, and that result is only
        // logged.
        val stopService = stopService(Intent(this, WsService::class.java))
        WebHelper.getInstanceLazy().clearWebViews()
        Logger.info("服务是否停止 $stopService")
        super.onDestroy()

    }


    /**
     * A back key event that is not the key-up is sent to onBackPressed, and false is returned so
     * the event is reported as not handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            //重写要执行的操作
            onBackPressed()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_ywq
    }


    /**
     * Shows the view at index and sets the rest to INVISIBLE so they keep their space; indices
     * listed in navIgnoreList become GONE. For example, index 1 shows only rlSel02.
     */
    private fun updateNavSelection(index: Int) {
        Logger.info("mNavSelViewList.size=" + navSelViewList.size)
        Logger.info("mNavIgnoreList.size=" + navIgnoreList.size)
        navSelViewList.forEachIndexed { ix, view ->
            if (navIgnoreList.contains(ix)) {
                view.visibility = View.GONE
            } else if (ix == index) {
                Logger.info("要显示 view 的 index =$ix")
                view.visibility = View.VISIBLE
            } else {
                Logger.info("要隐藏 view 的 index =$ix")

                view.visibility = View.INVISIBLE
            }
        }
    }
}
