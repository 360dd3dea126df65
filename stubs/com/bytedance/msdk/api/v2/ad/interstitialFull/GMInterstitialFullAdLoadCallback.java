/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMInterstitialFullAdLoadCallback: result of loading a GMInterstitialFullAd
 * (loaded, then cached and ready to show; or failed).
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullAdLoad();

    void onInterstitialFullCached();

    void onInterstitialFullLoadFail(AdError adError);
}
