package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import com.anythink.core.api.ATSDK;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import renbezo.sdk.core.manager.AdLoaderManager;
import vch.qqf.common.loader.QfqAdLoader;

/** J22 splash ad through AdLoaderManager.loadSplashAd, and GroMore's force-waterfall switch. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerSplashTest {

    private final AppDriver driver = new AppDriver();

    private static final class Splash implements QfqAdLoader.QfqSplashGoCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onClick() {
            events.add("click");
        }

        @Override
        public void onClose() {
            events.add("close");
        }

        @Override
        public void onError() {
            events.add("error");
        }
    }

    private FrameLayout container(Activity screen) {
        FrameLayout container = new FrameLayout(screen);
        screen.setContentView(container);
        return container;
    }

    @Test
    public void splashAdShowsInTheContainerThenCloses() {
        AdLayerAds.config(driver, "top_un", 0);
        Activity screen = AdLayerAds.screen();
        FrameLayout container = container(screen);
        Splash splash = new Splash();
        AdLoaderManager.loadSplashAd(screen, container, "splash", splash);
        assertTrue("shown in the container", driver.runUntil(() -> container.getChildCount() > 0, 5000));
        assertTrue(driver.runUntil(() -> !splash.events.isEmpty(), 15000));
        assertEquals("[close]", splash.events.toString());

        ATSDK.fail = true;
        Splash failed = new Splash();
        AdLoaderManager.loadSplashAd(screen, container(screen), "splash", failed);
        assertTrue(driver.runUntil(() -> !failed.events.isEmpty(), 15000));
        ATSDK.fail = false;
        assertEquals("[error]", failed.events.toString());
    }

    /**
     * GroMore's splash (csj_un) needs the Pangle bottom slot (csj_unEnable.splashBottomCode, not served) unless the
     * config forces the waterfall: without it the splash ends in an error before any load, with it the load goes out.
     */
    @Test
    public void groMoreSplashNeedsBottomSlotUnlessForcedWaterfall() {
        AdLayerAds.config(driver, "csj_un", 0);
        Activity screen = AdLayerAds.screen();
        GMMediationAdSdk.failNextLoads = 1;
        Splash noBottom = new Splash();
        AdLoaderManager.loadSplashAd(screen, container(screen), "splash", noBottom);
        assertTrue(driver.runUntil(() -> !noBottom.events.isEmpty(), 5000));
        assertEquals("[error]", noBottom.events.toString());
        assertEquals("no load went out", 1, GMMediationAdSdk.failNextLoads);

        AdLayerAds.config(driver, "csj_un", 1);
        GMMediationAdSdk.failNextLoads = 1;
        Splash forced = new Splash();
        AdLoaderManager.loadSplashAd(screen, container(screen), "splash", forced);
        assertTrue(driver.runUntil(() -> !forced.events.isEmpty(), 5000));
        assertEquals("[error]", forced.events.toString());
        assertEquals("the load went out (and failed)", 0, GMMediationAdSdk.failNextLoads);
    }
}
