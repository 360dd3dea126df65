/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMInterstitialFullAd: one 插全屏 ad for a slot. loadAd
 * answers on the main looper (failing when GMMediationAdSdk says so); a show puts a plain view
 * with the ad's title over the activity, and after a short play fires the listener in the SDK's
 * order: show, (click on a tap), video complete, close; or skip then close when
 * GMMediationAdSdk.skipVideos is set.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends TTLoadBase {
    /** How long a shown video plays before it ends, in ms. */
    public static final long PLAY_MILLIS = 300;

    private final Activity activity;
    private GMAdSlotInterstitialFull slot;
    private GMInterstitialFullAdListener listener;
    private GMAdEcpmInfo showEcpm;
    private View shownView;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, final GMInterstitialFullAdLoadCallback callback) {
        this.slot = adSlot;
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = StandIn.takeLoadFailure(adUnitId);
            if (error != null) {
                if (callback != null) {
                    callback.onInterstitialFullLoadFail(error);
                }
                return;
            }
            bestEcpm = StandIn.newEcpmInfo(adUnitId);
            ready = true;
            if (callback != null) {
                callback.onInterstitialFullAdLoad();
                callback.onInterstitialFullCached();
            }
        });
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showAd(Activity showActivity) {
        final Activity target = showActivity != null ? showActivity : activity;
        final GMInterstitialFullAdListener l = listener;
        if (!isReady() || GMMediationAdSdk.failShows) {
            final String why = isReady() ? "show failed" : "ad is not ready";
            StandIn.post(() -> {
                if (l != null) {
                    l.onInterstitialFullShowFail(new AdError(AdError.ERROR_CODE_SHOW_FAIL, why));
                }
            });
            return;
        }
        ready = false;
        showEcpm = bestEcpm;
        shownView = StandIn.showOver(target, "插全屏广告 " + adUnitId, () -> {
            if (l != null) {
                l.onInterstitialFullClick();
            }
        });
        StandIn.post(() -> {
            if (l != null) {
                l.onInterstitialFullShow();
            }
            StandIn.postDelayed(() -> {
                if (l != null) {
                    if (GMMediationAdSdk.skipVideos) {
                        l.onSkippedVideo();
                    } else {
                        l.onVideoComplete();
                    }
                }
                StandIn.remove(shownView);
                if (l != null) {
                    l.onInterstitialFullClosed();
                }
            }, PLAY_MILLIS);
        });
    }

    /** eCPM of the ad being shown; null before a show. */
    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public String getAdNetworkRitId() {
        GMAdEcpmInfo info = showEcpm != null ? showEcpm : bestEcpm;
        return info != null ? info.getAdNetworkRitId() : adUnitId;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        StandIn.remove(shownView);
    }
}
