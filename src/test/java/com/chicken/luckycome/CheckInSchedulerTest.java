package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.checkin.CheckInManager;
import app.checkin.reward.CheckinResultActivity;
import app.checkin.reward.CheckinRewardDialog;
import app.checkin.reward.NewcomerCheckinDialog;
import app.checkin.reward.NewcomerRewardActivity;
import app.newcomer.core.popup.dialog.CheckInActivity;
import app.newcomer.service.NewcomerService;
import app.withdraw.DayWithdrawDialog;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;

/** The check-in / newcomer scheduler started from home, its order and delays, and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CheckInSchedulerTest {
    @After
    public void tearDown() {
        CheckInFlow.endLast();
    }


    /** The scheduler's check-in alarm among the app's alarms, null when none is set. */
    private static ShadowAlarmManager.ScheduledAlarm checkInAlarm(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.operation != null
                    && "NewcomerService_check_in".equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void fromHomeANewcomerGetsTheGiftFirstAndItPays() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("npWithdraw", 1, "isAutoEjectWindow", true);
        Activity gift = flow.open(NewcomerRewardActivity.class, 5000).get();
        assertFalse("the gift comes first", flow.wasStarted(DayWithdrawDialog.class));
        assertFalse(flow.wasStarted(CheckInActivity.class));
        assertTrue(AppDriver.describe(gift), AppDriver.texts(gift).contains("3000"));

        gift.findViewById(R.id.ll_countdown).performClick();
        flow.open(app.popup.dialog.RewardResultDialog.class, 15000);
        assertEquals(3000, BackendServer.getCoin());
    }

    @Test
    public void afterTheGiftTheSevenDayWithdrawComesBeforeTheCheckIn() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "npWithdraw", 1, "isAutoEjectWindow", true);
        Activity withdraw = flow.open(DayWithdrawDialog.class, 5000).get();
        assertFalse(flow.wasStarted(NewcomerRewardActivity.class));
        assertFalse(flow.wasStarted(CheckInActivity.class));

        withdraw.findViewById(R.id.iv_close).performClick();
        flow.open(CheckInActivity.class, 3000);
    }

    @Test
    public void fromHomeTheCheckInsRedPacketShowsTheLoadingPageThenChecksInAfterTheVideo() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "isAutoEjectWindow", true);
        Activity checkin = flow.open(CheckInActivity.class, 5000).get();
        checkin.findViewById(R.id.btn_red_packet).performClick();
        Activity loading = flow.open(app.checkin.reward.RewardLoadingActivity.class, 3000).get();
        assertTrue(AppDriver.describe(loading), AppDriver.texts(loading).contains("最高100金币"));

        Activity result = flow.open(app.popup.dialog.CheckinResultDialog.class, 10000).get();
        assertEquals(1, BackendServer.getCheckinDays());
        assertEquals(100, BackendServer.getCoin());
        assertTrue(AppDriver.describe(result), String.join("", AppDriver.texts(result)).contains("100"));
    }

    @Test
    public void onTheThirdCheckInDayTheRedPacketsLoadingPageShowsTheDayThreeCashCeiling() {
        // The red packet's throttle would still hold an earlier test's tap (each test's clock starts again).
        GameTab.freshBusAndThrottles();
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "isAutoEjectWindow", true, "checkinKeepDays", 3, "checkinTimes", 2);
        Activity checkin = flow.open(CheckInActivity.class, 5000).get();
        checkin.findViewById(R.id.btn_red_packet).performClick();
        Activity loading = flow.open(app.checkin.reward.RewardLoadingActivity.class, 3000).get();
        assertTrue(AppDriver.describe(loading), AppDriver.texts(loading).contains("最高5元"));
    }

    @Test
    public void aCheckInCountdownPutsTheCheckInOffByAnAlarmToTheNewcomerService() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0, "isAutoEjectWindow", true,
                "checkinCountdown", 30);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        assertTrue(flow.waitFor(() -> checkInAlarm(alarms) != null, 3000));
        assertFalse("not at once", flow.wasStarted(CheckInActivity.class));
        ShadowAlarmManager.ScheduledAlarm alarm = checkInAlarm(alarms);
        long in = alarm.triggerAtTime - SystemClock.elapsedRealtime();
        assertTrue("about 30 s: " + in, in > 25_000 && in <= 30_000);
        assertEquals("NewcomerService_check_in", shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(NewcomerService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The alarm's service opens the check-in (the v1 screen from home).
        org.robolectric.Robolectric.buildService(NewcomerService.class, shadowOf(alarm.operation).getSavedIntent())
                .create().startCommand(0, 1);
        flow.open(CheckInActivity.class, 3000);
    }

    @Test
    public void inTheBackgroundTheAlarmIsSuspendedAndACheckInThatFellDueOpensOnReturn() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0, "isAutoEjectWindow", true,
                "checkinCountdown", 30);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        assertTrue(flow.waitFor(() -> checkInAlarm(alarms) != null, 3000));
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertNull("suspended in the background", checkInAlarm(alarms));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        flow.open(CheckInActivity.class, 3000);
    }

    @Test
    public void fromTheNewcomerEntryTheCheckInDialogLeadsToTheResultAndItsDoubling() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0);
        BackendServer.setCheckinOption("isAutoEjectWindow", true);
        CheckInManager.getInstance().enterFromNewcomer(home);
        CheckInManager.getInstance().start(home, null);
        Activity dialog = flow.open(NewcomerCheckinDialog.class, 5000).get();

        dialog.findViewById(R.id.ll_action).performClick();
        Activity result = flow.open(CheckinResultActivity.class, 5000).get();
        assertEquals(1, BackendServer.getCheckinDays());
        assertEquals(100, BackendServer.getCoin());
        assertTrue(AppDriver.describe(result), AppDriver.texts(result).contains("100"));

        result.findViewById(R.id.btn_action).performClick();
        Activity reward = flow.open(CheckinRewardDialog.class, 10000).get();
        assertEquals("doubled", 200, BackendServer.getCoin());
        assertTrue(AppDriver.describe(reward), AppDriver.texts(reward).contains("获得奖励"));
    }
}
