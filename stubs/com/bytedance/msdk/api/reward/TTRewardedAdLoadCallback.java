/*
 * Stand-in for GroMore's (com.bytedance.msdk) legacy TTRewardedAdLoadCallback: result of a v1 TTRewardAd load.
 */
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onRewardVideoLoadFail(AdError adError);
}
