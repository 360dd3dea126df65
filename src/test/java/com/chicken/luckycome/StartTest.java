package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.z_common.main.BaseMainActivity;
import com.app.sdk.splash.PrivacyActivity;

/** The program's start from the manifest's launcher, through privacy and splash, to the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingToPrivacyLogsInAndShowsTheHomeTabs() {
        AppDriver driver = new AppDriver();
        assertTrue(driver.app instanceof App);
        ActivityController<BaseMainActivity> home = driver.launch(BaseMainActivity.class);
        Activity splash = driver.openNext(home.get()).get();
        assertTrue(splash instanceof CustomSplashActivity);
        Activity privacy = driver.openNext(splash).get();
        assertTrue(privacy instanceof PrivacyActivity);

        privacy.findViewById(R.id.tv_positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        driver.deliverResult(splash, privacy);
        driver.passTeenGate((CustomSplashActivity) splash);

        assertTrue("splash ends", driver.runUntil(splash::isFinishing, 60000));
        assertTrue("tabs shown", driver.runUntil(() -> AppDriver.texts(home.get()).contains("我的"), 30000));
        assertTrue(AppDriver.texts(home.get()).contains("首页"));
        assertNotNull("logged in at the backend", BackendServer.getUserId());
        assertTrue(PrivacyActivity.isPrivacyShown(driver.app));
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void refusingPrivacyShowsTheRefusalPageThenExits() {
        AppDriver driver = new AppDriver();
        ActivityController<BaseMainActivity> home = driver.launch(BaseMainActivity.class);
        Activity splash = driver.openNext(home.get()).get();
        Activity privacy = driver.openNext(splash).get();

        privacy.findViewById(R.id.tv_negative).performClick();
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.ll_content_2).getVisibility());
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.tv_exit_app).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(privacy).getResultCode());
        driver.deliverResult(splash, privacy);

        assertTrue(driver.runUntil(() -> splash.isFinishing() && home.get().isFinishing(), 30000));
        assertFalse(PrivacyActivity.isPrivacyShown(driver.app));
    }
}
