/*
 * Builds ad-slot requests for interaction, reward-video and full-screen ads and hands each one to
 * the ad SDK with a listener object that carries the caller's lambdas. Every public load method
 * wraps the Activity in a WeakReference, gets a loader through createTTAdNative, and passes that
 * same weak reference to its listener instead of the Activity itself. Slot ids come from
 * H5GameSdk.csjAdInfo, a literal or the caller, and reward requests also carry H5GameSdk.userId,
 * read at call time.
 */
package com.fenvanor.gamesdk.ad.csj

import android.app.Activity

import com.fenvanor.gamesdk.H5GameSdk
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

import common.base.game.util.ScreenMetrics

import java.lang.ref.WeakReference

import me.jessyan.autosize.utils.ScreenUtils

object AdUtils {
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Asks the shared manager for any needed permissions, then creates a loader for the Activity;
     * the Activity read from the reference may already be null if it was collected.
     */
    private fun createTTAdNative(activity: WeakReference<Activity>): TTAdNative {

        val mTTAdManager: TTAdManager = TTAdManagerHolder.get()


        mTTAdManager.requestPermissionIfNecessary(activity.get())
        //创建TTAdNative对象
        return mTTAdManager.createAdNative(activity.get())
    }

    fun destroy() {
        mTTAd?.destroy()
    }
    fun initNativeInteractionAd(
        act: Activity,
        show: () -> Unit,
        error: () -> Unit,
        close: () -> Unit
    ) {
        val mActivity = WeakReference(act)

        val screenWidth =
                ScreenUtils.getScreenSize(mActivity.get()).get(0)
        // If csjAdInfo is null, the code id is null; the request asks for a single ad with an
        // accepted express size of 300 by 450.
        val slotBuilder= AdSlot.Builder()
                .setCodeId(H5GameSdk.csjAdInfo?.cp_ad_id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(300f,450f)
        val tt= slotBuilder.build()

        createTTAdNative(mActivity).loadInteractionExpressAd(
            tt,
            InitNativeInteractionAdListener(error, mActivity, close, show)
        )
    }

    fun initRewardVideoAd(
        act: Activity,
        show: () -> Unit,
        error: () -> Unit,
        close: () -> Unit
    ) {
        // The reward name, the amount of 3070 and the orientation are fixed here; only the slot id
        // and the user id come from H5GameSdk.
        val adSlot = AdSlot.Builder()
            .setCodeId(H5GameSdk.csjAdInfo?.video_ad_id)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("demoGold")
            .setRewardAmount(3070)    //奖励的数量
            .setUserID(H5GameSdk.userId)
            .setMediaExtra("Android")//设置的扩展字段值
            .setDownloadType(0)//下载类型
            .setOrientation(TTAdConstant.VERTICAL).build()


        val mActivity = WeakReference(act)
        createTTAdNative(mActivity).loadRewardVideoAd(
            adSlot,
            InitRewardVideoAdListener(error, show, close, mActivity)
        )


    }


    fun loadNewFullScreenVideoAd(act: Activity, callBack: (Boolean) -> Unit, closeCallBack: () -> Unit) {
        val mActivity = WeakReference(act)

        val adWidth =
                ScreenUtils.getScreenSize(mActivity.get()).get(0).toFloat()

        // The height adds the status bar to the reported screen height: 2160 px plus 60 px gives
        // 2220 px, which pxToDp then converts along with the width.
        val adHeight: Float = (ScreenUtils.getScreenSize(mActivity.get()).get(1).toFloat()
                + (ScreenUtils.getStatusBarHeight()))//广告高为像素

        val adSlot: AdSlot =
            AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID")//修改为自己的ID
                .setExpressViewAcceptedSize(ScreenMetrics.pxToDp(act, adWidth).toFloat(), ScreenMetrics.pxToDp(act, adHeight).toFloat())
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()

        //请求广告
        createTTAdNative(mActivity).loadFullScreenVideoAd(adSlot, LoadNewFullScreenVideoListener(
                callBack,
                closeCallBack,
                mActivity))
    }


    /**
     * This overload takes a slot id, reward name and amount from the caller. num must parse as an
     * Int, so "" or "3.5" throws NumberFormatException while the slot is being built, before any
     * request is sent.
     */
    fun initRewardVideoAd(
        act: Activity,
        showCallBack: () -> Unit,
        closeCallBack: () -> Unit,
        id: String?,
        name: String?,
        num: String
    ) {
        val mActivity = WeakReference(act)

        val adWidth =
                ScreenUtils.getScreenSize(mActivity.get()).get(0).toFloat()

        val adHeight: Float = (ScreenUtils.getScreenSize(mActivity.get()).get(1).toFloat()
                + (ScreenUtils.getStatusBarHeight()))//广告高为像素

        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(id)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(
                ScreenMetrics.pxToDp(
                    act,
                    adWidth
                ), ScreenMetrics.pxToDp(act, adHeight)
            )
            .setRewardName(name)
            .setRewardAmount(num.toInt())    //奖励的数量
            .setUserID(H5GameSdk.userId)
            .setMediaExtra("Android")
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // Its listener gets only the show and close callbacks, unlike the overload above, which
        // also takes an error callback.
        createTTAdNative(mActivity).loadRewardVideoAd(
            adSlot,
            InitRewardVideoAdListener2(showCallBack, closeCallBack, mActivity)
        )
    }


}
