package com.fenvanor.gamesdk.ad.csj

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.fenvanor.base.baseApplication
import com.fenvanor.gamesdk.H5GameSdk
import com.fenvanor.gamesdk.R

/**
 * Starts the CSJ (Pangle) ad SDK with the app code of H5GameSdk.csjAdInfo and hands out its
 * manager. get() starts it first if nobody did; without an app code its loads fail.
 */
object TTAdManagerHolder {
    private var started = false

    fun init(application: Application) {
        TTAdSdk.init(
            application,
            TTAdConfig.Builder()
                .appId(H5GameSdk.csjAdInfo?.appCode ?: "")
                .appName(application.getString(R.string.app_name))
                .build()
        )
        started = true
    }

    fun get(): TTAdManager {
        if (!started) init(H5GameSdk.application ?: baseApplication)
        return TTAdSdk.getAdManager()
    }
}
