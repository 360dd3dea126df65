/*
 * Stand-in for Pangle's (com.bytedance.sdk.openadsdk) TTAdManager: makes the ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    public String getSDKVersion() {
        return "5.3.0.0-standin";
    }
}
