// Stand-in for the Kuaishou ad SDK entry class com.kwad.sdk.api.KsAdSDK (not served by any
// registry). Loads answer on the main looper for the position id asked for; shows put a full-screen
// ad over the activity and play it out.
package com.kwad.sdk.api;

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

public class KsAdSDK {

    /** When true every load fails (onError), so the callers' fallbacks run. */
    public static volatile boolean fail = false;

    /** When false getLoadManager() returns null, as the real SDK does before init. */
    public static volatile boolean available = true;

    public static volatile long loadDelayMs = 50;
    public static volatile long showDurationMs = 1000;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager.Impl();
    private static volatile boolean started;

    public static boolean init(Context context, Object config) {
        started = true;
        return true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static KsLoadManager getLoadManager() {
        return available ? LOAD_MANAGER : null;
    }

    static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** eCPM in cents (the unit Kuaishou reports), derived from the position id. */
    static int ecpmOf(long posId) {
        return 500 + (int) (Math.abs(posId) % 9500);
    }

    static View showOverlay(Activity activity, String label, long posId, View.OnClickListener onClick) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        TextView view = new TextView(activity);
        view.setText(label + " · " + posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xE0FF5000);
        view.setGravity(Gravity.CENTER);
        view.setContentDescription("ks_ad_" + posId);
        view.setOnClickListener(onClick);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void removeOverlay(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
