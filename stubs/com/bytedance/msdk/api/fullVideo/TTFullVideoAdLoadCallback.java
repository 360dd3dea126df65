/*
 * Stand-in for GroMore's (com.bytedance.msdk) legacy TTFullVideoAdLoadCallback: result of a v1 TTFullVideoAd load.
 */
package com.bytedance.msdk.api.fullVideo;

import com.bytedance.msdk.api.AdError;

public interface TTFullVideoAdLoadCallback {
    void onFullVideoAdLoad();

    void onFullVideoCached();

    void onFullVideoLoadFail(AdError adError);
}
