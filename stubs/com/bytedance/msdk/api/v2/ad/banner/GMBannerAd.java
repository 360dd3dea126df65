/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMBannerAd: one banner for a slot. loadAd answers on
 * the main looper (failing when GMMediationAdSdk says so); getBannerView gives a plain view with
 * the ad's title, which counts as shown once it sits in a container; a tap is a click.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.StandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends TTLoadBase {
    private final Activity activity;
    private GMBannerAdListener listener;
    private View bannerView;
    private boolean shown;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = StandIn.takeLoadFailure(adUnitId);
            if (error != null) {
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
                return;
            }
            bestEcpm = StandIn.newEcpmInfo(adUnitId);
            ready = true;
            bannerView = StandIn.adView(activity, "横幅广告 " + adUnitId, () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            if (callback != null) {
                callback.onAdLoaded();
            }
        });
    }

    /** The banner's view; null before a load succeeded. It counts as shown once it has a parent. */
    public View getBannerView() {
        if (bannerView != null && !shown) {
            StandIn.post(() -> {
                if (shown || destroyed || bannerView.getParent() == null) {
                    return;
                }
                shown = true;
                if (listener == null) {
                    return;
                }
                if (GMMediationAdSdk.failShows) {
                    listener.onAdShowFail(new AdError(AdError.ERROR_CODE_SHOW_FAIL, "show failed"));
                } else {
                    listener.onAdShow();
                }
            });
        }
        return bannerView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown ? bestEcpm : null;
    }

    public void destroy() {
        destroyed = true;
        StandIn.remove(bannerView);
    }
}
