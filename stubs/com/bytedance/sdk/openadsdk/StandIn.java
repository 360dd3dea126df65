/*
 * Part of the Pangle (com.bytedance.sdk.openadsdk) stand-in, not of the real SDK: main-looper
 * posts, load failures set on TTAdSdk, the eCPM of a slot and the plain views ads show as.
 */
package com.bytedance.sdk.openadsdk;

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

final class StandIn {
    static final int ERROR_NO_AD = 20001;
    static final long PLAY_MILLIS = 300;
    private static Handler handler;

    private StandIn() {
    }

    static synchronized void post(Runnable r) {
        postDelayed(r, 0);
    }

    static synchronized void postDelayed(Runnable r, long ms) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(r, ms);
    }

    /** Null when the load may go ahead, else why it fails. */
    static String takeLoadFailure(AdSlot slot) {
        if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            return "code id is empty";
        }
        if (TTAdSdk.failLoads) {
            return "no ad fill";
        }
        synchronized (TTAdSdk.class) {
            if (TTAdSdk.failNextLoads > 0) {
                TTAdSdk.failNextLoads--;
                return "no ad fill";
            }
        }
        return null;
    }

    static String ecpmOf(String codeId) {
        String set = codeId == null ? null : TTAdSdk.ecpmBySlot.get(codeId);
        if (set != null) {
            return set;
        }
        int h = codeId == null ? 0 : Math.abs(codeId.hashCode() % 9000);
        return String.format(java.util.Locale.US, "%.2f", (1000 + h) / 1.0);
    }

    static TextView adView(Context context, String title, View.OnClickListener onClick) {
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundColor(Color.parseColor("#DDEEFF"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(24, 24, 24, 24);
        if (onClick != null) {
            tv.setOnClickListener(onClick);
        }
        return tv;
    }

    static View showOver(Activity activity, String title, View.OnClickListener onClick) {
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

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
