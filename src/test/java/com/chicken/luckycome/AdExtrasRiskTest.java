package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import adrecord.AdRecordDao;
import app.ads.sdk.core.risk.RiskActivity;
import backend.BackendServer;
import com.tencent.mmkv.MMKV;

/**
 * The ad records and the risk rules of template.riskIndicator. Rows are written the way the
 * ad adapters write them (4-arg recordShow = a display with eCPM, 3-arg recordClick = a click).
 * A risk screen set to quit is only checked as the started intent, never opened (it ends the process).
 */
@RunWith(RobolectricTestRunner.class)
public class AdExtrasRiskTest {
    private final AdRecordDao dao = AdRecordDao.getInstance();

    /** Ad config with only the given risk rules on (the rest 0 = off). */
    private AppDriver withRules(String json) throws Exception {
        JSONObject rules = new JSONObject(json);
        BackendServer.setRiskIndicator(rules);
        AppDriver driver = new AppDriver();
        BackendServer.reset();
        BackendServer.setRiskIndicator(rules);
        MMKV.defaultMMKV().encode("is_risk_device", false);
        final boolean[] done = {false};
        app.ads.AdSdkManager.getInstance().loadAds(new adapi.AdEventListener() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError(int code, String message) { }
        });
        assertTrue(driver.runUntil(() -> done[0], 5000));
        BackendServer.setRiskIndicator(null);
        shadowOf(driver.app).clearNextStartedActivities();
        return driver;
    }

    /** The risk screen the rules started once the record executor has run; null if none within a second. */
    private static Intent riskStarted(AppDriver driver) {
        Intent[] next = {null};
        driver.runUntil(() -> (next[0] = shadowOf(driver.app).getNextStartedActivity()) != null, 1000);
        if (next[0] != null) assertEquals(RiskActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void dailyDisplaysAtTheThresholdOpenTheShowLimitScreen() throws Exception {
        AppDriver driver = withRules("{\"displayCount\":3,\"showExitNow\":true}");
        dao.recordShow("req-1", 0, "10", "top_un");
        dao.recordShow("req-2", 5, "10", "top_un");
        dao.recordShow("req-2", 5, "10", "top_un");
        dao.recordShow("splash-1", 3, "10", "top_un");
        assertNull("repeats of one request and splash rows don't count", riskStarted(driver));
        dao.recordShow("req-3", 1, "10", "top_un");
        Intent risk = riskStarted(driver);
        assertEquals(2, risk.getIntExtra("TYPE", 0));
        assertTrue(risk.getBooleanExtra("QUIT", false));
    }

    @Test
    public void withoutShowExitNowAHitIsOnlyCounted() throws Exception {
        AppDriver driver = withRules("{\"displayCount\":1,\"showExitNow\":false}");
        MMKV.defaultMMKV().encode("AD_RISK_TIMES", 0);
        dao.recordShow("req-1", 0, "10", "csj_un");
        assertNull(riskStarted(driver));
        assertEquals(1, MMKV.defaultMMKV().decodeInt("AD_RISK_TIMES"));
    }

    @Test
    public void highEcpmDisplaysAtTheCountOpenTheHighEcpmScreen() throws Exception {
        AppDriver driver = withRules("{\"ecpm\":100,\"ecpmCount\":2,\"ecpmDuration\":30,\"showExitNow\":true}");
        dao.recordShow("req-1", 0, "150", "top_un");
        dao.recordShow("req-2", 1, "99", "top_un");
        dao.recordShow("feed-1", 5, "500", "top_un");
        assertNull("below the eCPM, and feed rows, don't count", riskStarted(driver));
        dao.recordShow("req-3", 0, "100", "top_un");
        assertEquals(5, riskStarted(driver).getIntExtra("TYPE", 0));
    }

    @Test
    public void everyTopAdClickedOftenOpensTheClickLimitScreen() throws Exception {
        AppDriver driver = withRules("{\"multiAdCount\":2,\"multiClickCount\":2,\"showExitNow\":true}");
        dao.recordClick("a", 0, "top_un");
        dao.recordClick("a", 0, "top_un");
        dao.recordClick("b", 0, "top_un");
        assertNull("only one of the top two has two clicks", riskStarted(driver));
        dao.recordClick("b", 0, "top_un");
        assertEquals(3, riskStarted(driver).getIntExtra("TYPE", 0));
    }

    @Test
    public void clickRateAtTheTargetOpensTheClickRateScreen() throws Exception {
        AppDriver driver = withRules("{\"ctr\":50,\"ctrDisplayCount\":3,\"showExitNow\":true}");
        dao.recordShow("a", 0, "10", "top_un");
        dao.recordShow("b", 0, "10", "top_un");
        dao.recordClick("a", 0, "top_un");
        assertNull("fewer displays than ctrDisplayCount", riskStarted(driver));
        dao.recordShow("c", 0, "10", "top_un");
        dao.recordClick("a", 0, "top_un");
        assertNull("one clicked request of three is 33%", riskStarted(driver));
        dao.recordClick("b", 0, "top_un");
        assertEquals(4, riskStarted(driver).getIntExtra("TYPE", 0));
    }

    @Test
    public void everyNthClickOnTheSameAdShowsTheSameAdLimitWhichClosesBackToTheApp() throws Exception {
        AppDriver driver = withRules("{\"clickManyTimesInterval\":3}");
        dao.recordClick("same", 0, "top_un");
        dao.recordClick("same", 0, "top_un");
        dao.recordClick("other", 0, "top_un");
        assertNull(riskStarted(driver));
        dao.recordClick("same", 0, "top_un");
        Intent intent = riskStarted(driver);
        assertEquals(10, intent.getIntExtra("TYPE", 0));
        assertFalse("this one does not quit", intent.getBooleanExtra("QUIT", true));

        ActivityController<RiskActivity> risk = Robolectric.buildActivity(RiskActivity.class, intent).setup();
        Activity screen = risk.get();
        assertTrue(AppDriver.texts(screen).contains("点击太频繁，请歇一会吧！"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_feedback).getVisibility());
        screen.findViewById(R.id.tv_action).performClick();
        assertTrue(screen.isFinishing());
        risk.destroy();
    }

    @Test
    public void aFlaggedDeviceWritesNothingAndShowsTheLocalRiskScreen() throws Exception {
        AppDriver driver = withRules("{}");
        MMKV.defaultMMKV().encode("is_risk_device", true);
        try {
            dao.recordShow("req-1", 0, "10", "top_un");
            assertEquals(7, riskStarted(driver).getIntExtra("TYPE", 0));
            assertTrue(AdExtrasTest.rows(driver).isEmpty());
        } finally {
            MMKV.defaultMMKV().encode("is_risk_device", false);
        }
    }

    @Test
    public void aVersionOneRecordDatabaseIsMigratedKeepingItsRows() throws Exception {
        AppDriver driver = withRules("{}");
        driver.idle(100);
        driver.app.deleteDatabase("ad_record.db");
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(driver.app.getDatabasePath("ad_record.db"), null)) {
            v1.execSQL("CREATE TABLE record (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, ad_request_id TEXT NOT NULL,"
                    + " ad_type INTEGER NOT NULL, ecpm INTEGER, action_type INTEGER NOT NULL, created_at INTEGER NOT NULL)");
            v1.execSQL("INSERT INTO record (ad_request_id, ad_type, ecpm, action_type, created_at) VALUES ('old', 0, 12, 1, 1)");
            v1.setVersion(1);
        }
        dao.init(driver.app);
        dao.recordShow("new", 5, "30", "csj_un");
        assertTrue(driver.runUntil(() -> AdExtrasTest.rows(driver).size() == 2, 3000));
        assertEquals(List.of("1/0/null", "0/5/csj_un"), AdExtrasTest.rows(driver));
    }
}
