/*
 * Runs the startup screen, which fetches configuration in a fixed chain before leaving for another
 * screen. Outside the "ywq_awy" channel, onResume loads version info, and its success stores
 * config, may start the socket service and loads the system notice. The notice result either stops
 * at a dialog or loads the web config, and that result picks the login screen or the game screen
 * with a stored URL. Every failure goes through retry, which draws on one counter shared by all
 * three requests, and each success refills it. The "ywq_awy" channel skips the chain and opens
 * YwqMainActivity after one second.
 */
package com.fenvanor.youqutao.ui.act.welcome

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvanor.base.base.BaseActivity
import com.fenvanor.base.jsonApi
import com.fenvanor.base.view.TipsDialog
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.bean.WebGameConfigInfo
import com.fenvanor.gamesdk.service.WsService
import com.fenvanor.youqutao.App
import com.fenvanor.youqutao.appViewModel
import com.fenvanor.youqutao.databinding.ActivityWelcomeBinding
import com.fenvanor.youqutao.ext.mmkv
import com.fenvanor.youqutao.ext.parseState
import com.fenvanor.youqutao.net.model.NoticeBean
import com.fenvanor.youqutao.net.model.VersionInfoBean
import com.fenvanor.youqutao.net.model.WebConfigBean
import com.fenvanor.youqutao.net.state.ResultState
import com.fenvanor.youqutao.ui.act.login.LoginActivity
import com.fenvanor.youqutao.ui.act.main.MainActivity
import com.fenvanor.youqutao.ui.act.main.YwqMainActivity
import com.fenvanor.youqutao.ui.widget.SysNotificationDialog
import com.google.gson.internal.LinkedTreeMap
import com.sylenor.wxt.R
import app.core.base.tools.CacheCleaner
import app.core.base.widget.LoadingDialog
import com.fenvanor.base.util.Logger
import d.b.c.AppConfig
import common.core.game.store.GameConfigStore
import common.core.game.store.LoginStore
import common.core.game.store.TimeUtils
import com.permissionx.guolindev.PermissionX
import com.blankj.utilcode.util.GsonUtils
import common.util.android.tools.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt

/**
 * CancelAdapt excludes this activity from AutoSize screen adaptation.
 */
