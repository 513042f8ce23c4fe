package com.fenvanor.youqutao

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.provider.Settings
import com.fenvanor.base.BaseApplication
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.ad.csj.CSJAdInfo
import com.fenvanor.youqutao.net.base.MyEventViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import d.b.c.l.OaidManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * The Application that the manifest names: BaseApplication's app-wide setup, and the app's own state.
 */
class App : BaseApplication() {

    companion object {
        lateinit var instance: App

        // Copied from assets/config.json by SplashActivity.
        var dChannel = ""
        var channel = ""
        var awyChannel = ""
        var versionName = ""
        var versionNameOpen = ""
        var hostD = ""
        var gameUrl = ""
        var isReplaceGameUrl = 0
        var dyGs = 0
        var dlType = 0

        /**
         * The app's server. A run may point the app at another server than config.json names with the
         * system property hosturl (the start command and the tests set it to the loopback server).
         */
        var hostUrl = ""
            set(value) {
                field = System.getProperty("hosturl") ?: value
                RetrofitUrlManager.getInstance().setGlobalDomain(field)
            }

        /** The host of the big H5 game (config.json host_d). */
        val bigGameUrl: String
            get() = hostD

        /** The audit flag: the version info's is_show == 1. */
        var isAuditPass = false

        fun setShowState(show: Boolean) {
            isAuditPass = show
        }

        val info = AppInfo
        val appInfo get() = info

        /** What the next WeChat authorisation is for: WxLoginMode.BIND (0) or WxLoginMode.LOGIN (1). */
        val wxLoginMode = WxLoginMode()

        fun setWxLoginType(type: Int) = wxLoginMode.setMode(type)
    }

    object AppInfo {
        fun channel(): String = channel
        fun currentChannel(): String = channel
        fun isAudited(): Boolean = isAuditPass
        fun isSh(): Boolean = isAuditPass
    }

    class WxLoginMode {
        var value = LOGIN
            private set

        fun setMode(mode: Int) {
            value = mode
        }

        companion object {
            const val BIND = 0
            const val LOGIN = 1
        }
    }

    /** WeChat's API, registered with the app id. */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, WX_APP_ID, false).also { it.registerApp(WX_APP_ID) }
    }

    /** The version name sent to the server: config.json's, else the package's. */
    fun versionName(): String =
        App.versionName.ifBlank { packageManager.getPackageInfo(packageName, 0).versionName ?: "" }

    override fun onCreate() {
        super.onCreate()
        instance = this
        com.sylenor.wxt.app.BaseApplication.init(this)
        // The game SDK that the game pages run on: its store, and the CSJ ad ids of the panel's videos.
        H5GameSdk.storage = MMKV.defaultMMKV()
        H5GameSdk.csjAdInfo = CSJAdInfo().apply {
            appCode = CSJ_APP_ID
            cp_ad_id = CSJ_INTERACTION_AD_ID
            video_ad_id = CSJ_VIDEO_AD_ID
        }
        H5GameSdk.init(this)
        H5GameSdk.registerAdCallback(AppAdCallback(this))
        // Tells WelcomeActivity when the network is lost or comes back.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = appViewModel.netConnectStatus.postValue(true)
            override fun onLost(network: Network) = appViewModel.netConnectStatus.postValue(false)
        })
    }
}

/** The CSJ (Pangle) ad ids of this app (placeholders). */
const val CSJ_APP_ID = "YOUR_CSJ_APP_ID"
const val CSJ_INTERACTION_AD_ID = "YOUR_CSJ_INTERACTION_AD_ID"
const val CSJ_VIDEO_AD_ID = "YOUR_CSJ_VIDEO_AD_ID"

/** WeChat's app id for this app (placeholder). */
const val WX_APP_ID = "YOUR_WX_APP_ID"

/** The app's event hub (MyEventViewModel), one for the whole app. */
val appViewModel: MyEventViewModel
    get() = App.instance.getAppViewModelProvider().get(MyEventViewModel::class.java)

@SuppressLint("HardwareIds")
fun androidId(): String =
    Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/** The stored OAID (OaidManager keeps it). */
fun oaid(): String = OaidManager.get().oaid

fun saveOaid(oaid: String) {
    OaidManager.get().oaid = oaid
}

fun wxApi(): IWXAPI = App.instance.wxApi

/** Asks WeChat for a sign-in code (user info), marked with state; false when WeChat did not take the request. */
fun sendWxAuth(state: String): Boolean =
    wxApi().sendReq(SendAuth.Req().also { it.scope = "snsapi_userinfo"; it.state = state })
