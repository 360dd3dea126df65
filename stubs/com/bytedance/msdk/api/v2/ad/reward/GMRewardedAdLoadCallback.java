/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMRewardedAdLoadCallback: result of loading a GMRewardAd
 * (loaded, then cached and ready to show; or failed).
 */
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onRewardVideoLoadFail(AdError adError);
}
