// Stand-in for the TopOn (AnyThink) SDK entry class com.anythink.core.api.ATSDK; the real SDK is not
// served by any registry. Ads "load" after a short post on the main looper for the placement asked
// for, report an eCPM, and show into the activity or container they are given.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {

    /** When true every load fails (onNoAdError / ...LoadFail), so the callers' fallbacks run. */
    public static volatile boolean fail = false;

    /** When true a shown ad is clicked once while it plays, as a user would. */
    public static volatile boolean autoClick = false;

    /** Delay of a load result on the main looper, in ms. */
    public static volatile long loadDelayMs = 50;

    /** How long a shown ad stays before it plays out / closes, in ms. */
    public static volatile long showDurationMs = 1000;

    /** Network firm the mediation "fills" from (15 = Pangle in TopOn's firm ids). */
    public static volatile int networkFirmId = 15;

    private static final Map<String, Double> ECPMS = new HashMap<>();
    private static volatile boolean initialized;
    private static String appId;

    public static void init(Context context, String id, String key) {
        appId = id;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppId() {
        return appId;
    }

    /** Fixes the eCPM a placement bids with (tests and the start command may set it). */
    public static synchronized void setEcpm(String placementId, double ecpm) {
        ECPMS.put(placementId, ecpm);
    }

    /** The eCPM the placement bids with: the one set, else one derived from the placement id. */
    public static synchronized double ecpmOf(String placementId) {
        Double set = ECPMS.get(placementId);
        if (set != null) {
            return set;
        }
        int h = placementId == null ? 0 : placementId.hashCode() & 0x7fffffff;
        return 5.0 + (h % 9500) / 100.0;
    }

    /** Runs on the main looper after the delay. */
    public static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    public static AdError noFill(String placementId) {
        return new AdError("4001", "no fill for placement " + placementId + " (ATSDK.fail)");
    }
}
