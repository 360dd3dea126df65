package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.z_common.main.BaseMainActivity;
import event.BusEvent;

/** Issue 6, area D: the chicken tab ("养鸡") of the home screen, reached from the start as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class ChickenGameHomeTest {

    private final AppDriver driver = new AppDriver();
    private Activity home;
    private final List<Intent> started = new ArrayList<>();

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
        Intent success = find(FeedSuccessActivityDialog.class);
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

        View button = home.findViewById(R.id.iv_index_btn);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(until(() -> startedScreens().contains(GetFeedActivityDialog.class.getName()), 10000));
    }

    // ---- the way there ----

    /** Start, agree to privacy, log in, then set the chicken's state and tap the "养鸡" tab. */
    private void openChickenTab(double weight, int feed) throws Exception {
        BackendServer.reset();
        GameTab.freshBusAndThrottles();
        com.tencent.mmkv.MMKV.defaultMMKV().encode("guide_key", true);
        // Frames at 16 ms steps of the app's clock: the page's float packet and Lottie loops never end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        ActivityController<BaseMainActivity> c = driver.launch(BaseMainActivity.class);
        home = c.get();
        Activity splash = driver.openNext(home).get();
        Activity privacy = driver.openNext(splash).get();
        privacy.findViewById(R.id.tv_positive).performClick();
        driver.deliverResult(splash, privacy);
        assertTrue(until(splash::isFinishing, 20000));
        assertTrue(until(() -> AppDriver.texts(home).contains("养鸡"), 5000));
        Object chick = BackendServer.getChick();
        assertNotNull(chick);
        set(chick, "npDone", true);
        set(chick, "weight", weight);
        set(chick, "feed", feed);
        View tab = findText(home.getWindow().getDecorView(), "养鸡");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        assertTrue(until(() -> home.findViewById(R.id.tv_money) != null
                && AppDriver.texts(home).stream().anyMatch(s -> s.endsWith("元") && s.contains(".")), 10000));
        until(() -> false, 1000);
    }

    private static double weight() {
        try {
            return (double) field(BackendServer.getChick(), "weight");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<String> startedScreens() {
        Intent i;
        while ((i = shadowOf(home).getNextStartedActivity()) != null) started.add(i);
        while ((i = shadowOf(driver.app).getNextStartedActivity()) != null) started.add(i);
        List<String> names = new ArrayList<>();
        for (Intent s : started) if (s.getComponent() != null) names.add(s.getComponent().getClassName());
        return names;
    }

    private Intent find(Class<?> type) {
        startedScreens();
        for (Intent s : started) if (s.getComponent() != null && s.getComponent().getClassName().equals(type.getName())) return s;
        return null;
    }

    /** Like AppDriver.runUntil, but never a bare idle(): the page's endless animations would keep it running. */
    private boolean until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            driver.advance(20);
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The backend stand-in's chicken state is package-private; tests set and read it by name. */
    private static void set(Object o, String name, Object value) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
