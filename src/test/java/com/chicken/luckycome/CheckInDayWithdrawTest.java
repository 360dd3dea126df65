package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.newcomer.view.WithdrawDayView;
import app.withdraw.DayWithdrawDialog;
import app.withdraw.DayWithdrawFailureDialog;
import app.withdraw.WithdrawResultDialog;
import backend.BackendServer;

/** The seven-day withdraw dialog from the scheduler: day tiles, withdraw today, the fail and result dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CheckInDayWithdrawTest {
    @After
    public void tearDown() {
        CheckInFlow.endLast();
    }


    private static String tile(Activity dialog, int id, int textId) {
        TextView t = ((WithdrawDayView) dialog.findViewById(id)).findViewById(textId);
        return t == null ? null : t.getText().toString();
    }

    /** The state icon's mipmap, 0 when the tile shows none. */
    private static int icon(Activity dialog, int id) {
        android.widget.ImageView v = ((WithdrawDayView) dialog.findViewById(id)).findViewById(R.id.iv_state);
        if (v == null || v.getVisibility() != View.VISIBLE || v.getDrawable() == null) return 0;
        return org.robolectric.Shadows.shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withAlipayBoundTodaysAmountIsWithdrawnAfterTheVideo() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "npWithdraw", 1);
        BackendServer.setAlipayBound(true);
        Activity dialog = flow.open(DayWithdrawDialog.class, 5000).get();
        assertTrue(flow.waitFor(() -> dialog.findViewById(R.id.root).getVisibility() == View.VISIBLE, 5000));
        assertEquals("可领取", tile(dialog, R.id.view_day_1, R.id.tv_title));
        assertEquals("0.3", tile(dialog, R.id.view_day_1, R.id.tv_info));

        dialog.findViewById(R.id.btn_positive).performClick();
        Activity result = flow.open(WithdrawResultDialog.class, 10000).get();
        assertEquals(1, BackendServer.getDayWithdrawCount());
        assertTrue(AppDriver.describe(result), String.join("", AppDriver.texts(result)).contains("提现成功"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void withoutAlipayTheFailureDialogAsksToBindAndNothingIsWithdrawn() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "npWithdraw", 1);
        Activity dialog = flow.open(DayWithdrawDialog.class, 5000).get();
        assertTrue(flow.waitFor(() -> dialog.findViewById(R.id.root).getVisibility() == View.VISIBLE, 5000));
        dialog.findViewById(R.id.btn_positive).performClick();
        Activity fail = flow.open(DayWithdrawFailureDialog.class, 10000).get();
        assertEquals("0.3", ((TextView) fail.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(0, BackendServer.getDayWithdrawCount());
    }

    @Test
    public void onceTodayIsTakenTheDialogClosesByItselfAndTheCheckInFollows() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "npWithdraw", 1, "isAutoEjectWindow", true);
        BackendServer.setAlipayBound(true);
        Activity first = flow.open(DayWithdrawDialog.class, 5000).get();
        assertTrue(flow.waitFor(() -> first.findViewById(R.id.root).getVisibility() == View.VISIBLE, 5000));
        first.findViewById(R.id.btn_positive).performClick();
        flow.open(WithdrawResultDialog.class, 10000);

        CheckInFlow.freshSingleton(app.checkin.CheckInManager.class, "instance");
        app.checkin.CheckInManager.getInstance().start(first, null);
        Activity again = flow.open(DayWithdrawDialog.class, 5000).get();
        assertTrue("no second withdraw today", flow.waitFor(again::isFinishing, 5000));
        assertTrue("never shown", again.findViewById(R.id.root).getVisibility() != View.VISIBLE);
        flow.open(app.newcomer.core.popup.dialog.CheckInActivity.class, 3000);
        assertEquals(1, BackendServer.getDayWithdrawCount());
    }

    @Test
    public void theTilesShowTakenMissedTodayAndComingDays() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "npWithdraw", 1);
        BackendServer.setAlipayBound(true);
        Activity first = flow.open(DayWithdrawDialog.class, 5000).get();
        assertTrue(flow.waitFor(() -> first.findViewById(R.id.root).getVisibility() == View.VISIBLE, 5000));
        first.findViewById(R.id.btn_positive).performClick();
        flow.open(WithdrawResultDialog.class, 10000);
        BackendServer.ageAccount(2);

        CheckInFlow.freshSingleton(app.checkin.CheckInManager.class, "instance");
        app.checkin.CheckInManager.getInstance().start(first, null);
        Activity dialog = flow.open(DayWithdrawDialog.class, 5000).get();
        assertTrue(flow.waitFor(() -> dialog.findViewById(R.id.root).getVisibility() == View.VISIBLE, 5000));

        assertEquals("第1天", tile(dialog, R.id.view_day_1, R.id.tv_title));
        assertEquals("taken", R.mipmap.pub_newcomer_4_view_day_withdraw_day_get, icon(dialog, R.id.view_day_1));
        assertEquals("第2天", tile(dialog, R.id.view_day_2, R.id.tv_title));
        assertEquals("missed", R.mipmap.pub_newcomer_4_view_day_withdraw_day_miss, icon(dialog, R.id.view_day_2));
        assertEquals("可领取", tile(dialog, R.id.view_day_3, R.id.tv_title));
        assertEquals("0.5", tile(dialog, R.id.view_day_3, R.id.tv_info));
        assertEquals("第4天", tile(dialog, R.id.view_day_4, R.id.tv_title));
        assertEquals(0, icon(dialog, R.id.view_day_4));
    }
}
