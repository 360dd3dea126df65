/*
 * Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTAdSdk, the SDK's entry point. The real
 * SDK can't be had here. getAdManager gives the ad manager; the public static settings below
 * steer every Pangle stand-in (failing loads, skips, eCPM per slot, the image mode of feed ads).
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTAdSdk {
    /** How many of the next loads fail (any ad type); each failed load counts one down. */
    public static volatile int failNextLoads = 0;
    /** While true every load fails, so the backup and fallback paths run. */
    public static volatile boolean failLoads = false;
    /** While true a shown video or splash is skipped by the user instead of playing to its end. */
    public static volatile boolean skipVideos = false;
    /** While true rendering an express ad fails. */
    public static volatile boolean failRenders = false;
    /** Image mode of loaded feed ads (2 small, 3 large, 4 group, 5 video). */
    public static volatile int feedImageMode = 3;
    /** eCPM (cents, as a string) per slot id; a slot not set here gets one from its id. */
    public static final Map<String, String> ecpmBySlot = new ConcurrentHashMap<>();

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
