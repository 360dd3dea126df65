/*
 * Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTSplashAd: a loaded splash. Its view is a
 * plain view with the ad's title; once the view sits in a container it reports onAdShow, and after
 * the display time onAdTimeOver (or onAdSkip when TTAdSdk.skipVideos is set); a tap is a click.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final String codeId;
    private final View splashView;
    private AdInteractionListener listener;
    private boolean shown;

    TTSplashAd(Context context, String codeId) {
        this.codeId = codeId;
        this.splashView = StandIn.adView(context, "开屏广告 " + codeId, v -> {
            if (listener != null) {
                listener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_BROWSER);
            }
        });
    }

    public View getSplashView() {
        StandIn.post(this::showIfAttached);
        return splashView;
    }

    private void showIfAttached() {
        if (shown || splashView.getParent() == null) {
            return;
        }
        shown = true;
        if (listener != null) {
            listener.onAdShow(splashView, TTAdConstant.INTERACTION_TYPE_BROWSER);
        }
        StandIn.postDelayed(() -> {
            if (listener == null) {
                return;
            }
            if (TTAdSdk.skipVideos) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }, StandIn.PLAY_MILLIS);
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // browser-type ad: nothing is downloaded
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
