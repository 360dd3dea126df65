// Stand-in for TopOn's com.anythink.rewardvideo.api.ATRewardVideoAd. load() answers on the main
// looper (onRewardedVideoAdLoaded, or onRewardedVideoAdFailed while ATSDK.fail is set); show() puts a
// full-screen ad over the activity and plays it: onRewardedVideoAdPlayStart, (a tap:
// onRewardedVideoAdPlayClicked), onRewardedVideoAdPlayEnd, onReward, onRewardedVideoAdClosed. The
// listener is read at each callback, so one set just before show() gets the show events.
package com.anythink.rewardvideo.api;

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

public class ATRewardVideoAd {
    private final Context context;
    private final String placementId;
    private ATRewardVideoExListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }

    public void load() {
        loading = true;
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (ATSDK.fail || placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onRewardedVideoAdFailed(ATSDK.noFill(placementId));
                    }
                } else {
                    ready = true;
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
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
                listener.onRewardedVideoAdPlayFailed(new AdError("4003", "ad not ready"), null);
            }
            return;
        }
        ready = false;
        final ATAdInfo info = ATAdInfo.forPlacement(placementId);
        final boolean[] playing = {true};
        final View overlay = AdOverlay.show(activity, "激励视频", info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayClicked(info);
                }
            }
        });
        if (overlay == null) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayFailed(new AdError("4004", "no activity to show in"), info);
            }
            return;
        }
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayStart(info);
                    if (ATSDK.autoClick) {
                        listener.onRewardedVideoAdPlayClicked(info);
                    }
                }
            }
        }, 0);
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                playing[0] = false;
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                }
                AdOverlay.remove(overlay);
                if (listener != null) {
                    listener.onRewardedVideoAdClosed(info);
                }
            }
        }, ATSDK.showDurationMs);
    }
}
