package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.alarm.AlarmReceiver;
import app.jsbridge.UserBridge;
import app.sdk.core.service.DownloadService;
import app.tracking.AppVisitTracker;
import app.ui.UpdateDialog;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;

/** The update check, the telemetry heartbeat and upload, the daily device risk check: the services the home screen starts. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final String COUNT = AppVisitTracker.class.getName() + ".count";
    private static final String LAST_COUNT = AppVisitTracker.class.getName() + ".last_count_time";
    private static final String LAST_UPLOAD = AppVisitTracker.class.getName() + ".last_upload_time";
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        driver = new AppDriver();
        // The tracker starts once a process; each test is a new start of the app.
        java.lang.reflect.Field started = AppVisitTracker.class.getDeclaredField("initialized");
        started.setAccessible(true);
        started.setBoolean(null, false);
        MMKV kv = MMKV.defaultMMKV();
        for (String key : new String[]{COUNT, LAST_COUNT, LAST_UPLOAD, "check_risk", "RISK_ERR_CODE"}) {
            kv.removeValueForKey(key);
        }
    }

    @Test
    public void theHomeScreenOffersANewVersionWhoseButtonStartsTheDownload() {
        BackendServer.setLatestVersion("2.0.0", "http://127.0.0.1/app-2.0.0.apk");
        BaseMainActivity home = driver.startToHome();
        assertTrue(driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 5000));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("检测到新版本", ((android.widget.TextView) update.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.negativeButton).getVisibility());

        update.findViewById(R.id.positiveButton).performClick();
        Intent download = shadowOf(driver.app).getNextStartedService();
        assertNotNull(download);
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app-2.0.0.apk", download.getStringExtra("appurl"));
        assertFalse(update.isShowing());
        assertNotNull("declared in the manifest",
                driver.app.getPackageManager().resolveService(new Intent(driver.app, DownloadService.class), 0));
    }

    @Test
    public void withNoUpdateTheStartStaysQuietAndAnAskingPageHearsItIsTheLatest() {
        BaseMainActivity home = driver.startToHome();
        driver.idle(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前已是最新版本"));

        new UserBridge(home, null).checkUpdate();
        assertTrue(driver.runUntil(() -> "当前已是最新版本1.0".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void theHeartbeatCountsOnceEachThirtySecondsAndUploadsEveryHalfHour() {
        driver.startToHome();
        MMKV kv = MMKV.defaultMMKV();
        assertTrue("the first beat uploads and the backend takes it",
                driver.runUntil(() -> MMKV.defaultMMKV().decodeLong(LAST_UPLOAD) > 0, 10000));
        driver.idle(500);
        long nextUpload = kv.decodeLong(LAST_UPLOAD) - System.currentTimeMillis();
        assertTrue("next upload in half an hour: " + nextUpload, nextUpload > 29 * 60_000L && nextUpload <= 30 * 60_000L);
        assertEquals("the count restarts after an upload", 0, kv.decodeInt(COUNT));

        long uploadTime = kv.decodeLong(LAST_UPLOAD);
        driver.app.sendBroadcast(new Intent(AlarmReceiver.timerAction));
        driver.idle(300);
        assertEquals("a beat within 30 s does not count", 0, kv.decodeInt(COUNT));
        kv.encode(LAST_COUNT, System.currentTimeMillis() - 1);
        driver.app.sendBroadcast(new Intent(AlarmReceiver.timerAction));
        driver.idle(300);
        assertEquals(1, kv.decodeInt(COUNT));
        assertEquals("no upload before the half hour", uploadTime, kv.decodeLong(LAST_UPLOAD));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) driver.app.getSystemService(Context.ALARM_SERVICE));
        assertTrue("the next beat is 30 s away", alarms.getScheduledAlarms().stream().anyMatch(a ->
                AlarmReceiver.timerAction.equals(shadowOf(a.operation).getSavedIntent().getAction())
                        && Math.abs(a.getTriggerAtMs() - SystemClock.elapsedRealtime() - 30_000) < 1_000));
        assertTrue("the live-state alarm is set", alarms.getScheduledAlarms().stream().anyMatch(a ->
                "QFQ_ACTIVE_STATE_RECEIVER".equals(shadowOf(a.operation).getSavedIntent().getAction())));
    }

    @Test
    public void aChargingDeviceIsReportedOnceADay() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB);
        driver.app.sendStickyBroadcast(battery);
        BaseMainActivity home = driver.startToHome();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        assertEquals(today, MMKV.defaultMMKV().decodeString("check_risk"));
        assertTrue("risk event sent with its code", driver.runUntil(() -> MMKV.defaultMMKV().decodeString("RISK_ERR_CODE") != null, 5000));
        String code = MMKV.defaultMMKV().decodeString("RISK_ERR_CODE");

        MMKV.defaultMMKV().removeValueForKey("RISK_ERR_CODE");
        home.showMainUi();
        driver.idle(500);
        assertNull("checked already today", MMKV.defaultMMKV().decodeString("RISK_ERR_CODE"));
        assertNotNull(code);
    }
}
