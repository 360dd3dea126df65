/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMUnifiedNativeAd: loads native ads for a slot.
 * The load answers on the main looper with as many ads as the slot asks for (at least one), each
 * titled from the slot, or fails when GMMediationAdSdk says so.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(final GMAdSlotNative slot, final GMNativeAdLoadCallback callback) {
        StandIn.post(() -> {
            AdError error = StandIn.takeLoadFailure(adUnitId);
            if (error != null) {
                if (callback != null) {
                    callback.onAdLoadedFail(error);
                }
                return;
            }
            int count = slot != null && slot.getAdCount() > 0 ? slot.getAdCount() : 1;
            boolean express = slot != null && slot.getAdStyleType() == 1;
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String title = "信息流广告 " + adUnitId + (count > 1 ? " #" + (i + 1) : "");
                GMNativeAd ad = new GMNativeAd(adUnitId, title, "来自 " + StandIn.NETWORK + " 的广告",
                        null, "查看详情", GMNativeAd.INTERACTION_TYPE_BROWSER, StandIn.ecpmOf(adUnitId));
                ad.attach(context, express, StandIn.newEcpmInfo(adUnitId));
                ads.add(ad);
            }
            if (callback != null) {
                callback.onAdLoaded(ads);
            }
        });
    }
}
