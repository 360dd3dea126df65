/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMMediationAdSdk, the mediation SDK's entry point.
 * The real SDK can't be had here; only the members the app calls are present, plus the public
 * static settings below that steer every GroMore stand-in (failing loads, eCPM per slot, skips).
 */
package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GMMediationAdSdk {
    /** Version reported by this stand-in. */
    public static final String SDK_VERSION = "3.9.0.0-standin";

    /** How many of the next loads fail (any ad type); each failed load counts one down. */
    public static volatile int failNextLoads = 0;
    /** While true every load fails, so the backup and fallback paths run. */
    public static volatile boolean failLoads = false;
    /** While true a show fails (the show-fail callback fires instead of the show). */
    public static volatile boolean failShows = false;
    /** While true a video is skipped by the user instead of being watched to its end. */
    public static volatile boolean skipVideos = false;
    /** eCPM (in cents, as the SDK reports it) per slot id; a slot not set here gets one from its id. */
    public static final Map<String, String> ecpmBySlot = new ConcurrentHashMap<>();

    private static volatile boolean configLoaded = true;
    private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** Whether the mediation config has arrived; loads wait for it. */
    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (configCallbacks) {
            if (!configCallbacks.contains(callback)) {
                configCallbacks.add(callback);
            }
        }
        if (configLoaded) {
            StandIn.post(GMMediationAdSdk::dispatchConfigLoad);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        synchronized (configCallbacks) {
            configCallbacks.remove(callback);
        }
    }

    /**
     * Setting for tests and the host: false holds the config back (loads wait), true lets it
     * arrive and tells every registered callback.
     */
    public static void setConfigLoaded(boolean loaded) {
        configLoaded = loaded;
        if (loaded) {
            StandIn.post(GMMediationAdSdk::dispatchConfigLoad);
        }
    }

    private static void dispatchConfigLoad() {
        List<GMSettingConfigCallback> copy;
        synchronized (configCallbacks) {
            copy = new ArrayList<>(configCallbacks);
        }
        for (GMSettingConfigCallback cb : copy) {
            boolean still;
            synchronized (configCallbacks) {
                still = configCallbacks.contains(cb);
            }
            if (still) {
                cb.configLoad();
            }
        }
    }
}
