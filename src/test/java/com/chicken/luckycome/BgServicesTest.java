package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.startup.InitializationProvider;

import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

import app.services.ServiceManager;
import app.ui.permissionnotice.NotificationGuideActivity;
import app.ui.permissionnotice.NotificationPermissionDialog;
import app.webview.browser.PopWindowActivity;
import app.webview.browser.RedPopWindowActivity;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;

/** Recharge welcome, member flag and install reminder, notification prompt and screen-capture flag: from the home screen and the app's services. */
@RunWith(RobolectricTestRunner.class)
public class BgServicesTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
        MMKV.defaultMMKV().removeValueForKey("TIME_ASK_PERMISSION");
    }

    /** Activities the app started since the last call, by class name (the queue is global). */
    private List<Intent> started(Class<?> type) {
        List<Intent> out = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(driver.app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) out.add(next);
        }
        return out;
    }

    @Test
    public void theHomeScreenOpensTheRechargeWelcomeOnceAndCreditsItsCoins() {
        BackendServer.setChargeWelcome(true);
        BaseMainActivity home = driver.startToHome();
        assertTrue("charge/welcome credits the coins", driver.runUntil(() -> BackendServer.getCoin() >= 2000, 5000));
        List<Intent> popups = new ArrayList<>();
        assertTrue("the welcome popup opens", driver.runUntil(() -> { popups.addAll(started(RedPopWindowActivity.class)); return !popups.isEmpty(); }, 5000));
        Activity popup = driver.launchIntent(popups.get(0)).get();
        assertTrue(AppDriver.texts(popup).contains("新人福利"));
        assertEquals(BackendServer.getCoin(), adconfig.AdConfigManager.getInstance().getCoin());
        assertTrue(AppDriver.texts(popup).contains("看视频翻倍"));

        // The top button plays the video; then Charge/MultipleDo doubles the welcome and the follow-up popup shows the sum.
        int welcomed = BackendServer.getCoin();
        popup.findViewById(R.id.qfq_popwindow_top_btn).performClick();
        assertTrue("the doubling is credited", driver.runUntil(() -> BackendServer.getCoin() == welcomed + 2000, 8000));
        List<Intent> followUp = new ArrayList<>();
        assertTrue("the follow-up popup opens", driver.runUntil(() -> { followUp.addAll(started(PopWindowActivity.class)); return !followUp.isEmpty(); }, 5000));
        assertTrue(AppDriver.texts(driver.launchIntent(followUp.get(0)).get()).contains("4000"));

        int coins = BackendServer.getCoin();
        home.showMainUi();
        driver.idle(800);
        assertTrue("taken once", started(RedPopWindowActivity.class).isEmpty());
        assertEquals(coins, BackendServer.getCoin());
    }

    @Test
    public void withGeTuiPushAndNotificationsOffTheHomeScreenAsksOnceADayAndGuidesToTheSettings() throws Exception {
        shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // A build with the GeTui push library: its initializer sits in the androidx.startup provider's meta-data.
        ProviderInfo startup = new ProviderInfo();
        startup.name = InitializationProvider.class.getName();
        startup.packageName = driver.app.getPackageName();
        startup.authority = driver.app.getPackageName() + ".androidx-startup";
        startup.metaData = new Bundle();
        startup.metaData.putString("qlib.core.getui.sdk.GeTuiInitializer", "androidx.startup");
        shadowOf(driver.app.getPackageManager()).addOrUpdateProvider(startup);
        Bundle appMeta = new Bundle();
        appMeta.putString("GETUI_APPID", "getui-app-1");
        shadowOf(driver.app.getPackageManager()).getInternalMutablePackageInfo(driver.app.getPackageName()).applicationInfo.metaData = appMeta;
        try {
            BaseMainActivity home = driver.startToHome();
            List<Intent> asks = new ArrayList<>();
            assertTrue(driver.runUntil(() -> { asks.addAll(started(NotificationPermissionDialog.class)); return !asks.isEmpty(); }, 5000));
            Activity ask = driver.launchIntent(asks.get(0)).get();
            ask.findViewById(R.id.tv_go).performClick();
            Intent settings = shadowOf(ask).getNextStartedActivity();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
            assertEquals(driver.app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            assertTrue(ask.isFinishing());
            driver.advance(800);
            assertNotNull("the guide follows the settings page", shadowOf(ask).getNextStartedActivity());

            started(Activity.class);
            home.showMainUi();
            driver.idle(500);
            assertTrue("asked already today", started(NotificationPermissionDialog.class).isEmpty());
        } finally {
            shadowOf(driver.app.getPackageManager()).removeProvider(new ComponentName(driver.app, InitializationProvider.class));
        }
    }

    @Test
    public void withoutAPushLibraryTheHomeScreenDoesNotAsk() {
        shadowOf((NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        driver.startToHome();
        driver.idle(500);
        assertTrue(started(NotificationPermissionDialog.class).isEmpty());
        assertFalse("the day is still used up", MMKV.defaultMMKV().decodeString("TIME_ASK_PERMISSION", "").isEmpty());
    }

    @Test
    public void theHomeWindowIsKeptFromCapturesWhenTheChannelForbidsIt() {
        BackendServer.setScreenAllowed(false);
        BaseMainActivity home = driver.startToHome();
        assertTrue(driver.runUntil(() -> (home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0, 5000));
    }

    @Test
    public void theHomeWindowMayBeCapturedWhenTheChannelAllowsIt() {
        BaseMainActivity home = driver.startToHome();
        driver.idle(500);
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void theNewcomerVideoIsReportedAsMemberFlagOnlyForTheConfiguredAnchor() {
        driver.startToHome();
        ServiceManager.getLifecycleService().report("npWindows", "tok-1", "a");
        ServiceManager.getLifecycleService().report("npVideo", "tok-1", "video-9");
        assertTrue(driver.runUntil(() -> !BackendServer.getMemberFlags().isEmpty(), 5000));
        driver.idle(300);
        List<String> mine = new ArrayList<>();
        for (String flag : BackendServer.getMemberFlags()) if (flag.startsWith("1:tok-1|")) mine.add(flag);
        assertEquals(List.of("1:tok-1|video-9"), mine);
    }

    @Test
    public void theInstallReminderDownloadsARecommendedAppThatIsNotInstalled() throws Exception {
        BackendServer.setNoInstallApps(new JSONArray()
                .put(new JSONObject().put("Name", "Game").put("Package", "com.example.game").put("File_Address", "http://127.0.0.1/game.apk"))
                .put(new JSONObject().put("Name", "Self").put("Package", driver.app.getPackageName()).put("File_Address", "http://127.0.0.1/self.apk")), 1);
        ShadowDownloadManager.reset();
        BaseMainActivity home = driver.startToHome();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) driver.app.getSystemService(Context.DOWNLOAD_SERVICE));

        home.fetchThreeDayNoInstallList();
        assertTrue("after awakenSeconds the missing app is downloaded",
                driver.runUntil(() -> downloads.getRequestCount() > 0, 5000));
        driver.idle(1500);
        List<String> urls = new ArrayList<>();
        for (long id = -1; id <= downloads.getRequestCount() + 1; id++) {
            if (downloads.getRequest(id) != null) urls.add(shadowOf(downloads.getRequest(id)).getUri().toString());
        }
        assertTrue(urls.toString(), urls.contains("http://127.0.0.1/game.apk"));
        assertFalse("an installed app is left out", urls.contains("http://127.0.0.1/self.apk"));
    }

    @Test
    public void theProcessReportsAppStartWhenItComesForwardAndAppEndWithItsSecondsWhenItLeaves() {
        driver.startToHome();
        // lifecycle-process's provider (merged into an APK's manifest; Robolectric runs no providers) starts the process lifecycle.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        org.robolectric.android.controller.ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertTrue("app_start", driver.runUntil(() -> tracked("app_start") != null, 5000));
        assertTrue(tracked("app_start").has("is_first"));

        page.pause().stop();
        driver.advance(800);
        assertTrue("app_end", driver.runUntil(() -> tracked("app_end") != null, 5000));
        assertTrue(tracked("app_end").optLong("global_time", -1) >= 0);
        page.destroy();
    }

    /** The properties (base64 JSON "_sensorData") of the last SensorsData/Track upload of an event, or null. */
    private static JSONObject tracked(String event) {
        JSONObject found = null;
        for (String body : BackendServer.getTrackUploads()) {
            try {
                JSONObject upload = new JSONObject(body);
                if (event.equals(upload.optString("eventName"))) {
                    found = new JSONObject(new String(java.util.Base64.getMimeDecoder().decode(upload.optString("_sensorData")), "UTF-8"));
                }
            } catch (org.json.JSONException | java.io.UnsupportedEncodingException ignored) {
            }
        }
        return found;
    }
}
