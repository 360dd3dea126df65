package com.chicken.luckycome;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;

/** Shared steps of the CheckIn* tests: a fresh account on the home screen, and opening what the app started. */
final class CheckInFlow {
    final AppDriver driver = new AppDriver();
    /** Intents the app started and the tests have not opened yet. */
    private final List<Intent> started = new ArrayList<>();

    /** A fresh backend and scheduler, the given check-in setting keys, then the start up to the home tabs. */
    BaseMainActivity home(Object... checkinOptions) {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        BackendServer.reset();
        for (int i = 0; i < checkinOptions.length; i += 2) {
            BackendServer.setCheckinOption((String) checkinOptions[i], checkinOptions[i + 1]);
        }
        // Screens another test left open keep these flags set.
        setStatic(com.sdk.app.usercenter.CheckInActivity.class, "sActive", false);
        checkin.ui.reward.CheckInActivity.isShowing = false;
        freshField(app.usercoin.CoinViewModel.getInstance(), "checkinFeed", new app.usercoin.CheckinFeedManager());
        return driver.startToHome();
    }

    /** Waits until the app has started a screen of the given type (from any screen), and opens it. */
    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> open(Class<T> type, long timeoutMs) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = take(type)) != null, timeoutMs);
        assertNotNull(type.getSimpleName() + " started; others: " + started, found[0]);
        ActivityController<T> c = Robolectric.buildActivity(type, found[0]).setup();
        driver.opened.add(c);
        return c;
    }

    /**
     * Runs the main looper until the condition holds: the app's clock moves on 50 ms at a time while
     * background work (HTTP) gets 10 ms of real time, so videos and countdowns pass quickly. The
     * check-in screens pulse for ever, so home() pauses the Choreographer: each frame falls 16 ms
     * later instead of at once, and no idle of the looper runs without end.
     */
    boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            driver.advance(50);
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() >= end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The flow of the running test, for endLast. */
    private static CheckInFlow last;

    {
        last = this;
    }

    /**
     * After a test: lets the last answers and videos arrive while the frames still wait for the clock,
     * then closes every screen and stops its pulses, so that nothing pulses on into the next test.
     */
    static void endLast() {
        if (last == null) return;
        CheckInFlow flow = last;
        last = null;
        flow.waitFor(() -> false, 500);
        for (ActivityController<? extends Activity> c : flow.driver.opened) {
            try {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that can't close as the system would is left as it is
            }
            if (c.get().getWindow() != null) clearAnimations(c.get().getWindow().getDecorView());
        }
        flow.driver.advance(100);
    }

    private static void clearAnimations(android.view.View view) {
        view.clearAnimation();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clearAnimations(group.getChildAt(i));
        }
    }

    /** Closes a screen as the system would. */
    void close(ActivityController<? extends Activity> c) {
        c.pause().stop().destroy();
    }

    /** Whether the app started a screen of that type (and it was not opened yet). */
    boolean wasStarted(Class<? extends Activity> type) {
        drain();
        for (Intent i : started) if (i.getComponent().getClassName().equals(type.getName())) return true;
        return false;
    }

    private Intent take(Class<?> type) {
        drain();
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                started.remove(i);
                return i;
            }
        }
        return null;
    }

    private void drain() {
        Intent i;
        while ((i = shadowOf(driver.app).getNextStartedActivity()) != null) started.add(i);
        for (ActivityController<? extends Activity> c : new ArrayList<>(driver.opened)) {
            while ((i = shadowOf(c.get()).getNextStartedActivity()) != null) started.add(i);
        }
    }

    static void freshSingleton(Class<?> type, String field) {
        try {
            java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, make.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setStatic(Class<?> type, String field, Object value) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void freshField(Object owner, String field, Object value) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
