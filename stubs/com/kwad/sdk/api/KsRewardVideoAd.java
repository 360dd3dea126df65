// Stand-in for Kuaishou's com.kwad.sdk.api.KsRewardVideoAd: shown once over the activity; plays
// onVideoPlayStart, (a tap: onAdClicked), onVideoPlayEnd, onRewardVerify, onPageDismiss.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsRewardVideoAd {
    private final long posId;
    private RewardAdInteractionListener listener;
    private boolean used;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return !used;
    }

    public int getECPM() {
        return KsAdSDK.ecpmOf(posId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (used) {
            if (listener != null) {
                listener.onVideoPlayError(40004, 0);
            }
            return;
        }
        used = true;
        final View overlay = KsAdSDK.showOverlay(activity, "快手激励视频", posId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        if (overlay == null) {
            if (listener != null) {
                listener.onVideoPlayError(40005, 0);
            }
            return;
        }
        KsAdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoPlayStart();
                }
            }
        }, 0);
        KsAdSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }
                KsAdSDK.removeOverlay(overlay);
                if (listener != null) {
                    listener.onPageDismiss();
                }
            }
        }, KsAdSDK.showDurationMs);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
