/*
 * Adapts a full-screen video ad from the ByteDance ad SDK to the FullScreenAd interface. loadAd
 * builds a report record, then either takes a cached ad from AdManager or requests one under a
 * scheduled timeout. Once an ad is held, showFullScreenAd attaches an interaction listener and
 * then shows the ad on the UI thread. That listener forwards events to the caller's listener,
 * reports each event and dismisses the adController. After a close, a further request is issued
 * with a null listener.
 */
package ad.cache.trigger;

import android.app.Activity;

import androidx.annotation.NonNull;

import adapi.FullScreenAd;
import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;
import app.ads2.AdCallbacks.FullScreenVideoListener;

import app.ads.AdSdkManager;
import app.ads2.AdManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdapter extends AdEventTracker implements FullScreenAd {

    /**
     * Filled either from AdManager's cache or by the load callback; showFullScreenAd dereferences
     * it, so it must be set before that call.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public FullScreenVideoAdapter(AdRequest adRequest, AdConfigParams adInfo, Activity activity) {
        super(adRequest, adInfo, activity, true);
    }

    @Override
    public void loadAd(InterstitialListener listener, boolean mute) {
        loadAd(listener);
    }

    @Override
    public void loadAd(@NonNull final InterstitialListener listener) {
        // Without an ad manager the caller gets error 5200 at once, and no report record or
        // timeout is created.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            listener.onError(5200, "全屏广告异常");
            return;
        }
        // The value 5 here matches the one later passed to requestAd and reportStatus.
        reportParams = AdReport.create(adRequest, 5, getSourceInfo());
        // Use a cached ad if one is available, otherwise request a new one
        fullScreenVideoAd = AdManager.getInstance().takeFullScreenVideoAd(getSourceInfo());
        if(fullScreenVideoAd != null) {
            showFullScreenAd(listener);
        } else {
            // The timeout is scheduled only on the request path; a cached ad is shown without one.
            scheduleTimeout();

            AdManager.getInstance().requestAd(adRequest, getSourceInfo(), 5, new FullScreenVideoListener() {
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    fullScreenVideoAd = ad;
                    showFullScreenAd(listener);
                }

                @Override
                public void onError(int code, final String message) {
                    // Any SDK error is forwarded to the caller as code 5200, discarding the SDK's
                    // own code.
                    if (adController != null) adController.dismiss();
                    reportMethod("QFQFullScreenVideoAd", "onError", message);
                    listener.onError(5200, message);
                }
            });
        }
    }

    private void showFullScreenAd(@NonNull final InterstitialListener listener) {
        // The interaction listener is attached before the show call is posted, so the ad shows
        // with its event forwarding already in place.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportMethod("QFQFullScreenVideoAd", "onAdShow", "");
                listener.onAdShow(null);

                if(adController != null) adController.dismiss();
                reportStatus(getSourceInfo().getChannel(), 5);
            }

            @Override
            public void onAdVideoBarClick() {
                reportMethod("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if(adController != null) {
                    adController.dismiss();
                }
                reportMethod("QFQFullScreenVideoAd", "onAdClose", "");
                listener.onAdClose(null);
                // A null listener means the result of this request is not delivered to this
                // adapter.
                AdManager.getInstance().requestAd(adRequest, getSourceInfo(), 5, null);
            }

            @Override
            public void onVideoComplete() {
                reportMethod("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                if(adController != null) {
                    adController.dismiss();
                }
                reportMethod("QFQFullScreenVideoAd", "onSkippedVideo", "");
                listener.onSkippedVideo();
            }
        });

        // Posting to the UI thread lets showFullScreenAd be called either from loadAd's thread or
        // from the load callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            }
        });
    }

    /**
     * Builds a slot for a single ad, with image size 1080 by 1920 and express view size 500 by
     * 500.
     */
    private AdSlot buildAdSlot(AdRequest adRequest, String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setNativeAdType(8)
                .setOrientation(1)
                .setUserID(adRequest.getUserId())
                .build();
    }
}
