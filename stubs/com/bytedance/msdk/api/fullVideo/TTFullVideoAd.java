/*
 * Stand-in for GroMore's (com.bytedance.msdk) legacy v1 TTFullVideoAd: preloads one 全屏视频 ad for a slot.
 * The load answers on the main looper (failing when GMMediationAdSdk says so); once cached the ad
 * is ready.
 */
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.StandIn;

public class TTFullVideoAd extends TTLoadBase {
    private final Activity activity;

    public TTFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void loadFullAd(AdSlot adSlot, final TTFullVideoAdLoadCallback callback) {
        StandIn.post(() -> {
            AdError error = StandIn.takeLoadFailure(adUnitId);
            if (error != null) {
                if (callback != null) {
                    callback.onFullVideoLoadFail(error);
                }
                return;
            }
            bestEcpm = StandIn.newEcpmInfo(adUnitId);
            ready = true;
            if (callback != null) {
                callback.onFullVideoAdLoad();
                callback.onFullVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }
}
