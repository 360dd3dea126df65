/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMInterstitialFullAdListener: events of a shown GMInterstitialFullAd, in the
 * order the SDK fires them (show, click, video complete, reward verify, skip, close).
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {
    void onInterstitialFullShow();

    void onInterstitialFullShowFail(AdError adError);

    void onInterstitialFullClick();

    void onInterstitialFullClosed();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();

    void onAdOpened();

    void onAdLeftApplication();
}