class WelcomeActivity :
    BaseActivity<ActivityWelcomeBinding>(),
    CancelAdapt{
    /**
     * The three dialogs are created in init(), so nothing may touch them before init() has run.
     */
    private lateinit var mLoadingDialog: LoadingDialog
    private lateinit var mTipsDialog: TipsDialog
    private lateinit var sysNotificationDialog: SysNotificationDialog

    /**
     * Retries left for whichever request failed last; the version, notice and web config steps all
     * share it, and each of their successes sets it back to RETRY_REQUEST_COUNT.
     */
    private var retryRequestCount = RETRY_REQUEST_COUNT

    override fun layoutId(): Int
        = R.layout.activity_welcome
    override fun initData() {
    }

    override fun init() {
        StatusBarUtils.setStatusBar(this, false)
        mLoadingDialog = LoadingDialog(this)
        mTipsDialog = TipsDialog(this)
        sysNotificationDialog = SysNotificationDialog(this)
        Log.i("rinimadebug",App.channel)

        // This channel check matches the one in onResume, so exactly one of the two startup paths
        // runs.
        if (App.channel=="ywq_awy") {
            lifecycleScope.launch {
                delay(1000)
                openYwqMainActivity()
            }
        }


    }

    override fun initObserver() {
        appViewModel.netConnectStatus.observeInActivity(this){
            onNetworkChanged(it)
        }
        viewModel.getVersionInfoResult().observe(this){
            onVersionResult(it)
        }
        viewModel.getWebConfigResult().observe(this){
            onWebConfigResult(it)
        }
        viewModel.getSysNoticeResult().observe(this){
            onNoticeResult(it)
        }

    }

    /**
     * Runs on every resume, so coming back to this screen starts the chain again from version
     * info.
     */
    override fun onResume() {
        super.onResume()


        if (App.channel!="ywq_awy"){
            mLoadingDialog.showLoading("初始化中...")
            viewModel.loadVersionInfo()
        }
    }

    /**
     * A blank URL opens the login screen at once; otherwise the game screen opens after one second
     * with the URL in a WebGameConfigInfo extra. finish() in both branches keeps this screen out
     * of the back stack.
     */
    private fun goNextActivity(url: String = "") {
        Logger.info("to login activity gameUrl=$url")
        if (url.isBlank()) {
          startActivity(Intent(this, LoginActivity::class.java))
          finish()
        } else {//直接跳转
            lifecycleScope.launch {
                delay(1000L)
                val info = WebGameConfigInfo()
                info.gameUrl = url
                info.autoCleanCache = false
                info.needReference = true
                info.referer = "http://www.v3.sdk.game-portal.example"
                val intent = Intent(this@WelcomeActivity, MainActivity::class.java)
                intent.putExtra("gameInfo", info)
                startActivity(intent)
                finish()
            }

        }
    }

    /**
     * Restarts the app from its launcher intent after 500 ms; FLAG_ACTIVITY_CLEAR_TOP clears
     * activities above the launcher one if it is already in the task.
     */
    private fun reLaunch(){
        lifecycleScope.launch {
            delay(500)
            val launchIntent: Intent = packageManager.getLaunchIntentForPackage(
                application.packageName)!!
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(launchIntent)
        }
    }

    /**
     * Waits one second, then runs block while retries remain. Starting from 3, three failures in a
     * row re-run requests three times and the fourth shows the restart or exit dialog. A success
     * in between refills the count.
     */
    private fun retry(block: suspend () -> Unit) {
        lifecycleScope.launch {
            delay(1000)
            if (retryRequestCount > 0) {
                retryRequestCount--
                Logger.debug("retryRequestCount->$retryRequestCount")
                block.invoke()
            } else {
                // onNetworkChanged treats this dialog being shown as the sign that the retries ran
                // out.
                mTipsDialog.showTips("网络连接异常,请重启或退出App,稍后重试~", false, "重启", "退出",
                    { reLaunch() }, { finish() })
            }
        }


    }

    fun startWsService(){
        WsService.setWebEnabled(true)
        val wsServiceIntent = Intent(this, WsService::class.java)
        // From Android 8.0 a background start needs startForegroundService, and the service must
        // then call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(wsServiceIntent)
        } else {
            startService(wsServiceIntent)
        }
    }

    /**
     * The permission callback ignores the result, so YwqMainActivity opens whether or not storage
     * access was granted.
     */
    fun openYwqMainActivity() {
        PermissionX.init(this)
            .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            .request { _, _, _ ->
                val info = WebGameConfigInfo()
                info.gameUrl = ""
                info.autoCleanCache = false
                info.needReference = true
                info.referer = "http://www.v3.sdk.game-portal.example"
                val intent =
                    Intent(this@WelcomeActivity, YwqMainActivity::class.java)
                intent.putExtra("gameInfo", info)
                startActivity(intent)
                finish()
            }
    }


    private fun handleVersionInfo(bean: VersionInfoBean){
            mLoadingDialog.dismiss()
            App.setShowState(bean.is_show == 1)
            // The !! operators make a missing extra or big_game_id throw here instead of storing
            // partial config.
            val extra = bean.extra!!
            GameConfigStore.setBigGameId(extra.big_game_id!!)
            GameConfigStore.setExtra(extra)
            H5GameSdk.setReady(extra.is_show_native_slide_view)
            val lastUrl = GameConfigStore.getLastUrl()
            val lastLoginTime = GameConfigStore.getLastLoginTime()
            // && binds tighter than ||, so the cached game URL info is dropped when the game URL
            // changed, or when a forced re-login has a time different from the one stored.
            if (lastUrl != App.gameUrl || extra.forcedReLogin && extra.lastForcedReLoginTime != lastLoginTime) {
                mmkv.remove("GAME_URL_INFO")
                GameConfigStore.setLastUrl(App.gameUrl)
                GameConfigStore.setLastLoginTime(extra.lastForcedReLoginTime)
            }

            Logger.debug("1如果审核通过 ${App.isAuditPass} ---不含特殊包 ${!AppConfig.ONLY_SHOW_XX_TAB_ARRAY.contains("wxt")}")

            // The long connection starts only if the server sets is_show to 1, the tab array lacks
            // "wxt" and a non-blank base value is stored.
            if (bean.is_show == 1 && !AppConfig.ONLY_SHOW_XX_TAB_ARRAY.contains("wxt") && GameConfigStore.base.value.isNotBlank()) {
                //开始建立长连接
                startWsService()
            }
            // A stored login bean restores the session and the game host; without one, any cached
            // game URL info is removed as well.
            val loginBean = GameConfigStore.loginBean
            if (loginBean != null) {
                LoginStore.saveLoginInfo(loginBean)
                //设置网页游戏域名
                H5GameSdk.configureHost(App.bigGameUrl)
            } else {
                mmkv.remove("GAME_URL_INFO")
            }
            // Success refills the retries before the next step of the chain, the system notice.
            retryRequestCount = RETRY_REQUEST_COUNT
            viewModel.loadSysNotice()
    }


    private fun onNetworkChanged(connected: Boolean) {
        if (connected){
            // A showing tips dialog means the retries ran out, so a restored connection restarts
            // the chain from version info, with its retries again.
            if (mTipsDialog.isShowing) {
                mTipsDialog.dismiss()
                retryRequestCount = RETRY_REQUEST_COUNT
                viewModel.loadVersionInfo()
            }
            Logger.debug("有网络")
        }else{
            Logger.debug("无网络")
        }
    }


    private fun onVersionResult(state: ResultState<VersionInfoBean>) {
        parseState(state, {
            Log.i("versiontag", "" + GsonUtils.toJson(it))
            handleVersionInfo(it)
        }, { retry { viewModel.loadVersionInfo() } })
    }

    private fun onWebConfigResult(state: ResultState<WebConfigBean>) {
        parseState(state, {
            // A changed web version clears the cache and the saved game URL info before the new
            // version is stored.
            if (GameConfigStore.webVersion != it.sdk_web_version){
                //如果网页版本号不一样重置缓存
                CacheCleaner.clearCache()
                mmkv.remove("GAME_URL_INFO")
            }
            GameConfigStore.setWebVersion(it.sdk_web_version)
            retryRequestCount = RETRY_REQUEST_COUNT
            val loginTime = GameConfigStore.loginTime
            val past = System.currentTimeMillis() - loginTime
            Logger.info("上次登录时间->${TimeUtils.formatTime(loginTime, "yyyy-MM-dd HH:mm:ss")}")
            Logger.info("距离上次登录时间->${TimeUtils.formatDuration(past)}")
            // 86390000 ms is ten seconds short of 24 hours, and a login time of 0 counts as no
            // login. A login one hour ago with a non-blank loginUrl opens the game with that URL.
            // A null or blank URL, or an older login, opens the login screen.
            if (loginTime != 0L && past < 86390000L) { //检测登录是否过期
                val url: String? = LoginStore.loginUrl
                if (url != null) { //跳转登录界面
                    Logger.info("跳转登录页面")
                    if (url.isBlank()) {
                        goNextActivity()
                    } else {
                        goNextActivity(url)
                    }
                    return@parseState
                }
            }
            goNextActivity()
        },{ retry { viewModel.loadWebConfig() } } )
    }

    private fun onNoticeResult(state: ResultState<Any>) {
        parseState(state, {
            retryRequestCount = RETRY_REQUEST_COUNT
            // Only a Gson LinkedTreeMap is read as a notice; it is turned back into JSON and
            // parsed as NoticeBean, and any other payload goes straight on to web config.
            if (it is LinkedTreeMap<*,*>){
               val jsonString = jsonApi.toJson(it)
                Log.i("notice",jsonString)
                try {
                    val bean: NoticeBean = jsonApi.fromJson(jsonString, NoticeBean::class.java)
                    if (bean.status == 1) {
                        // A type 1 notice's OK button closes the app, so startup stops here; other
                        // active notices go on to web config when their callback runs.
                        if (bean.type == 1) {
                            sysNotificationDialog.show(
                                title = bean.title,
                                content = bean.content,
                                showOkButton = true, okCallBack = { finish() }
                            )
                        } else {
                            sysNotificationDialog.show(
                                false,
                                bean.title,
                                bean.content,
                                true,
                                { viewModel.loadWebConfig() }
                            )
                        }
                    } else viewModel.loadWebConfig() // a notice not in force does not stop startup
                } catch (e: Exception) {
                    // A notice that fails to parse does not block startup; the chain goes on to
                    // web config.
                    e.printStackTrace()
                    viewModel.loadWebConfig()
                }
            }else{
                viewModel.loadWebConfig()
            }
        }, { retry { viewModel.loadSysNotice() } })

    }

    private val viewModel: WelcomeViewModel by viewModels()
    companion object{
        // Upper limit for retryRequestCount, restored after each successful step.
        const val RETRY_REQUEST_COUNT = 3
    }
}
