/*
 * Keeps process-wide SDK state in one singleton: ad config, identity strings, storage, callbacks
 * and flags that other code reads and writes directly. init stores the Application and starts both
 * ad SDKs, and configureHost rewrites the API base URL.
 */
package com.fenvanor.gamesdk

import android.app.Application
import android.graphics.Bitmap

import com.fenvanor.gamesdk.ad.csj.CSJAdInfo
import com.fenvanor.gamesdk.ad.csj.TTAdManagerHolder
import com.fenvanor.gamesdk.ad.ylh.YLHAdInfo
import com.fenvanor.gamesdk.service.WsService
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.tencent.mmkv.MMKV

import common.base.game.callback.AdCallback
import lib.app.game.callback.InteractionCallback
import common.base.game.util.ApiConfig

object H5GameSdk {
    var application: Application? = null
    var adType = ADType.CSJAD
    var csjAdInfo: CSJAdInfo? = null
    var ylhAdInfo: YLHAdInfo? = null
    var extraText = ""
    var appId = ""
    var appKey = ""
    var keys = arrayOf<String>()
    var userId = ""
    var storage: MMKV? = null
    var wsService: WsService?= null
    var sdkVersion = ""
    var channel = 0
    var channelName = ""
    var hostUrl=""
    var enabled=false
    var adCallback: AdCallback? = null
    /**
     * init reads ylhAdInfo and channel when it runs, so set them before calling it; later changes
     * do not reach these ad SDK calls.
     */
    fun init(application: Application){
        this.application = application
        //穿山甲广告初始化
        TTAdManagerHolder.init(application)
        //广点广告初始化
        GDTAdSdk.init(application, ylhAdInfo?.appCode)
        GlobalSetting.setChannel(channel)
    }

    //将http的sdk地址换成https的h5地址
    fun configureHost(hostUr: String) {
        if (hostUr.contains("http://v3.sdk")) {
            ApiConfig.setBaseUrl(hostUr.replace("http://v3.sdk", "https://v3.h5"))
        } else {
            ApiConfig.setBaseUrl(hostUr.replace("http://v4.sdk", "https://v4.h5"))
        }
    }

    fun registerAdCallback(callback: AdCallback) {
        adCallback = callback
    }

    fun setInteractionCallback(callback: InteractionCallback) {
        this.callback = callback
    }

    var callback: InteractionCallback? = null
    /**
     * The setter gets a different JVM name because its default name, setReady, would clash with
     * the explicit setReady function below.
     */
    @set:JvmName("updateReady") var isReady=false
    fun setReady(ready: Boolean) { isReady = ready }
    var appLogoBitmap:Bitmap?=null

    enum class ADType {
        CSJAD,
        YLHAD
    }

}
