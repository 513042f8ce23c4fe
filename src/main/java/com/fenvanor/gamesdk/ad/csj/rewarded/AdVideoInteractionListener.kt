/*
 * Passes reward-video ad events on to two caller lambdas: show runs when the ad appears and close
 * runs when it is closed. All other events, including reward verification, skips and video errors,
 * are only logged, so callers get no reward or failure signal from this listener.
 */
package com.fenvanor.gamesdk.ad.csj.rewarded

import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import com.fenvanor.base.util.Logger

/**
 * show and close are vars, so they can be replaced after the listener has been handed to the ad.
 */
class AdVideoInteractionListener(var show: () -> Unit, var close: () -> Unit) :
    TTRewardVideoAd.RewardAdInteractionListener {
    override fun onAdShow() {
        Logger.log("onAdShow")
        show.invoke()
    }

    override fun onAdVideoBarClick() {
        Logger.log( "onAdVideoBarClick")
    }

    override fun onAdClose() {
        Logger.log("onAdClose")
        close.invoke()
    }

    override fun onVideoComplete() {
        Logger.log("onVideoComplete")
    }

    override fun onVideoError() {
        Logger.log("onVideoError")
    }

    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        Logger.log( "onRewardVerify $rewardVerify $rewardAmount $rewardName $errorCode $errorMsg")
    }

    override fun onSkippedVideo() {
        Logger.log( "onSkippedVideo")
    }


}
