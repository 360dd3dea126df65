/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMNativeAdListener: events of a self-rendered
 * native ad after it was bound to the app's views.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
