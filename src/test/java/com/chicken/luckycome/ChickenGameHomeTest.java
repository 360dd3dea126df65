package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import event.BusEvent;

/** Issue 6, area D: the chicken tab ("养鸡") of the home screen, reached from the start as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class ChickenGameHomeTest {

    private GameTab tab;
    private Activity home;

    /** J5: weight 55 shows 5.50元 (weight / 10), the wallet's coins, the quiz row; the first popup is the withdraw page. */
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

    /** J7: with feed, FEED_CHICKEN feeds: the server's weight rises, the feed is used, the success page opens. */
    @Test
    public void feedingRaisesTheWeightAndOpensFeedSuccess() throws Exception {
        openChickenTab(20.0, 1);

        EventBus.getDefault().post(new BusEvent("FEED_CHICKEN", null));
        assertTrue("fed at the server", until(() -> weight() > 20.0, 10000));
        assertEquals(0, field(BackendServer.getChick(), "feed"));
        assertTrue("success page", until(() -> startedScreens().contains(FeedSuccessActivityDialog.class.getName()), 15000));
        Intent success = tab.openStarted(FeedSuccessActivityDialog.class, 1000).getIntent();
        assertEquals((double) field(BackendServer.getChick(), "weight"), success.getDoubleExtra("weight", -1), 0.001);
    }

    /** Feed only when feed > 0: with none, FEED_CHICKEN asks nothing of the server and opens nothing. */
    @Test
    public void noFeedDoesNotFeed() throws Exception {
        openChickenTab(20.0, 0);

        EventBus.getDefault().post(new BusEvent("FEED_CHICKEN", null));
        until(() -> false, 3000);
        assertEquals(20.0, (double) field(BackendServer.getChick(), "weight"), 0.0);
        assertTrue(!startedScreens().contains(FeedSuccessActivityDialog.class.getName()));
    }

    /** J6 entry: the right-hand button with free feed missions claimable opens the get-feed page. */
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
