package com.chicken.luckycome;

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

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;
import event.BusEvent;

/**
 * The way to the chicken tab ("养鸡") for the game tests and ChickenGameHomeTest: start, privacy,
 * login, then the tab. The tab's animations never end, so the clock only moves with the
 * choreographer paused (until()).
 */
class GameTab {
    final AppDriver driver = new AppDriver();
    Activity home;
    private final List<Intent> started = new ArrayList<>();

    /**
     * A fresh server for each test (set its hooks before open()), and a fresh event bus: the screens of
     * earlier tests are never destroyed, and their chicken pages would still take the bus's events. The
     * throttles' last runs are forgotten too: each test's clock starts again, so an earlier test's later
     * run would hold off this test's feeding.
     */
    GameTab() {
        BackendServer.reset();
        freshBusAndThrottles();
    }

    static void freshBusAndThrottles() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            for (String name : new String[]{"LAST_RUN", "LAST_RUN_BY_OBJECT"}) {
                java.lang.reflect.Field runs = vch.qqf.common.utils.QfqFunctionUtil.class.getDeclaredField(name);
                runs.setAccessible(true);
                ((java.util.Map<?, ?>) runs.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the chicken tab as a new user: the chicken as the server starts it. */
    Activity open(boolean guideDone) throws Exception {
        return open(null, null, guideDone);
    }

    /** Opens the chicken tab with the chicken's weight and feed set at the server (null: as it starts); guideDone skips the novice guide. */
    Activity open(Double weight, Integer feed, boolean guideDone) throws Exception {
        com.tencent.mmkv.MMKV.defaultMMKV().encode("guide_key", guideDone);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        shadowOf(driver.app).clearNextStartedActivities();
        ActivityController<BaseMainActivity> c = driver.launch(BaseMainActivity.class);
        home = c.get();
        Activity splash = driver.openNext(home).get();
        Activity privacy = driver.openNext(splash).get();
        privacy.findViewById(R.id.tv_positive).performClick();
        driver.deliverResult(splash, privacy);
        driver.passTeenGate((androidx.fragment.app.FragmentActivity) splash);
        assertTrue(until(splash::isFinishing, 20000));
        assertTrue(until(() -> AppDriver.texts(home).contains("养鸡"), 5000));
        Object chick = BackendServer.getChick();
        assertNotNull(chick);
        set(chick, "npDone", true);
        if (weight != null) set(chick, "weight", weight);
        if (feed != null) set(chick, "feed", feed);
        View tab = findText(home.getWindow().getDecorView(), "养鸡");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        assertTrue(until(() -> home.findViewById(R.id.tv_money) != null
                && AppDriver.texts(home).stream().anyMatch(s -> s.endsWith("元") && s.contains(".")), 10000));
        until(() -> false, 1000);
        return home;
    }

    /** Like AppDriver.runUntil, but never a bare idle(): the page's endless animations would keep it running. */
    boolean until(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            driver.advance(20);
            destroyFinished();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Screens that finished are destroyed, as the system does (their timers stop). */
    private void destroyFinished() {
        for (ActivityController<? extends Activity> c : driver.opened) {
            Activity a = c.get();
            if (a != home && a.isFinishing() && !a.isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** A tap as a finger makes it (down, up), for views that watch touches. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Class names of the screens the app started so far (kept, in order). */
    List<String> startedScreens() {
        Intent i;
        while ((i = shadowOf(home).getNextStartedActivity()) != null) started.add(i);
        while ((i = shadowOf(driver.app).getNextStartedActivity()) != null) started.add(i);
        for (ActivityController<? extends Activity> c : driver.opened) {
            while ((i = shadowOf(c.get()).getNextStartedActivity()) != null) started.add(i);
        }
        List<String> names = new ArrayList<>();
        for (Intent s : started) if (s.getComponent() != null) names.add(s.getComponent().getClassName());
        return names;
    }

    /** Waits for the app to start a screen of the type, then opens it as the system would. */
    <T extends Activity> T openStarted(Class<T> type, long ms) {
        assertTrue("not started: " + type.getSimpleName() + " " + startedScreens(),
                until(() -> startedScreens().contains(type.getName()), ms));
        Intent intent = null;
        for (Intent s : started) {
            if (s.getComponent() != null && s.getComponent().getClassName().equals(type.getName())) {
                intent = s;
                started.remove(s);
                break;
            }
        }
        return type.cast(driver.launchIntent(intent).get());
    }

    /** The row of a list whose text contains the given text, or null when not laid out. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            List<String> texts = new ArrayList<>();
            collect(child, texts);
            for (String t : texts) if (t.contains(text)) return child;
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The backend stand-in's game state is package-private; tests set and read it by name. */
    static void set(Object o, String name, Object value) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The bus events the screens post, by type. */
    public static class Events {
        final List<BusEvent> events = new ArrayList<>();

        @Subscribe
        public void on(BusEvent event) {
            events.add(event);
        }

        List<String> types() {
            List<String> out = new ArrayList<>();
            for (BusEvent e : events) out.add(e.type);
            return out;
        }
    }
}
