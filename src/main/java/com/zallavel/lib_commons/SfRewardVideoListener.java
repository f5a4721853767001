/*
 * Reward video callbacks; a skipped video gets onVideoAdSkip, not onVideoAdReward.
 */
package com.zallavel.lib_commons;

public interface SfRewardVideoListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdReward();

    void onVideoAdSkip();

    void onVideoAdFailed(String msg);
}
