// Stand-in for TopOn's com.anythink.interstitial.api.ATInterstitial (used by the app for interstitial
// and full-screen video). load() answers on the main looper (onInterstitialAdLoaded, or
// onInterstitialAdLoadFail while ATSDK.fail is set); show() puts a full-screen ad over the activity:
// onInterstitialAdShow, onInterstitialAdVideoStart, (a tap: onInterstitialAdClicked),
// onInterstitialAdVideoEnd, onInterstitialAdClose.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdOverlay;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialExListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void load() {
        loading = true;
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (ATSDK.fail || placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onInterstitialAdLoadFail(ATSDK.noFill(placementId));
                    }
                } else {
                    ready = true;
                    if (listener != null) {
                        listener.onInterstitialAdLoaded();
                    }
                }
            }
        }, ATSDK.loadDelayMs);
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, ready);
    }

    public void show(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onInterstitialAdVideoError(new AdError("4003", "ad not ready"));
            }
            return;
        }
        ready = false;
        final ATAdInfo info = ATAdInfo.forPlacement(placementId);
        final View overlay = AdOverlay.show(activity, "全屏视频", info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInterstitialAdClicked(info);
                }
            }
        });
        if (overlay == null) {
            if (listener != null) {
                listener.onInterstitialAdVideoError(new AdError("4004", "no activity to show in"));
            }
            return;
        }
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdShow(info);
                    listener.onInterstitialAdVideoStart(info);
                    if (ATSDK.autoClick) {
                        listener.onInterstitialAdClicked(info);
                    }
                }
            }
        }, 0);
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdVideoEnd(info);
                }
                AdOverlay.remove(overlay);
                if (listener != null) {
                    listener.onInterstitialAdClose(info);
                }
            }
        }, ATSDK.showDurationMs);
    }
}
