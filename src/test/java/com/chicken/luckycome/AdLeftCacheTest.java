package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.AdCacheUtil;
import cn.evrizo.raise_chicken_lib.guide.ChickenGuideActivity;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import renbezo.sdk.core.manager.AdLoaderManager;

/** AdCacheUtil preloads really load into the ad cache, and the next show of the position takes the cached ad. */
@RunWith(RobolectricTestRunner.class)
public class AdLeftCacheTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        GMMediationAdSdk.failLoads = false;
    }

    /** The chicken guide preloads its reward video; played later with the network failing, it comes from the cache, once. */
    @Test
    public void guidePreloadsItsVideoAndTheShowTakesIt() {
        AdLayerAds.config(driver, "csj_un", 0);
        String code = "chicken_npguide_reward";
        Activity guide = Robolectric.buildActivity(ChickenGuideActivity.class).setup().get();
        assertTrue("preloaded", driver.runUntil(() -> AdCacheUtil.isVideoAdCached(guide, code), 5000));
        assertFalse("a position the config lacks is not cached", AdCacheUtil.isVideoAdCached(guide, "no_such_reward"));

        GMMediationAdSdk.failLoads = true;
        Activity screen = AdLayerAds.screen();
        assertEquals("[true]", reward(screen, code));
        driver.idle(300);
        assertFalse(AdCacheUtil.isVideoAdCached(screen, code));
        assertEquals("used up", "[false]", reward(screen, code));
    }

    private String reward(Activity screen, String code) {
        List<String> got = new ArrayList<>();
        AdLoaderManager.loadRewardedVideoSimple(screen, code, (ok, data) -> got.add(ok + ""));
        driver.runUntil(() -> !got.isEmpty(), 8000);
        return got.toString();
    }
}
