/*
 * Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTFullScreenVideoAd: a loaded full-screen
 * video. showFullScreenVideoAd puts a plain view with the ad's title over the activity and fires
 * the listener in the SDK's order: show, (bar click on a tap), video complete, close; or skip
 * then close when TTAdSdk.skipVideos is set.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // browser-type ad: nothing is downloaded
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public String getEcpm() {
        return StandIn.ecpmOf(slot.getCodeId());
    }

    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (shown) {
            return;
        }
        shown = true;
        final View view = StandIn.showOver(activity, "全屏视频广告 " + slot.getCodeId(), v -> {
            if (l != null) {
                l.onAdVideoBarClick();
            }
        });
        StandIn.post(() -> {
            if (l == null) {
                StandIn.remove(view);
                return;
            }
            l.onAdShow();
            StandIn.postDelayed(() -> {
                if (TTAdSdk.skipVideos) {
                    l.onSkippedVideo();
                } else {
                    l.onVideoComplete();
                }
                StandIn.remove(view);
                l.onAdClose();
            }, StandIn.PLAY_MILLIS);
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
