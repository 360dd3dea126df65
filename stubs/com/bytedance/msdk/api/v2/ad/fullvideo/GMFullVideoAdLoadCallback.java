/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMFullVideoAdLoadCallback: result of loading a GMFullVideoAd
 * (loaded, then cached and ready to show; or failed).
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdLoadCallback {
    void onFullVideoAdLoad();

    void onFullVideoCached();

    void onFullVideoLoadFail(AdError adError);
}
