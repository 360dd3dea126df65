/*
 * Stand-in for GroMore's (com.bytedance.msdk) legacy v1 TTRewardAd: preloads one 激励视频 ad for a slot.
 * The load answers on the main looper (failing when GMMediationAdSdk says so); once cached the ad
 * is ready.
 */
package com.bytedance.msdk.api.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.StandIn;

public class TTRewardAd extends TTLoadBase {
    private final Activity activity;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        StandIn.post(() -> {
            AdError error = StandIn.takeLoadFailure(adUnitId);
            if (error != null) {
                if (callback != null) {
                    callback.onRewardVideoLoadFail(error);
                }
                return;
            }
            bestEcpm = StandIn.newEcpmInfo(adUnitId);
            ready = true;
            if (callback != null) {
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }
}
