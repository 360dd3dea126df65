package com.chicken.luckycome;

import static com.chicken.luckycome.GameRewardsWithdrawTest.chick;
import static com.chicken.luckycome.GameRewardsWithdrawTest.open;
import static com.chicken.luckycome.GameRewardsWithdrawTest.signedInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRPAccountActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketRewardActivityDialog;
import event.BusEvent;

/** The extra red packet from the chicken tab, its reward video, the double and the reward. */
@RunWith(RobolectricTestRunner.class)
public class GameRewardsExtraRedPacketTest {

    /**
     * From the chicken tab as a new user: the withdraw row opens the extra red packet with the server's
     * extra draws; its video awards, the double pays that award again, each uses a draw, and the index
     * loaded again offers no more.
     */
    @Test
    public void openPlaysTheVideoAwardsAndTheDoubleAddsASecondAward() throws Exception {
        GameTab tab = new GameTab();
        Activity home = tab.open(true);
        GameTab.Events events = new GameTab.Events();
        EventBus.getDefault().register(events);
        try {
            assertTrue(tab.until(() -> GameTab.findText(home.getWindow().getDecorView(), "去提现") != null, 5000));
            GameTab.findText(home.getWindow().getDecorView(), "去提现").performClick();
            Activity packet = tab.openStarted(ExtraRedPacketActivityDialog.class, 5000);
            assertEquals("the server's extra draws", 2, packet.getIntent().getIntExtra("remain", -1));
            assertTrue("home timer paused", events.types().contains("PAUSE_EXTRA_MISSION_TIMER"));

            packet.findViewById(R.id.iv_open).performClick();
            assertTrue(tab.until(packet::isFinishing, 15000));
            assertEquals(0.3, (double) chick("weight"), 1e-9);
            Activity account = tab.openStarted(ExtraRPAccountActivityDialog.class, 5000);
            assertEquals(1, account.getIntent().getIntExtra("remain", -1));
            assertEquals("0.03", ((TextView) account.findViewById(R.id.tv_money)).getText().toString());

            tab.until(() -> false, 3100);
            assertEquals("a draw left: double offered", View.VISIBLE, account.findViewById(R.id.iv_click_double).getVisibility());
            account.findViewById(R.id.iv_click_double).performClick();
            assertTrue(tab.until(() -> "0.06".equals(((TextView) account.findViewById(R.id.tv_money)).getText().toString()), 15000));
            assertEquals(0.6, (double) chick("weight"), 1e-9);
            assertEquals(0, chick("extraDrawRemain"));

            tab.until(() -> false, 3100);
            assertEquals(View.VISIBLE, account.findViewById(R.id.iv_accept).getVisibility());
            account.findViewById(R.id.iv_accept).performClick();
            assertTrue("home timer resumed", events.types().contains("START_EXTRA_MISSION_TIMER"));
            Activity reward = tab.openStarted(RedPacketRewardActivityDialog.class, 5000);
            assertEquals("+0.06元", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
            assertTrue("ends with its coins", tab.until(reward::isFinishing, 5000));

            // the index again (as the newcomer screens ask for it): no draw left, the row is done
            EventBus.getDefault().post(new BusEvent("REFRESH_INDEX_DATA", null));
            tab.until(() -> false, 2000);
            assertNull(GameTab.findText(home.getWindow().getDecorView(), "去提现"));
            assertNotNull(GameTab.findText(home.getWindow().getDecorView(), "已完成"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** The extra draws and quizzes used up today stay used up, and start again the next day. */
    @Test
    public void usedUpDrawsAndQuizzesStartAgainTheNextDay() throws Exception {
        GameTab tab = new GameTab();
        Activity home = tab.open(true);
        View page = home.getWindow().getDecorView();
        assertTrue(tab.until(() -> GameTab.findText(page, "去提现") != null && GameTab.findText(page, "去领钱") != null, 5000));
        GameRewardsWithdrawTest.setBackend(false, "extraDrawRemain", 0);
        GameRewardsWithdrawTest.setBackend(false, "answerRemain", 0);
        EventBus.getDefault().post(new BusEvent("REFRESH_INDEX_DATA", null));
        assertTrue("used up today", tab.until(() -> GameTab.findText(page, "去提现") == null && GameTab.findText(page, "去领钱") == null, 5000));

        GameRewardsWithdrawTest.setBackend(false, "day", (long) chick("day") - 1);
        EventBus.getDefault().post(new BusEvent("REFRESH_INDEX_DATA", null));
        assertTrue("a new day", tab.until(() -> GameTab.findText(page, "去提现") != null && GameTab.findText(page, "去领钱") != null, 5000));
        GameTab.findText(page, "去提现").performClick();
        assertEquals(2, tab.openStarted(ExtraRedPacketActivityDialog.class, 5000).getIntent().getIntExtra("remain", -1));
    }

    /** A reward weight of 0.35 shows 0.04元 on the account and on the reward page, not a cent less. */
    @Test
    public void aRewardWeightOfPointThreeFiveShowsFourCents() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Intent intent = new Intent(home, ExtraRPAccountActivityDialog.class)
                .putExtra("addWeight", 0.35).putExtra("remain", 0).putExtra("notifyClose", false);
        Activity account = open(driver, intent, ExtraRPAccountActivityDialog.class);
        assertEquals("0.04", ((TextView) account.findViewById(R.id.tv_money)).getText().toString());
        driver.advance(3100);
        account.findViewById(R.id.iv_close).performClick();
        Activity reward = open(driver, shadowOf(account).getNextStartedActivity(), RedPacketRewardActivityDialog.class);
        assertEquals("+0.04元", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void withoutDrawsLeftThereIsNoDoubleAndCloseRestartsTheMissionTimer() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Intent intent = new Intent(home, ExtraRPAccountActivityDialog.class)
                .putExtra("addWeight", 0.05).putExtra("remain", 0).putExtra("notifyClose", false);
        Activity account = open(driver, intent, ExtraRPAccountActivityDialog.class);
        assertEquals("under 0.1: coins", "50", ((TextView) account.findViewById(R.id.tv_money)).getText().toString());
        driver.advance(3100);
        assertEquals(View.INVISIBLE, account.findViewById(R.id.iv_click_double).getVisibility());
        assertEquals(View.VISIBLE, account.findViewById(R.id.iv_accept).getVisibility());

        GameRewardsWithdrawTest.Events events = new GameRewardsWithdrawTest.Events();
        EventBus.getDefault().register(events);
        try {
            account.findViewById(R.id.iv_close).performClick();
            assertEquals("START_EXTRA_MISSION_TIMER", events.types.get(0));
            assertTrue(account.isFinishing());
            assertEquals(RedPacketRewardActivityDialog.class.getName(),
                    shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
