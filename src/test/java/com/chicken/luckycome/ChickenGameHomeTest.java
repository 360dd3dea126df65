package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import event.BusEvent;

/** The chicken tab ("养鸡") of the home screen, reached from the start as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class ChickenGameHomeTest {

    private GameTab tab;
    private Activity home;

    /** Weight 55 shows 5.50元 (weight / 10), the wallet's coins, the quiz row; the first popup is the withdraw page. */
    @Test
    public void chickenTabShowsWeightMoneyCoinsAndMissionRows() throws Exception {
        openChickenTab(55.0, 0);

        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.contains("5.50元"));
        assertTrue(texts.toString(), texts.contains("答题领10元"));
        assertEquals(String.valueOf(BackendServer.getCoin()),
                ((TextView) home.findViewById(R.id.tv_account_balance)).getText().toString());
        assertTrue(startedScreens().contains(WithDrawActivityDialog.class.getName()));
    }

    /** A grown chick whose award weight is no multiple of ten shows its award with the fraction (25 shows 2.50元). */
    @Test
    public void grownChickShowsItsAwardWithTheFraction() throws Exception {
        openChickenTab(30.0, 0);
        GameRewardsWithdrawTest.setBackend(false, "awardweight", 25);
        EventBus.getDefault().post(new BusEvent("REFRESH_INDEX_DATA", null));
        assertTrue(tab.until(() -> AppDriver.texts(home).contains("2.50元"), 5000));
    }

    /**
     * A new user: feed got twice on the get-feed page (today's check-in, the free mission), then
     * FEED_CHICKEN feeds once with all of it: the server keeps no feed, the page shows the server's
     * weight, the success page adds all of it; feeding again with no feed asks nothing and opens nothing.
     */
    @Test
    public void feedingUsesAllTheFeedAndAddsTheWeightOfAllOfIt() throws Exception {
        tab = new GameTab();
        home = tab.open(true);
        GameTab.tap(home.findViewById(R.id.iv_index_btn));
        GetFeedActivityDialog getFeed = tab.openStarted(GetFeedActivityDialog.class, 10000);
        RecyclerView days = getFeed.findViewById(R.id.rv_sign);
        RecyclerView missions = getFeed.findViewById(R.id.rv_task);
        assertTrue(until(() -> days.getChildCount() > 0 && GameTab.row(missions, "免费领饲料") != null, 10000));
        days.getChildAt(0).findViewById(R.id.tv_get_feed).performClick();
        GameTab.row(missions, "免费领饲料").findViewById(R.id.ll_btn).performClick();
        assertTrue("the guide's 5, then 2 and 1", until(() -> feed() == 8, 10000));
        getFeed.findViewById(R.id.iv_close).performClick();

        EventBus.getDefault().post(new BusEvent("FEED_CHICKEN", null));
        assertTrue("fed at the server", until(() -> weight() > 0, 10000));
        assertEquals("all the feed used", 0, feed());
        double weight = weight();
        assertTrue("more than one feed's weight (10 at most): " + weight, weight > 10);
        String money = new BigDecimal(weight).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP).toPlainString() + "元";
        assertTrue(until(() -> AppDriver.texts(home).contains(money), 5000));
        Intent success = tab.openStarted(FeedSuccessActivityDialog.class, 15000).getIntent();
        assertEquals(weight, success.getDoubleExtra("weight", -1), 0.001);
        assertEquals(weight, success.getDoubleExtra("addWeight", -1), 0.001);

        EventBus.getDefault().post(new BusEvent("FEED_CHICKEN", null));
        until(() -> false, 3000);
        assertEquals(weight, weight(), 0.0);
        assertFalse(startedScreens().contains(FeedSuccessActivityDialog.class.getName()));
    }

    /** The right-hand button with free feed missions claimable opens the get-feed page. */
    @Test
    public void rightHandButtonOpensGetFeed() throws Exception {
        openChickenTab(20.0, 0);

        GameTab.tap(home.findViewById(R.id.iv_index_btn));
        assertTrue(until(() -> startedScreens().contains(GetFeedActivityDialog.class.getName()), 10000));
    }

    // ---- the way there ----

    /** Start, agree to privacy, log in, then set the chicken's state and tap the "养鸡" tab (GameTab). */
    private void openChickenTab(double weight, int feed) throws Exception {
        tab = new GameTab();
        home = tab.open(weight, feed, true);
    }

    private static int feed() {
        try {
            return (int) field(BackendServer.getChick(), "feed");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static double weight() {
        try {
            return (double) field(BackendServer.getChick(), "weight");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean until(BooleanSupplier condition, long ms) {
        return tab.until(condition, ms);
    }

    private List<String> startedScreens() {
        return tab.startedScreens();
    }

    private static Object field(Object o, String name) throws Exception {
        return GameTab.field(o, name);
    }
}
