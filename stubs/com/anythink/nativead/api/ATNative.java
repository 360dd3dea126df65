// Stand-in for TopOn's com.anythink.nativead.api.ATNative: makeAdRequest() answers on the main
// looper (onNativeAdLoaded, then getNativeAd() gives the ad once; or onNativeAdLoadFail while
// ATSDK.fail is set).
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATNativeAdRenderer<CustomNativeAd> renderer;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void setAdRenderer(ATNativeAdRenderer<CustomNativeAd> renderer) {
        this.renderer = renderer;
    }

    public void makeAdRequest() {
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (ATSDK.fail || placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onNativeAdLoadFail(ATSDK.noFill(placementId));
                    }
                    return;
                }
                loaded = new NativeAd(placementId, renderer);
                if (listener != null) {
                    listener.onNativeAdLoaded();
                }
            }
        }, ATSDK.loadDelayMs);
    }

    /** The loaded ad, once; null when none is waiting. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
