/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMSplashAd: one splash ad for a slot. loadAd answers
 * on the main looper; while the mediation config has not arrived it serves the Pangle fallback
 * slot given with the request (as the SDK does), and it fails when GMMediationAdSdk says so.
 * showAd puts a plain view with the ad's title into the container, fires onAdShow, and after the
 * display time onAdDismiss (or onAdSkip when GMMediationAdSdk.skipVideos is set); a tap is a click.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends TTLoadBase {
    /** How long a shown splash stays before it is dismissed, in ms. */
    public static final long SHOW_MILLIS = 300;

    private final Activity activity;
    private GMSplashAdListener listener;
    private GMAdEcpmInfo showEcpm;
    private String servedSlot;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void loadAd(GMAdSlotSplash slot, final PangleNetworkRequestInfo fallback, final GMSplashAdLoadCallback callback) {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            String slotId = adUnitId;
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (fallback == null || fallback.getAdNetworkSlotId() == null) {
                    if (callback != null) {
                        callback.onAdLoadTimeout();
                    }
                    return;
                }
                slotId = fallback.getAdNetworkSlotId();
            }
            AdError error = StandIn.takeLoadFailure(slotId);
            if (error != null) {
                if (callback != null) {
                    callback.onSplashAdLoadFail(error);
                }
                return;
            }
            servedSlot = slotId;
            bestEcpm = StandIn.newEcpmInfo(slotId);
            ready = true;
            if (callback != null) {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        final GMSplashAdListener l = listener;
        if (!ready || container == null || GMMediationAdSdk.failShows) {
            StandIn.post(() -> {
                if (l != null) {
                    l.onAdShowFail(new AdError(AdError.ERROR_CODE_SHOW_FAIL, ready ? "show failed" : "ad is not ready"));
                }
            });
            return;
        }
        ready = false;
        showEcpm = bestEcpm;
        final View view = StandIn.adView(container.getContext(), "开屏广告 " + servedSlot, () -> {
            if (l != null) {
                l.onAdClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(() -> {
            if (l != null) {
                l.onAdShow();
            }
            StandIn.postDelayed(() -> {
                if (destroyed) {
                    return;
                }
                if (l != null) {
                    if (GMMediationAdSdk.skipVideos) {
                        l.onAdSkip();
                    } else {
                        l.onAdDismiss();
                    }
                }
            }, SHOW_MILLIS);
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        destroyed = true;
    }
}
