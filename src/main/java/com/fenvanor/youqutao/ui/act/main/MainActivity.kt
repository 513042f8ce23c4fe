/*
 * Builds the main screen: a bottom navigation bar of up to four tabs, each backed by a fragment
 * that is created on first selection and then hidden or shown. initData reads the game config from
 * the intent, gives the game SDK a callback that can supply a native slide view, and removes nav
 * items based on remote config and audit state. It then picks the starting tab. Tab switches come
 * from taps, shared-view-model events and the startup code, and each one pairs showTab (the
 * fragment) with highlightNavView (the indicator). Back presses go to a shared view model, and its
 * answer drives a double-press exit. An order number starts a loop of up to three order queries.
 */
package com.fenvanor.youqutao.ui.act.main

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenvanor.base.appViewModel as baseAppViewModel
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.ext.exitApp
import com.fenvanor.base.ext.topActivity
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.service.WsService
import com.fenvanor.gamesdk.ui.fragment.DtcfGameFragment
import com.fenvanor.gamesdk.ui.fragment.MqtGameFragment
import com.fenvanor.gamesdk.ui.fragment.WebGameFragment
import com.fenvanor.gamesdk.ui.fragment.XxGameFragment
import com.fenvanor.gamesdk.utils.WebHelper
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.appViewModel
import com.fenvanor.youqutao.databinding.ActivityMainBinding
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.ui.slideview.SlideView
import com.fenvanor.youqutao.ui.slideview.SlideViewViewModel
import com.umeng.analytics.MobclickAgent
import com.sylenor.wxt.R
import com.fenvanor.base.util.Logger
import lib.app.game.callback.InteractionCallback
import d.b.c.AppConfig
import lib.app.config.remote.RemoteConfig
import lib.app.config.remote.UrlConfig
import lib.report.event.Reporter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val slideViewModel by viewModels<SlideViewViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * One fragment per web tab (0 to 3). Each is null until its tab is first shown and is reused
     * after that, so a page is loaded once per activity. removeAllFragments hides exactly these
     * four.
     */
    private var gameBoxFragment: WebGameFragment? = null
    private var redpackFragment: WebGameFragment? = null
    private var dividendsFragment: WebGameFragment? = null
    private var partnerFragment: WebGameFragment? = null
    /**
     * showTab writes gameUrl, delay and sh on this one instance before each newInstance call, so
     * its fields hold whatever the most recently created tab set.
     */
    private var gameConfig: WebGameConfigInfo? = null
    /**
     * Index n of navViews is the indicator for tab n. ignoredNavIndexes lists indicators hidden
     * for good, and highlightNavView keeps them GONE. An index can be added twice (for example 2
     * by the fh check and by the unaudited branch); contains behaves the same either way.
     */
    val navViews = arrayListOf<View>()
    val ignoredNavIndexes = arrayListOf<Int>()
    var slideView: SlideView? = null
    /**
     * Time in milliseconds of the last back press that was not handled natively. It starts at 0,
     * so the first such press only warns.
     */
    private var lastBackPressTime = 0L

    override fun getLayoutId() =
        R.layout.activity_main

    /**
     * Empties the window's view tree before the normal finish, so every view, including web views,
     * is detached at once.
     */
    override fun finish() {
        val view = window.decorView as ViewGroup
        view.removeAllViews()
        super.finish()
    }

    override fun initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor("#000000").init()

        // gameConfig stays null when the intent has no "gameInfo" extra. No tab then creates or
        // shows a web fragment.
        gameConfig = (intent.getSerializableExtra("gameInfo") as WebGameConfigInfo?)?.also {
            // return@also only skips the log when gameUrl is null; gameConfig is still assigned.
            Logger.info(it.gameUrl ?: return@also)
        }

        H5GameSdk.setInteractionCallback(object : InteractionCallback {
            override fun createView(): View? {
                // When the remote flag is off, null is returned and slideView stays null, so
                // refresh() below does nothing.
                return if (RemoteConfig.config.is_show_native_slide_view) {
                    slideView = SlideView(this@MainActivity).apply {
                        setViewModel(this@MainActivity.slideViewModel)
                        refreshData()
                    }
                    slideView
                } else null
            }

            override fun refresh() {
                slideView.let {
                    it?.refreshData()
                }
            }
        })

        // The order added here fixes the indexes used everywhere else: 0 is nav_xx, 1 nav_redpack,
        // 2 nav_fh, 3 nav_hhr.
        navViews.add(binding.rlSel01)
        navViews.add(binding.rlSel02)
        navViews.add(binding.rlSel03)
        navViews.add(binding.rlSel04)

        binding.bottomNav.visibility = View.VISIBLE

        binding.bottomNav.run {
            isItemHorizontalTranslationEnabled = true
            if ("wxt" == "day") {
                itemIconTintList = null
                binding.llSelEffect.visibility = View.VISIBLE
            } else {
                binding.llSelEffect.visibility = View.GONE
            }

            // Hiding a tab takes three steps: remove the menu item, hide its indicator, and record
            // the index so highlightNavView never shows that indicator again.
            if (!RemoteConfig.config.is_show_nav_level_fh) {
                menu.removeItem(R.id.nav_fh)
                navViews[2].visibility = View.GONE
                ignoredNavIndexes.add(2)
            }

            if (!RemoteConfig.config.isShowPartner) {
                menu.removeItem(R.id.nav_hhr)
                navViews[3].visibility = View.GONE
                ignoredNavIndexes.add(3)
            }


            // If the flavor string is in this array, only tab 0 is left: indexes 1 to 3 are
            // hidden, recorded as ignored, and tab 0 is opened.
            if (AppConfig.ONLY_SHOW_XX_TAB_ARRAY.contains("wxt")) {
                selectedItemId = R.id.nav_xx
                menu.removeItem(R.id.nav_redpack)
                navViews.forEachIndexed { index, _ ->
                    if (index != 0) {
                        navViews[index].visibility = View.GONE
                        ignoredNavIndexes.add(index)
                    }
                }
                showTab(0)
                highlightNavView(0)
            } else {
                if (!AppConfig.showXxTab) {
                    menu.removeItem(R.id.nav_xx)
                    navViews[0].visibility = View.GONE
                    ignoredNavIndexes.add(0)
                }
                // An unaudited app gets the same single-tab layout. Here the other menu items are
                // removed explicitly.
                if (!App.appInfo.isAudited()) {
                    selectedItemId = R.id.nav_xx
                    menu.removeItem(R.id.nav_redpack)
                    menu.removeItem(R.id.nav_fh)
                    menu.removeItem(R.id.nav_hhr)
                    navViews.forEachIndexed { index, _ ->
                        if (index != 0) {
                            navViews[index].visibility = View.GONE
                            ignoredNavIndexes.add(index)
                        }
                    }
                    showTab(0)
                    highlightNavView(0)
                } else {
                    // extraState chooses the starting tab. Any value outside -1 to 5 matches no
                    // branch, so initData shows no fragment. For example, 2 selects nav_fh and
                    // opens tab 2, but its indicator stays GONE if index 2 was already marked as
                    // ignored.
                    when {
                        RemoteConfig.config.extraState == -1 -> {
                            selectedItemId = R.id.nav_redpack
                            navViews[1].visibility = View.VISIBLE
                            showTab(1)
                            highlightNavView(1)
                            Log.i("rinima", "--->-1")
                        }

                        RemoteConfig.config.extraState == 0 -> {
                            selectedItemId = R.id.nav_xx
                            navViews[0].visibility = View.VISIBLE
                            Log.i("rinima", "--->0")
                            showTab(0)
                            highlightNavView(0)
                        }

                        RemoteConfig.config.extraState == 1 -> {
                            if (navViews.size >= 2) {
                                selectedItemId = R.id.nav_redpack
                                navViews[1].visibility = View.VISIBLE
                                Log.i("rinima", "--->1")
                                showTab(1)
                                highlightNavView(1)
                            }
                        }

                        RemoteConfig.config.extraState == 2 -> {
                            if (navViews.size >= 3) {
                                selectedItemId = R.id.nav_fh
                                navViews[2].visibility = View.VISIBLE
                                Log.i("rinima", "--->2")
                                showTab(2)
                                highlightNavView(2)
                            }
                        }

                        RemoteConfig.config.extraState == 3 -> {
                            if (navViews.size >= 2) {
                                Log.i("rinima", "---->3333")
                                menu.removeItem(R.id.nav_xx)
                                // Hides the first selection-effect view to match the removed
                                // nav_xx item.
                                binding.llSelEffect[0].visibility = View.GONE
                                selectedItemId = R.id.nav_redpack
                                navViews[1].visibility = View.VISIBLE
                                showTab(1)
                                highlightNavView(1)
                            }
                        }

                        RemoteConfig.config.extraState == 4 -> {
                            if (navViews.size >= 2) {
                                Log.i("rinima", "---->3333")
                                // The whole bar is hidden and tab 1 is shown without changing the
                                // selected menu item.
                                binding.bottomNav.visibility = View.GONE
                                showTab(1)
                                highlightNavView(1)
                            }
                        }

                        RemoteConfig.config.extraState == 5 -> {
                            if (navViews.size >= 2) {
                                menu.removeItem(R.id.nav_fh)
                                binding.llSelEffect[2].visibility = View.GONE
                                binding.llSelEffect[3].visibility = View.GONE
                                selectedItemId = R.id.nav_redpack
                                navViews[1].visibility = View.VISIBLE
                                showTab(1)
                                highlightNavView(1)
                            }
                        }
                    }
                }
            }
        }

        // A value of true means the press was handled natively, so nothing happens. Otherwise two
        // presses within 2000 ms exit. Example: a press at 10000 warns and stores 10000. A press
        // at 11500 exits because 12000 > 11500. A press at 12500 would only warn again.
        baseAppViewModel().nativeBackEnabled().observeEvent(this) {
            Logger.info("是否允许原生返回->${it}")
            var s: String? = null
            topActivity()?.apply {
                s = this::class.java.simpleName
            }
            Logger.info("栈顶activity :${s}")
            if (it) return@observeEvent
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                MobclickAgent.onKillProcess(this)
                exitApp()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                Logger.warn("再点击一次返回退出程序")
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }

    override fun initObserver() {
        // These shared events switch to tab 1 or tab 2 and set the matching selected item on the
        // bar so the menu agrees with the shown fragment.
        appViewModel.gameFragmentResume.observeEvent(this) {
            if (it) {
                Log.i("rinima", "--->111")
                highlightNavView(1)
                showTab(1)
                binding.bottomNav.selectedItemId = R.id.nav_redpack
            }
        }

        appViewModel.dividendsFragmentResume.observeEvent(this) {
            if (it) {
                highlightNavView(2)
                showTab(2)
                binding.bottomNav.selectedItemId = R.id.nav_fh
            }
        }

        // Blank order numbers are ignored. A new one resets the budget to 3 queries and starts a
        // polling loop.
        baseAppViewModel().orderQuery().observeEvent(this) {
            if (it.isNotBlank()) {
                orderQueryCount = 3
                mainViewModel.orderNo.value = it
                queryOrderInfo()
            }
        }

        baseAppViewModel().gameLevel().observeEvent(this) {
            Logger.debug("来自前端的游戏等级$it")

            // The level is reported only when uploading is supported and the level is exactly 40.
            if (AppConfig.SUPPORT_DY_UPLOAD && it == 40) {
                Reporter.reportGameLevel(it)
            }
        }

        mainViewModel.orderResult.observe(this) {
            parseState(it, { model ->
                if (model.status == 1) {
                    orderQueryCount = 0

                    if (AppConfig.SUPPORT_DY_UPLOAD) {
                        Logger.debug("上报支付信息")
                        try {
                            Reporter.reportPayment(
                                id = model.type,
                                skuId = model.title,
                                orderId = model.orderNo,
                                quantity = 1,
                                game = when (model.payType) {
                                    // Maps payType to a payment-channel label: 1 is platform
                                    // currency, 2 and 4 are both wechat, and any unknown code gets
                                    // a fallback label.
                                    1 -> "平台币"
                                    2, 4 -> "wechat"
                                    3 -> "alipay"
                                    5 -> "apple pay"
                                    else -> "unknow"
                                },
                                currency = "¥",
                                purchaseSuccess = true,
                                totalPrice = model.price!!.toDouble().toInt()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (model.status == 0) {
                    // Unpaid: the running loop queries again while its count lasts.
                } else {
                    // Any status other than 0 or 1 is treated as final, and polling stops.
                    orderQueryCount = 0
                }
            }, {
                // A failed query starts another loop with whatever count remains.
                queryOrderInfo()
            })
        }
    }

    /**
     * Holds the number of order polls still to run. It is 3 for a fresh order and
     * 0 once a result is final.
     */
    var orderQueryCount = 3

    // 每隔10秒查询一次订单状态，直到次数用完
    private fun queryOrderInfo() {
        // The loop runs on lifecycleScope, so destroying the activity cancels it. Example: with a
        // count of 3 and no final answer, queries run at about 10, 20 and 30 seconds and then
        // stop. If status 1 arrives after the first query, the next check sees 0 and breaks.
        lifecycleScope.launch(Dispatchers.Main) {
            while (orderQueryCount > 0) {
                delay(10000)
                // A paid answer during the wait has zeroed the count.
                if (orderQueryCount <= 0) break
                orderQueryCount--
                mainViewModel.queryOrder()
            }
        }
    }

    override fun initListener() {
        // Maps each menu item to its tab index. Returning true keeps the tapped item shown as
        // selected.
        binding.bottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.nav_xx -> {
                    highlightNavView(0)
                    showTab(0)
                }
                R.id.nav_redpack -> {
                    highlightNavView(1)
                    showTab(1)
                }
                R.id.nav_fh -> {
                    highlightNavView(2)
                    showTab(2)
                }
                R.id.nav_hhr -> {
                    highlightNavView(3)
                    showTab(3)

                }
            }
            true
        }
    }

    /**
     * The press is only posted to the shared view model. super is not called, so back never
     * finishes the activity directly; exiting goes through the nativeBackEnabled observer.
     */
    override fun onBackPressed() {
        baseAppViewModel().backPressed().postValue(true)
    }


    /**
     * Stops the socket service and clears the helper's web views before the normal teardown.
     */
    override fun onDestroy() {
        slideView?.reset()
        val isStopped = stopService(Intent(this, WsService::class.java))
        WebHelper.instance.clearWebViews()
        Logger.debug("服务是否停止 $isStopped")
        super.onDestroy()
    }

    //类似拦截系统的按钮
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is forwarded on the down event, and super.onKeyDown is skipped, so the
            // framework never starts tracking the key. Because of that, the up event does not call
            // onBackPressed a second time.
            if (event.action != KeyEvent.ACTION_UP) {
                onBackPressed()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides rather than removes, so each web fragment keeps its page. The native game fragments
     * are not touched here.
     */
    private fun removeAllFragments(
        ft: FragmentTransaction,
    ) {
        gameBoxFragment?.apply {
            ft.hide(this)
        }

        redpackFragment?.apply {
            ft.hide(this)
        }

        dividendsFragment?.apply {
            ft.hide(this)
        }

        partnerFragment?.apply {
            ft.hide(this)
        }
    }

    /**
     * These are the native games for tab 0, used when the app is unaudited, wsh_xyxstate is 1 and
     * xyx_game_id is negative: -1 is Mqt, -2 is Dtcf, -3 is Xx.
     */
    private var mqtGameFragment: MqtGameFragment? = null
    private var dtcfGameFragment: DtcfGameFragment? = null
    private var xxGameFragment: XxGameFragment? = null
    /**
     * Runs one transaction: hide every web fragment, then show the cached fragment for the tab or
     * create it capped at RESUMED. commitAllowingStateLoss lets it run even after the state has
     * been saved.
     */
    private fun showTab(tab: Int) {
        supportFragmentManager.beginTransaction().run {
            removeAllFragments(this)
            Log.i("versiontag", "----> $tab")
            when (tab) {
                0 -> {
                    // On the first visit to tab 0, the URL is chosen from the audit state.
                    // Example: with big_game_id 100 and xyx_game_id 200, "…game_id=100…" becomes
                    // "…game_id=200…". If the target text is absent, the URL is unchanged. A state
                    // of -1 uses the fallback URL. Any other value keeps the URL from the intent.
                    if (gameBoxFragment == null && gameConfig != null) {
                        if (App.appInfo.isAudited()) {
                            Log.i("versiontag", "----> 1")
                            if (RemoteConfig.config.sh_xyxstate == 1) {
                                Log.i("versiontag", "----> 2")
                                val target =
                                    "game_id=${RemoteConfig.config.big_game_id}"
                                Log.i("versiontag", target)
                                val newString =
                                    UrlConfig.getGameUrl()
                                        .replace(target, "game_id=${RemoteConfig.config.xyx_game_id}")
                                Log.i("versiontag", newString)
                                gameConfig!!.gameUrl = newString
                                Log.i("versiontag", newString)
                            } else if (RemoteConfig.config.sh_xyxstate == -1) {
                                Log.i("versiontag", "----> 3")
                                gameConfig!!.gameUrl = UrlConfig.getFallbackUrl()
                            }
                        } else {
                            Log.i("versiontag", "----> 4")
                            if (RemoteConfig.config.wsh_xyxstate == 1) {
                                Log.i("versiontag", "----> 5")
                                val target = "game_id=${RemoteConfig.config.big_game_id}"
                                Log.i("versiontag", target)
                                val newString =
                                    UrlConfig.getGameUrl()
                                        .replace(target, "game_id=${RemoteConfig.config.xyx_game_id}")
                                Log.i("versiontag", newString)
                                gameConfig!!.gameUrl = newString
                                Log.i("versiontag", newString)
                            } else if (RemoteConfig.config.wsh_xyxstate == -1) {
                                Log.i("versiontag", "----> 6")
                                gameConfig!!.gameUrl = UrlConfig.getFallbackUrl()
                            }
                        }

                        // The same condition is checked again when the tab is revisited, so the
                        // choice between a native and a web fragment depends on the remote values
                        // at each visit.
                        if (!App.appInfo.isAudited() && RemoteConfig.config.wsh_xyxstate == 1 && RemoteConfig.config.xyx_game_id.toInt() < 0) {
                            Log.i("versiontag", "----> 9")
                            if (RemoteConfig.config.xyx_game_id.toInt() == -1) {
                                mqtGameFragment = MqtGameFragment.factory.newInstance().also { f ->
                                    add(R.id.fragment_container, f, "gameBox")
                                    setMaxLifecycle(f, Lifecycle.State.RESUMED)
                                }
                            } else if (RemoteConfig.config.xyx_game_id.toInt() == -2) {
                                dtcfGameFragment =
                                    DtcfGameFragment.factory.newInstance().also { f ->
                                        add(R.id.fragment_container, f, "gameBox")
                                        setMaxLifecycle(f, Lifecycle.State.RESUMED)
                                    }
                            } else if (RemoteConfig.config.xyx_game_id.toInt() == -3) {
                                xxGameFragment =
                                    XxGameFragment.factory.newInstance().also { f ->
                                        add(R.id.fragment_container, f, "gameBox")
                                        setMaxLifecycle(f, Lifecycle.State.RESUMED)
                                    }
                            }
                            // The native games run without the bottom bar, while the web path
                            // makes it visible again.
                            binding.bottomNav.visibility = View.GONE
                        } else {
                            Log.i("versiontag", "----> 10")
                            // Tab 0's web page loads without delay.
                            gameConfig!!.delay = false
                            gameBoxFragment =
                                WebGameFragment.factory.newInstance(gameConfig!!).also { f ->
                                    add(R.id.fragment_container, f, "gameBox")
                                    setMaxLifecycle(f, Lifecycle.State.RESUMED)
                                }
                            Log.i("versiontag", UrlConfig.getFallbackUrl())
                            binding.bottomNav.visibility = View.VISIBLE
                        }
                    } else if (gameConfig != null) {
                        // Later visits reuse the fragment created earlier instead of building a
                        // new one.
                        Log.i("versiontag", "----> 11")
                        if (!App.appInfo.isAudited() && RemoteConfig.config.wsh_xyxstate == 1 && RemoteConfig.config.xyx_game_id.toInt() < 0) {
                            Log.i("versiontag", "----> 12")
                            if (RemoteConfig.config.xyx_game_id.toInt() == -1) {
                                show(mqtGameFragment!!)
                            }
                            if (RemoteConfig.config.xyx_game_id.toInt() == -2) {
                                show(dtcfGameFragment!!)
                            }
                            binding.bottomNav.visibility = View.GONE
                        } else {
                            Log.i("versiontag", "----> 13")
                            binding.bottomNav.visibility = View.VISIBLE
                            show(gameBoxFragment!!)
                            Log.i("versiontag", UrlConfig.getFallbackUrl())
                        }
                    }
                }

                // Tab 1 loads the game URL with delay on. sh is set only for an unaudited app.
                1 -> {
                    redpackFragment?.also {
                        show(it)
                        Log.i("versiontag", "2---> ${gameConfig!!.gameUrl}")
                    } ?: kotlin.run {
                        // Tabs 1 to 3 need the "gameInfo" extra. If it was absent, gameConfig
                        // is null and no fragment is made.
                        gameConfig?.also {
                            it.gameUrl = UrlConfig.getGameUrl()
                            it.delay = true

                            if (!App.appInfo.isAudited()) {
                                it.sh = true
                            }

                            redpackFragment =
                                WebGameFragment.factory.newInstance(it).also { f ->
                                    add(R.id.fragment_container, f, "game")
                                    setMaxLifecycle(f, Lifecycle.State.RESUMED)
                                }
                            Log.i("versiontag", "1---> ${it.gameUrl}")
                        }
                    }
                }

                // Tabs 2 and 3 follow the same create-once pattern with their own URLs and no
                // delay.
                2 -> {
                    dividendsFragment?.also {
                        show(it)
                    } ?: kotlin.run {
                        gameConfig?.also {
                            it.gameUrl = UrlConfig.getFhUrl()
                            it.delay = false

                            dividendsFragment =
                                WebGameFragment.factory.newInstance(it).also { f ->
                                    add(R.id.fragment_container, f, "fh")
                                    setMaxLifecycle(f, Lifecycle.State.RESUMED)
                                }
                        }
                    }
                }

                3 -> {
                    partnerFragment?.also {
                        show(it)
                    } ?: kotlin.run {
                        gameConfig?.also {
                            it.gameUrl = UrlConfig.getPartnerUrl()
                            it.delay = false
                            partnerFragment =
                                WebGameFragment.factory.newInstance(it).also { f ->
                                    add(R.id.fragment_container, f, "hhr")
                                    setMaxLifecycle(f, Lifecycle.State.RESUMED)
                                }
                        }
                    }
                }

                else -> {}
            }
            // If no branch added or showed anything, the commit only applies the hides.
            commitAllowingStateLoss()
        }
    }

    /**
     * 高亮BottomNav Item的主题色
     */
    private fun highlightNavView(index: Int) {
        // Ignored indexes stay GONE. The selected index becomes VISIBLE. All others become
        // INVISIBLE so they still take up space. Example: with ignored [2] and index 1, the result
        // is 0 INVISIBLE, 1 VISIBLE, 2 GONE, 3 INVISIBLE.
        Logger.debug("mNavSelViewList.size=${navViews.size}")
        Logger.debug("mNavIgnoreList.size=${ignoredNavIndexes.size}")
        navViews.forEachIndexed { i, view ->
            if (ignoredNavIndexes.contains(i)) {
                view.visibility = View.GONE
                return@forEachIndexed
            }
            if (i == index) {
                Logger.debug("要显示 view 的 index =$i")
                view.visibility = View.VISIBLE
            } else {
                Logger.debug("要隐藏 view 的 index =$i")
                view.visibility = View.INVISIBLE
            }
        }
    }
}
