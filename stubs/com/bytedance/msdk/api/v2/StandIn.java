/*
 * Part of the GroMore (com.bytedance.msdk) stand-in, not of the real SDK: the shared mechanics
 * of the stand-in ads (main-looper posts, load failures set on GMMediationAdSdk, the eCPM of a
 * slot, the plain view an ad shows as).
 */
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.UUID;

public final class StandIn {
    /** The network GroMore's stand-in mediates every slot to. */
    public static final String NETWORK = "pangle";

    private static Handler handler;

    private StandIn() {
    }

    public static synchronized void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    public static synchronized void postDelayed(Runnable r, long ms) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(r, ms);
    }

    /** Null when the load may go ahead, else the error it fails with. */
    public static AdError takeLoadFailure(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new AdError(AdError.ERROR_CODE_NO_AD, "ad unit id is empty");
        }
        if (GMMediationAdSdk.failLoads) {
            return new AdError(AdError.ERROR_CODE_NO_AD, "no ad fill");
        }
        synchronized (GMMediationAdSdk.class) {
            if (GMMediationAdSdk.failNextLoads > 0) {
                GMMediationAdSdk.failNextLoads--;
                return new AdError(AdError.ERROR_CODE_NO_AD, "no ad fill");
            }
        }
        return null;
    }

    /** eCPM of a slot in cents: the value set for it, else one worked out from the slot id. */
    public static String ecpmOf(String adUnitId) {
        String set = adUnitId == null ? null : GMMediationAdSdk.ecpmBySlot.get(adUnitId);
        if (set != null) {
            return set;
        }
        int h = adUnitId == null ? 0 : Math.abs(adUnitId.hashCode() % 9000);
        return String.format(java.util.Locale.US, "%.2f", (1000 + h) / 1.0);
    }

    public static GMAdEcpmInfo newEcpmInfo(String adUnitId) {
        return new GMAdEcpmInfo(NETWORK, null, adUnitId, ecpmOf(adUnitId), UUID.randomUUID().toString());
    }

    /** A plain view with the ad's title; a tap runs onClick. */
    public static TextView adView(Context context, String title, Runnable onClick) {
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundColor(Color.parseColor("#FFF3C4"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(24, 24, 24, 24);
        if (onClick != null) {
            tv.setOnClickListener(v -> onClick.run());
        }
        return tv;
    }

    /** Puts a full-screen ad view over the activity's content; null when there is no window. */
    public static View showOver(Activity activity, String title, Runnable onClick) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return null;
        }
        TextView tv = adView(activity, title, onClick);
        ((ViewGroup) content).addView(tv, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
