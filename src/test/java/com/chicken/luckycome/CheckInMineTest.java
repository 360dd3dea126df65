package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.home.HomeActivity;
import app.reward.sdk.dialog.RewardResultDialog;
import cn.evrizo.z_common.main.BaseMainActivity;
import com.sdk.app.usercenter.CheckInActivity;

/** The Mine tab's wallet and menu, and the wallet following every response's ext. */
@RunWith(RobolectricTestRunner.class)
public class CheckInMineTest {
    @After
    public void tearDown() {
        CheckInFlow.endLast();
    }


    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void tap(View v) {
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabShowsTheWalletAndTheMenuAndFollowsACheckInsExt() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("firstStatus", 0);
        Activity h = home;
        tap(withText(h.getWindow().getDecorView(), "我的"));
        assertTrue(AppDriver.describe(h), flow.waitFor(() -> h.findViewById(R.id.totalBeanTv) != null
                && "0".equals(text(h, R.id.totalBeanTv)), 5000));
        assertTrue("menu rows from v1/OtherTabs: " + AppDriver.describe(h),
                flow.waitFor(() -> AppDriver.texts(h).contains("幸运转盘"), 5000));

        CheckInActivity.launchForResult(h, HomeActivity.REQUEST_CODE_REWARD);
        Activity checkin = flow.open(CheckInActivity.class, 3000).get();
        checkin.findViewById(R.id.btn_normal).performClick();
        Activity reward = flow.open(RewardResultDialog.class, 5000).get();

        assertTrue(AppDriver.describe(h), flow.waitFor(() -> "100".equals(text(h, R.id.totalBeanTv)), 3000));
        assertEquals("约0.01元", text(h, R.id.moneyTv));
        assertEquals("今日获得100金币", text(h, R.id.dailyBeanTv));

        // The doubling through the video, then back to the home: the resume asks the server for the wallet.
        reward.findViewById(R.id.btn_positive).performClick();
        flow.open(RewardResultDialog.class, 10000);
        assertEquals(200, backend.BackendServer.getCoin());
        flow.driver.opened.get(0).pause().resume();
        assertTrue(AppDriver.describe(h), flow.waitFor(() -> "200".equals(text(h, R.id.totalBeanTv)), 5000));
        assertEquals("今日获得200金币", text(h, R.id.dailyBeanTv));
    }
}
