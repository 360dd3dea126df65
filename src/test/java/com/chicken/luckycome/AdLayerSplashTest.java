package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import com.anythink.core.api.ATSDK;
import renbezo.sdk.core.manager.AdLoaderManager;
import vch.qqf.common.loader.QfqAdLoader;

/** The splash ad through AdLoaderManager.loadSplashAd, and GroMore's splash from the launcher. */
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
     * On GroMore (csj_un), the splash from the launcher loads GroMore's own splash slot (the config serves
     * the Pangle bottom slot, so no forced waterfall is needed), shows it in its visible window, then ends at the home tabs.
     */
    @Test
    public void groMoreSplashFromTheLauncherShowsItsOwnSlotThenHome() {
        AdLayerAds.config(driver, "csj_un", 0);
        driver.showWindows();
        int earlier = BackendServer.getSensorsReports().size();
        driver.startToHome();
        List<JSONObject> reports = BackendServer.getSensorsReports();
        JSONObject show = null;
        for (JSONObject r : reports.subList(earlier, reports.size())) {
            if ("splash".equals(r.optString("code")) && "onAdShow".equals(r.optString("methodName"))) show = r;
        }
        // "splash" is the first position: GroMore slot 10 + type 1 + 001
        assertNotNull("splash shown: " + reports, show);
        assertEquals("101001", show.optString("codeId"));
        assertEquals("csj_un", show.optString("extValue"));
    }
}
