/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMFullVideoAd: one 全屏视频 ad for a slot. loadAd
 * answers on the main looper (failing when GMMediationAdSdk says so); a show puts a plain view
 * with the ad's title over the activity, and after a short play fires the listener in the SDK's
 * order: show, (click on a tap), video complete, close; or skip then close when
 * GMMediationAdSdk.skipVideos is set.
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends TTLoadBase {
    /** How long a shown video plays before it ends, in ms. */
    public static final long PLAY_MILLIS = 300;

    private final Activity activity;
    private GMAdSlotFullVideo slot;
    private GMFullVideoAdListener listener;
    private GMAdEcpmInfo showEcpm;
    private View shownView;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, final GMFullVideoAdLoadCallback callback) {
        this.slot = adSlot;
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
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

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showFullAd(Activity showActivity) {
        final Activity target = showActivity != null ? showActivity : activity;
        final GMFullVideoAdListener l = listener;
        if (!isReady() || GMMediationAdSdk.failShows) {
            final String why = isReady() ? "show failed" : "ad is not ready";
            StandIn.post(() -> {
                if (l != null) {
                    l.onFullVideoAdShowFail(new AdError(AdError.ERROR_CODE_SHOW_FAIL, why));
                }
            });
            return;
        }
        ready = false;
        showEcpm = bestEcpm;
        shownView = StandIn.showOver(target, "全屏视频广告 " + adUnitId, () -> {
            if (l != null) {
                l.onFullVideoAdClick();
            }
        });
        StandIn.post(() -> {
            if (l != null) {
                l.onFullVideoAdShow();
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
                    l.onFullVideoAdClosed();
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
