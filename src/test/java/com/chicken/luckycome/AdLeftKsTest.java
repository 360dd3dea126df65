package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.kwad.sdk.api.KsAdSDK;
import renbezo.sdk.core.manager.AdLoaderManager;

/** Positions the ad config serves on channel "ks" load and show through Kuaishou (RewardVideoManager, KsFullScreenAdManager). */
@RunWith(RobolectricTestRunner.class)
public class AdLeftKsTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        KsAdSDK.fail = false;
    }

    private String reward(Activity screen, String code, String overlay) {
        List<String> got = new ArrayList<>();
        boolean[] seen = {false};
        AdLoaderManager.loadRewardedVideoSimple(screen, code, (ok, data) -> got.add(ok + ":" + data));
        driver.runUntil(() -> {
            seen[0] |= AppDriver.texts(screen).contains(overlay);
            return !got.isEmpty();
        }, 8000);
        return got + (seen[0] ? " shown" : " not shown");
    }

    /** The Kuaishou reward video plays over the screen, its reward is verified; the slot is loaded again for the next show. */
    @Test
    public void ksRewardVideoShowsAndServesTheNextShowToo() {
        AdLayerAds.config(driver, "ks", 0);
        KsAdSDK.fail = false;
        Activity screen = AdLayerAds.screen();
        // chicken_ans_reward is the 7th position: Kuaishou slot 7 + type 4 + 007
        assertEquals("[true:74007] shown", reward(screen, "chicken_ans_reward", "快手激励视频 · 74007"));
        driver.idle(300);
        assertEquals("[true:74007] shown", reward(screen, "chicken_ans_reward", "快手激励视频 · 74007"));
    }

    @Test
    public void ksLoadFailureReachesTheCaller() {
        AdLayerAds.config(driver, "ks", 0);
        KsAdSDK.fail = true;
        assertEquals("[false:null] not shown", reward(AdLayerAds.screen(), "chicken_npguide_reward", "快手激励视频 · 74008"));
    }

    @Test
    public void ksFullScreenVideoPlaysToItsClose() {
        AdLayerAds.config(driver, "ks", 0);
        KsAdSDK.fail = false;
        Activity screen = AdLayerAds.screen();
        List<String> got = new ArrayList<>();
        boolean[] seen = {false};
        AdLoaderManager.loadFullScreenVideo(screen, "full_video", (ok, data) -> got.add(ok + ""));
        driver.runUntil(() -> {
            seen[0] |= AppDriver.texts(screen).stream().anyMatch(t -> t.startsWith("快手全屏视频") && t.endsWith("75023"));
            return !got.isEmpty();
        }, 8000);
        assertEquals("[true]", got.toString());
        assertTrue("shown by Kuaishou", seen[0]);
    }
}
