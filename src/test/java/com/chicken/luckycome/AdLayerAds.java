package com.chicken.luckycome;

import android.app.Activity;

import org.robolectric.Robolectric;

import app.ads.AdSdkManager;
import backend.BackendServer;

/** Shared set-up of the AdLayer tests: the ad config from the backend stand-in, the SDK stand-ins' settings, a host screen. */
final class AdLayerAds {
    private AdLayerAds() {
    }

    /** Resets the backend and the SDK stand-ins, serves the ad config for the channel and fetches it as the app does. */
    static void config(AppDriver driver, String channel, int forceWaterfall) {
        BackendServer.reset();
        BackendServer.setAdChannel(channel);
        BackendServer.setForceWaterfall(forceWaterfall);
        com.anythink.core.api.ATSDK.fail = false;
        com.bytedance.msdk.api.v2.GMMediationAdSdk.failLoads = false;
        com.bytedance.msdk.api.v2.GMMediationAdSdk.failNextLoads = 0;
        com.bytedance.msdk.api.v2.GMMediationAdSdk.failShows = false;
        com.bytedance.msdk.api.v2.GMMediationAdSdk.skipVideos = false;
        com.bytedance.msdk.api.v2.GMMediationAdSdk.ecpmBySlot.clear();
        com.bytedance.sdk.openadsdk.TTAdSdk.failLoads = false;
        com.bytedance.sdk.openadsdk.TTAdSdk.failNextLoads = 0;
        com.bytedance.sdk.openadsdk.TTAdSdk.skipVideos = false;
        fetch(driver);
    }

    /** Fetches the ad config as the app's start does (after the backend's ad settings changed). */
    static void fetch(AppDriver driver) {
        // The app's own config fetch from its start may still be on its way (served with the previous state).
        driver.idle(500);
        final boolean[] done = {false};
        AdSdkManager.getInstance().loadAds(new adapi.AdEventListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError("ad config: " + message);
            }
        });
        if (!driver.runUntil(() -> done[0], 5000)) throw new AssertionError("no ad config");
    }

    static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}
