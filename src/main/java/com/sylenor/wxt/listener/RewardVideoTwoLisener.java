package com.sylenor.wxt.listener;

/**
 * The answer to GdtADUtils.requestRewardAd: the video was watched to its end, or its ad was clicked.
 */
public interface RewardVideoTwoLisener {
    void playCompletion();

    void onADClick();
}
