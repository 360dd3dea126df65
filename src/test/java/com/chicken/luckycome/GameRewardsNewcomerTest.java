package com.chicken.luckycome;

import static com.chicken.luckycome.GameRewardsWithdrawTest.chick;
import static com.chicken.luckycome.GameRewardsWithdrawTest.open;
import static com.chicken.luckycome.GameRewardsWithdrawTest.signedInHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.RemitActivity;

/** The game newcomer reward the home page opens on first show (np-setting firstStatus 1). */
@RunWith(RobolectricTestRunner.class)
public class GameRewardsNewcomerTest {

    /** The intent RaiseFragment.loadUserInfo builds from np-setting. */
    private static Activity newcomer(AppDriver driver, Activity home) {
        Intent intent = new Intent(home, NewComerActivity.class)
                .putExtra("chick_np_money", 0.3).putExtra("chick_np_gold", 3000.0);
        return open(driver, intent, NewComerActivity.class);
    }

    private static boolean startedResultDialog(Activity a) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent().getClassName().endsWith("RewardResultDialog")) return true;
        }
        return false;
    }

    @Test
    public void doubleGoesThroughThePayoutStepsAndTheVideoToTwiceTheAmount() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Activity page = newcomer(driver, home);
        assertEquals("0.3", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
        page.findViewById(R.id.ll_double).performClick();
        assertTrue(page.isFinishing());

        Activity remit = open(driver, shadowOf(page).getNextStartedActivity(), RemitActivity.class);
        assertEquals("0.60", ((TextView) remit.findViewById(R.id.tv_money)).getText().toString());
        assertTrue("np-do-first with the video", driver.runUntil(() -> (boolean) chick("npDone"), 15000));
        assertEquals(0.6, (double) chick("withdrawnCash"), 1e-9);
        assertTrue(driver.runUntil(() -> startedResultDialog(remit), 5000));
    }

    @Test
    public void closeAfterTheCountdownTakesTheSingleAmount() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Activity page = newcomer(driver, home);
        driver.advance(2000);
        assertTrue("close hidden for the first 3 s", page.findViewById(R.id.iv_close).getVisibility() != View.VISIBLE);
        driver.advance(1500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_close).getVisibility());
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(driver.runUntil(() -> (boolean) chick("npDone"), 15000));
        assertEquals(0.3, (double) chick("withdrawnCash"), 1e-9);
        assertTrue(driver.runUntil(() -> startedResultDialog(page), 5000));
    }

    @Test
    public void theCountdownRunningOutTakesTheDouble() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Activity page = newcomer(driver, home);
        driver.advance(8500);
        assertTrue(page.isFinishing());
        assertEquals(RemitActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeThenLeavingAndComingBackDoesNotOpenTheDouble() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Activity page = newcomer(driver, home);
        ActivityController<? extends Activity> pageController = driver.opened.get(driver.opened.size() - 1);
        driver.advance(3500);
        page.findViewById(R.id.iv_close).performClick();
        // The person leaves the app and comes back while the award request is still out.
        pageController.pause().resume();
        assertTrue(driver.runUntil(() -> (boolean) chick("npDone"), 15000));
        assertEquals(0.3, (double) chick("withdrawnCash"), 1e-9);
        driver.advance(6000);
        Intent i;
        while ((i = shadowOf(page).getNextStartedActivity()) != null) {
            assertFalse("closed, so no double page", i.getComponent().getClassName().equals(RemitActivity.class.getName()));
        }
    }
}
