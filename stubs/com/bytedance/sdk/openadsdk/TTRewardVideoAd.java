/*
 * Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTRewardVideoAd: a loaded reward video.
 * showRewardVideoAd puts a plain view with the ad's title over the activity and fires the
 * listener in the SDK's order: show, (bar click on a tap), video complete, reward verify and
 * reward arrived, close; or skip then close when TTAdSdk.skipVideos is set.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // browser-type ad: nothing is downloaded
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** eCPM of this ad in cents, as the SDK's media info reports it. */
    public String getEcpm() {
        return StandIn.ecpmOf(slot.getCodeId());
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (shown) {
            StandIn.post(() -> {
                if (l != null) {
                    l.onVideoError();
                }
            });
            return;
        }
        shown = true;
        final View view = StandIn.showOver(activity, "激励视频广告 " + slot.getCodeId(), v -> {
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
                    String name = slot.getMediaExtra() != null ? slot.getMediaExtra() : "";
                    l.onRewardVerify(true, 1, name, 0, "");
                    Bundle extra = new Bundle();
                    extra.putString("reward_name", name);
                    l.onRewardArrived(true, 0, extra);
                }
                StandIn.remove(view);
                l.onAdClose();
            }, StandIn.PLAY_MILLIS);
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }
    }
}
