// Stand-in for TopOn's com.anythink.splashad.api.ATSplashAd. loadAd() answers on the main looper
// (onAdLoaded, or onNoAdError while ATSDK.fail is set, or onAdLoadTimeout when the load delay
// exceeds the timeout); show() puts the ad view into the container and reports onAdShow, then
// onAdDismiss when its countdown runs out (onAdClick when the view is tapped). Show events go to the
// listener held in mListener at show time (the app swaps it by reflection).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final int fetchTimeout;
    private ATSplashExListener mListener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private boolean ready;
    private boolean shown;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.context = context;
        this.placementId = placementId;
        this.mListener = listener;
        this.fetchTimeout = fetchAdTimeout;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }

    public void loadAd() {
        loading = true;
        final boolean timedOut = fetchTimeout > 0 && ATSDK.loadDelayMs > fetchTimeout;
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                ATSplashExListener l = mListener;
                if (timedOut) {
                    if (l != null) {
                        l.onAdLoadTimeout();
                    }
                } else if (ATSDK.fail || placementId == null || placementId.isEmpty()) {
                    if (l != null) {
                        l.onNoAdError(ATSDK.noFill(placementId));
                    }
                } else {
                    ready = true;
                    if (l != null) {
                        l.onAdLoaded(false);
                    }
                }
            }
        }, timedOut ? fetchTimeout : ATSDK.loadDelayMs);
    }

    public boolean isAdReady() {
        return ready && !shown;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, isAdReady());
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady() || container == null) {
            return;
        }
        shown = true;
        final ATAdInfo info = ATAdInfo.forPlacement(placementId);
        TextView view = new TextView(activity != null ? activity : context);
        view.setText("开屏广告 · " + placementId + " · eCPM " + info.getEcpm());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3A6EA5);
        view.setGravity(Gravity.CENTER);
        view.setContentDescription("topon_splash_" + placementId);
        final boolean[] dismissed = {false};
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !dismissed[0]) {
                    mListener.onAdClick(info);
                }
            }
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdShow(info);
                }
                if (ATSDK.autoClick && mListener != null) {
                    mListener.onAdClick(info);
                }
            }
        }, 0);
        ATSDK.post(new Runnable() {
            @Override
            public void run() {
                dismissed[0] = true;
                if (mListener != null) {
                    mListener.onAdDismiss(info, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER));
                }
            }
        }, ATSDK.showDurationMs);
    }
}
