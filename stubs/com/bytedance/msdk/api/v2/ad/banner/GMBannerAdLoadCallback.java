/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMBannerAdLoadCallback: result of loading a banner.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
