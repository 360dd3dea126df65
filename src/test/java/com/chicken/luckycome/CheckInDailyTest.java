package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.core.home.HomeActivity;
import app.reward.sdk.dialog.RewardResultDialog;
import app.usercoin.CoinViewModel;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;
import com.sdk.app.usercenter.CheckInActivity;

/** The daily check-in screen, its reward dialog and doubling, today only, opening again. */
@RunWith(RobolectricTestRunner.class)
public class CheckInDailyTest {
    @After
    public void tearDown() {
        CheckInFlow.endLast();
    }


    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void checkingInTodayGivesTheDaysCoinsAndAVideoDoublesThem() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0, "isAutoEjectWindow", true);
        // The home page's poll (HomeActivity.pollTick; BaseMainActivity turns the timer off) asks for the
        // setting; with auto-eject on, the check-in screen opens.
        CoinViewModel.getInstance().checkinForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        Activity checkin = flow.open(CheckInActivity.class, 5000).get();

        assertEquals("可领1次", text(checkin, R.id.tv_day1_state));
        assertEquals("200", text(checkin, R.id.tv_day2_coin));
        TextView normal = checkin.findViewById(R.id.btn_normal);
        assertEquals(AppDriver.describe(checkin), View.VISIBLE, normal.getVisibility());
        assertEquals("普通签到(100金币)", normal.getText().toString());

        normal.performClick();
        Activity reward = flow.open(RewardResultDialog.class, 5000).get();
        assertEquals(1, BackendServer.getCheckinDays());
        assertEquals(100, BackendServer.getCoin());
        assertEquals("X2倍", text(reward, R.id.tv_multi));

        reward.findViewById(R.id.btn_positive).performClick();
        Activity doubled = flow.open(RewardResultDialog.class, 10000).get();
        assertEquals("the video's doubling is paid", 200, BackendServer.getCoin());
        assertTrue(AppDriver.describe(doubled), AppDriver.texts(doubled).contains("+100金币"));
        assertTrue(flow.waitFor(checkin::isFinishing, 3000));
    }

    @Test
    public void theScreenOpensAgainAfterClosingButASecondCheckInTheSameDayIsRefused() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0, "isAutoEjectWindow", true);
        CoinViewModel.getInstance().checkinForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        ActivityController<CheckInActivity> first = flow.open(CheckInActivity.class, 5000);
        first.get().findViewById(R.id.btn_normal).performClick();
        flow.open(RewardResultDialog.class, 5000);
        assertEquals(1, BackendServer.getCheckinDays());

        CheckInActivity.launchForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        assertFalse("not twice while one is open", flow.wasStarted(CheckInActivity.class));
        flow.close(first);

        CheckInActivity.launchForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        Activity again = flow.open(CheckInActivity.class, 3000).get();
        again.findViewById(R.id.btn_normal).performClick();
        assertTrue(flow.waitFor(again::isFinishing, 5000));
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.getCheckinDays());
        assertEquals(100, BackendServer.getCoin());
    }

    @Test
    public void withNoCheckInLeftTodayTheDayShowsTakenAndTheScreenSaysComeBackTomorrow() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0, "isAutoEjectWindow", true,
                "checkinRemain", 0, "checkinKeepDays", 2);
        CheckInActivity.launchForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        Activity checkin = flow.open(CheckInActivity.class, 5000).get();
        flow.waitFor(() -> "已领取".equals(text(checkin, R.id.tv_day2_state)), 5000);

        assertEquals("已领取", text(checkin, R.id.tv_day1_state));
        assertEquals("已领取", text(checkin, R.id.tv_day2_state));
        assertEquals("明日再来吧", text(checkin, R.id.tv_check_in_info));
        assertEquals(View.GONE, checkin.findViewById(R.id.btn_normal).getVisibility());
        checkin.findViewById(R.id.btn_red_packet).performClick();
        assertTrue("the red packet only closes", checkin.isFinishing());
        assertEquals(0, BackendServer.getCheckinDays());
    }

    @Test
    public void withAutoCheckInOnAndNoCheckInLeftTheScreenStaysAndNoRedPacketStarts() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0, "isAutoEjectWindow", true, "isautocheckin", true,
                "checkinRemain", 0, "checkinKeepDays", 2);
        CheckInActivity.launchForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        Activity checkin = flow.open(CheckInActivity.class, 5000).get();
        flow.waitFor(() -> "已领取".equals(text(checkin, R.id.tv_day2_state)), 5000);

        // The auto check-in fires 5 s after the screen is filled.
        long filled = android.os.SystemClock.uptimeMillis();
        assertTrue(flow.waitFor(() -> android.os.SystemClock.uptimeMillis() > filled + 7000, 20000));
        assertEquals(AppDriver.describe(checkin), View.VISIBLE, checkin.findViewById(R.id.ll_parent).getVisibility());
        assertEquals("明日再来吧", text(checkin, R.id.tv_check_in_info));
        assertEquals(0, BackendServer.getCheckinDays());
    }
}
