/*
 * Stand-in for GroMore's (com.bytedance.msdk) GMMediationAdSdk, the mediation SDK's entry point.
 * The real SDK can't be had here; only the members the app calls are present.
 */
package com.bytedance.msdk.api.v2;

public class GMMediationAdSdk {
    /** Version reported by this stand-in. */
    public static final String SDK_VERSION = "3.9.0.0-standin";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
