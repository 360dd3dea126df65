package com.chicken.luckycome;

import static com.chicken.luckycome.GameRewardsWithdrawTest.chick;
import static com.chicken.luckycome.GameRewardsWithdrawTest.open;
import static com.chicken.luckycome.GameRewardsWithdrawTest.signedInHome;
import static org.junit.Assert.assertEquals;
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

/** J12: the extra red packet from the home page's mission timer, its reward video, the double and the reward. */
@RunWith(RobolectricTestRunner.class)
public class GameRewardsExtraRedPacketTest {

    /** The intent RaiseFragment.openExtraRedPacketDialog builds: progress, draws left, restart the home timer. */
    private static Intent extraRedPacket(Activity home, int remain) {
        return new Intent(home, ExtraRedPacketActivityDialog.class)
                .putExtra("percent", 30).putExtra("remain", remain).putExtra("notifyClose", true);
    }

    @Test
    public void openPlaysTheVideoAwardsAndTheDoubleAddsASecondAward() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        GameRewardsWithdrawTest.Events events = new GameRewardsWithdrawTest.Events();
        EventBus.getDefault().register(events);
        try {
            Activity packet = open(driver, extraRedPacket(home, 2), ExtraRedPacketActivityDialog.class);
            assertEquals("30%", ((TextView) packet.findViewById(R.id.tv_current_progress)).getText().toString());
            assertTrue("home timer paused", events.types.contains("PAUSE_EXTRA_MISSION_TIMER"));

            packet.findViewById(R.id.iv_open).performClick();
            assertTrue(driver.runUntil(packet::isFinishing, 15000));
            assertEquals(0.3, (double) chick("weight"), 1e-9);
            Intent next = shadowOf(packet).getNextStartedActivity();
            assertEquals(1, next.getIntExtra("remain", -1));
            Activity account = open(driver, next, ExtraRPAccountActivityDialog.class);
            assertEquals("0.03", ((TextView) account.findViewById(R.id.tv_money)).getText().toString());

            driver.advance(3100);
            assertEquals("a draw left: double offered", View.VISIBLE, account.findViewById(R.id.iv_click_double).getVisibility());
            account.findViewById(R.id.iv_click_double).performClick();
            assertTrue(driver.runUntil(() -> "0.06".equals(((TextView) account.findViewById(R.id.tv_money)).getText().toString()), 15000));
            assertEquals(0.6, (double) chick("weight"), 1e-9);

            driver.advance(3100);
            assertEquals(View.VISIBLE, account.findViewById(R.id.iv_accept).getVisibility());
            account.findViewById(R.id.iv_accept).performClick();
            assertTrue("home timer restarted", events.types.contains("NOTIFY_START_TIMER"));
            Activity reward = open(driver, shadowOf(account).getNextStartedActivity(), RedPacketRewardActivityDialog.class);
            assertEquals("+0.06元", ((TextView) reward.findViewById(R.id.tv_money)).getText().toString());
            driver.advance(3500);
            assertTrue("ends with its coins", reward.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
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
