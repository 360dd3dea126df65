package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adcallback.AdSlotConfig;
import adcallback.ResponseCallback;
import adcallback.SkipCallback;
import adapi.AdBridge;
import app.ads2.AdConfigProvider;
import app.reward.AdSlotParams;
import adcallback.AdListeners;
import app.services.ServiceManager;
import com.anythink.core.api.ATSDK;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import renbezo.sdk.core.manager.AdLoaderManager;

/** The reward video, the full-screen video and the mix by eCPM, through AdLoaderManager and the ad service. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerVideoTest {

    private final AppDriver driver = new AppDriver();

    private List<String> reward(Activity screen, String code) {
        List<String> got = new ArrayList<>();
        AdLoaderManager.loadRewardedVideoSimple(screen, code, (ok, data) -> got.add(ok + ":" + data));
        driver.runUntil(() -> !got.isEmpty(), 8000);
        return got;
    }

    @Test
    public void rewardVideoIsWatchedVerifiedAndReachesTheCaller() {
        AdLayerAds.config(driver, "csj_un", 0);
        int shown = AdConfigProvider.getShownCount(4);
        assertEquals("[true:104007]", reward(AdLayerAds.screen(), "chicken_ans_reward").toString());
        assertEquals("the show is counted", shown + 1, AdConfigProvider.getShownCount(4));
    }

    @Test
    public void skippedOrFailedVideoReachesTheCallerAsSuch() {
        AdLayerAds.config(driver, "csj_un", 0);
        GMMediationAdSdk.skipVideos = true;
        List<String> got = new ArrayList<>();
        AdLoaderManager.loadRewardedVideoSimple(AdLayerAds.screen(), "chicken_ans_reward", new SkipCallback() {
            @Override
            public void onSkip() {
                got.add("skip");
            }

            @Override
            public void onResponse(boolean success, String data) {
                got.add("response:" + success);
            }
        });
        driver.runUntil(() -> !got.isEmpty(), 8000);
        driver.idle(300);
        assertEquals("[skip]", got.toString());

        GMMediationAdSdk.skipVideos = false;
        GMMediationAdSdk.failLoads = true;
        assertEquals("[false:null]", reward(AdLayerAds.screen(), "chicken_npguide_reward").toString());
    }

    /** csj / csj_un / top_un: the position loads through the network the backend's config names, and only through it. */
    @Test
    public void rewardVideoLoadsThroughTheChannelOfTheAdConfig() {
        String[] channels = {"csj", "csj_un", "top_un"};
        for (int i = 0; i < channels.length; i++) {
            AdLayerAds.config(driver, channels[i], 0);
            String code = "reward_video";
            ATSDK.fail = !"top_un".equals(channels[i]);
            GMMediationAdSdk.failLoads = !"csj_un".equals(channels[i]);
            TTAdSdk.failLoads = !"csj".equals(channels[i]);
            assertTrue(channels[i], reward(AdLayerAds.screen(), code).get(0).startsWith("true"));
            ATSDK.fail = GMMediationAdSdk.failLoads = TTAdSdk.failLoads = false;
            switch (channels[i]) {
                case "csj": TTAdSdk.failLoads = true; break;
                case "csj_un": GMMediationAdSdk.failLoads = true; break;
                default: ATSDK.fail = true;
            }
            assertEquals(channels[i] + " failing", "[false:null]", reward(AdLayerAds.screen(), "np_reward").toString());
        }
        ATSDK.fail = false;
    }

    /** A failed load with backup on retries once on the platform's backup slot (Pangle); without backup it fails. */
    @Test
    public void failedLoadFallsBackToTheBackupSlot() {
        AdLayerAds.config(driver, "csj_un", 0);
        Activity screen = AdLayerAds.screen();
        GMMediationAdSdk.failNextLoads = 1;
        List<String> got = new ArrayList<>();
        AdLoaderManager.loadRewardedVideo(screen, new AdSlotConfig().setAdCode("checkin_multiple_reward").setAutoBackup(true),
                (ok, data) -> got.add(ok + ""));
        driver.runUntil(() -> !got.isEmpty(), 8000);
        assertEquals("[true]", got.toString());
        assertEquals(0, GMMediationAdSdk.failNextLoads);

        GMMediationAdSdk.failNextLoads = 1;
        got.clear();
        AdLoaderManager.loadRewardedVideo(screen, new AdSlotConfig().setAdCode("checkin_multiple_reward"),
                (ok, data) -> got.add(ok + ""));
        driver.runUntil(() -> !got.isEmpty(), 8000);
        assertEquals("[false]", got.toString());
    }

    /** A preloaded ad is shown without a new load, and only once. */
    @Test
    public void cachedAdIsServedOnce() {
        AdLayerAds.config(driver, "csj_un", 0);
        Activity screen = AdLayerAds.screen();
        AdBridge bridge = adapi.AdConfigManager.getInstance().getAdBridge(screen);
        List<String> preload = new ArrayList<>();
        bridge.loadReward("chicken_ext_reward", new AdBridge.Callback() {
            @Override
            public void onSuccess() {
                preload.add("ok");
            }

            @Override
            public void onError(int code, String message) {
                preload.add("error");
            }
        });
        driver.runUntil(() -> !preload.isEmpty(), 5000);
        assertEquals("[ok]", preload.toString());
        assertTrue(bridge.getEcpm(4, "chicken_ext_reward").isSuccess());

        GMMediationAdSdk.failLoads = true;
        assertEquals("served from the cache", "true", reward(screen, "chicken_ext_reward").get(0).split(":")[0]);
        assertFalse(bridge.getEcpm(4, "chicken_ext_reward").isSuccess());
        assertEquals("used up", "[false:null]", reward(screen, "chicken_ext_reward").toString());
    }

    /** A cached ad older than 50 minutes is dropped (the cache reads the app's clock). */
    @Test
    @Config(instrumentedPackages = "ad.cache.trigger")
    public void cachedAdExpiresAfterFiftyMinutes() {
        AdLayerAds.config(driver, "csj_un", 0);
        Activity screen = AdLayerAds.screen();
        AdBridge bridge = adapi.AdConfigManager.getInstance().getAdBridge(screen);
        List<String> preload = new ArrayList<>();
        bridge.loadReward("chicken_getfoddernow_reward", new AdBridge.Callback() {
            @Override
            public void onSuccess() {
                preload.add("ok");
            }

            @Override
            public void onError(int code, String message) {
                preload.add("error");
            }
        });
        driver.runUntil(() -> !preload.isEmpty(), 5000);
        driver.advance(49 * 60 * 1000L);
        assertTrue(bridge.getEcpm(4, "chicken_getfoddernow_reward").isSuccess());
        driver.advance(60 * 1000L);
        assertFalse(bridge.getEcpm(4, "chicken_getfoddernow_reward").isSuccess());
        GMMediationAdSdk.failLoads = true;
        assertEquals("[false:null]", reward(screen, "chicken_getfoddernow_reward").toString());
    }

    @Test
    public void fullScreenVideoPlaysToItsCloseForTheCaller() {
        AdLayerAds.config(driver, "top_un", 0);
        List<String> got = new ArrayList<>();
        AdLoaderManager.loadFullScreenVideo(AdLayerAds.screen(), "full_video", (ok, data) -> got.add(ok + ""));
        driver.runUntil(() -> !got.isEmpty(), 8000);
        assertEquals("[true]", got.toString());
    }

    /** The ad service's mix shows whichever of reward and full-screen bids the higher eCPM. */
    @Test
    public void mixShowsTheHigherEcpm() {
        AdLayerAds.config(driver, "csj_un", 0);
        // GroMore slots (positions no other test loads): rewards 104005 and 104004, full-screens 105021 and 105022
        GMMediationAdSdk.ecpmBySlot.put("104005", "9000.00");
        GMMediationAdSdk.ecpmBySlot.put("105021", "100.00");
        assertEquals("[true:104005]", mix("chicken_npgetfoddernow_reward", "splash_fullscreen"));
        AdLayerAds.config(driver, "csj_un", 0);
        GMMediationAdSdk.ecpmBySlot.put("104004", "100.00");
        GMMediationAdSdk.ecpmBySlot.put("105022", "9000.00");
        assertEquals("[true:105022]", mix("chicken_getfoddernow_reward", "splash2_fullscreen"));
    }

    private String mix(String rewardCode, String fullScreenCode) {
        List<String> got = new ArrayList<>();
        ServiceManager.getAdService().loadNativeAd(new AdSlotParams(AdLayerAds.screen()).setLabelAndSlot(rewardCode, fullScreenCode),
                new AdListeners.AdListener() {
                    @Override
                    public void onResponse(boolean isSuccess, String token) {
                        got.add(isSuccess + ":" + token);
                    }
                });
        driver.runUntil(() -> !got.isEmpty(), 10000);
        return got.toString();
    }
}
