package com.chicken.luckycome;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.evrizo.z_common.main.BaseMainActivity;

/**
 * The start command (not a test): runs the app under Robolectric from the manifest's Application and
 * launcher with the backend stand-in, agrees to the privacy terms and goes through the splash to the home
 * tabs, printing what each screen shows. Run it with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        driver.showWindows();
        System.out.println("[start] backend stand-in at " + System.getProperty("backend.url"));
        System.out.println("[start] application: " + driver.app.getClass().getName());
        ActivityController<BaseMainActivity> home = driver.launch(BaseMainActivity.class);
        System.out.println("[screen] " + AppDriver.describe(home.get()));
        ActivityController<? extends Activity> splash = driver.openNext(home.get());
        System.out.println("[screen] " + AppDriver.describe(splash.get()));
        ActivityController<? extends Activity> privacy = driver.openNext(splash.get());
        if (privacy != null) {
            System.out.println("[screen] " + AppDriver.describe(privacy.get()));
            privacy.get().findViewById(R.id.tv_positive).performClick();
            driver.idle(200);
            System.out.println("[action] agreed to the privacy terms");
            driver.deliverResult(splash.get(), privacy.get());
        }
        for (String gate : driver.passTeenGate((FragmentActivity) splash.get())) {
            System.out.println("[screen] CustomSplashActivity, " + gate);
            System.out.println("[action] " + (gate.startsWith("anti-addiction") ? "confirmed a name and a valid ID number" : "closed the teenager-mode panel"));
        }
        driver.runUntil(() -> splash.get().isFinishing(), 20000);
        System.out.println("[screen] " + AppDriver.describe(splash.get()) + (splash.get().isFinishing() ? " (finished)" : ""));
        driver.idle(1000);
        System.out.println("[screen] " + AppDriver.describe(home.get()));
    }
}
