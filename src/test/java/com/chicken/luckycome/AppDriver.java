package com.chicken.luckycome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.checkin.CheckInManager;
import backend.BackendServer;

/** Drives the app under Robolectric as a person would: launcher, screens started by the app, clicks, results. */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** The application of the test that made the last driver. */
    private static Application lastApp;

    public AppDriver() {
        // Each run starts with the host's hidden windows; showWindows() makes them visible.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        BackendServer.start();
        keepX5NetworkInitOut();
        freshCheckInScheduler();
        if (lastApp != app) dropEarlierTestsFrameCallbacks();
        lastApp = app;
    }

    /**
     * The choreographer outlives a test. The check-in buttons pulse with view animations that never end;
     * left in its queues by an earlier test's screens, they would run in this test's frames for ever
     * once its choreographer is not paused.
     */
    private static void dropEarlierTestsFrameCallbacks() {
        try {
            java.lang.reflect.Field queues = android.view.Choreographer.class.getDeclaredField("mCallbackQueues");
            queues.setAccessible(true);
            for (Object queue : (Object[]) queues.get(android.view.Choreographer.getInstance())) {
                java.lang.reflect.Field head = queue.getClass().getDeclaredField("mHead");
                head.setAccessible(true);
                head.set(queue, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The check-in scheduler is a process singleton that watches the process lifecycle; one that an
     * earlier test left running would open its screens over this test's start.
     */
    static void freshCheckInScheduler() {
        CheckInManager.getInstance().release();
        CheckInFlow.freshSingleton(CheckInManager.class, "instance");
    }

    /**
     * The X5 web core's start-up (app.ad.AdConfigManager.init, after privacy) asks Tencent's servers for a
     * core download; under Robolectric the WebView falls back to the system one anyway. Marking it as done
     * keeps that network call out of the runs.
     */
    private static void keepX5NetworkInitOut() {
        try {
            java.lang.reflect.Field done = app.ad.AdConfigManager.class.getDeclaredField("initialized");
            done.setAccessible(true);
            done.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From now on the windows the app shows are visible, as the system makes them (ADD_FLAG_APP_VISIBLE, which
     * Robolectric sets when asked); otherwise every window's visibility reads GONE, and a view that checks it (the
     * GroMore splash) refuses to show. Shown windows redraw while a view animates, some without end, so frames come
     * as the clock moves, 16 ms apart, as a display's do.
     */
    public void showWindows() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
    }

    /**
     * Runs the main looper, letting background work (HTTP) finish and the app's clock follow real time,
     * until the condition holds.
     */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Moves the app's clock on, running what falls due (throttled clicks, timers). */
    public void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    public void idle(long ms) {
        runUntil(() -> false, ms);
    }

    public <T extends Activity> ActivityController<T> launch(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        opened.add(c);
        return c;
    }

    /** Opens the activity the app started last from the given activity, as the system would. */
    public ActivityController<? extends Activity> openNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the activity an intent the app started names, as the system would. */
    public ActivityController<? extends Activity> launchIntent(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished activity's result back to the one that asked for it. */
    public void deliverResult(Activity requester, Activity finished) {
        ShadowActivity.IntentForResult request = shadowOf(requester).getNextStartedActivityForResult();
        ShadowActivity result = shadowOf(finished);
        shadowOf(requester).receiveResult(request != null ? request.intent : finished.getIntent(),
                result.getResultCode(), result.getResultIntent());
    }

    /**
     * Goes the way of the program's start from the launcher: privacy agreed (when asked), splash
     * ended, home tabs shown, signed in at the backend stand-in. Returns the home screen.
     */
    public cn.evrizo.z_common.main.BaseMainActivity startToHome() {
        shadowOf(app).clearNextStartedActivities();
        ActivityController<cn.evrizo.z_common.main.BaseMainActivity> home = launch(cn.evrizo.z_common.main.BaseMainActivity.class);
        ActivityController<? extends Activity> splash = openNext(home.get());
        if (splash != null && !(splash.get() instanceof cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity)) {
            splash = null; // started again: no splash, the home shows at once
        }
        ActivityController<? extends Activity> privacy = splash == null ? null : openNext(splash.get());
        if (privacy != null && privacy.get() instanceof com.app.sdk.splash.PrivacyActivity) {
            privacy.get().findViewById(R.id.tv_positive).performClick();
            deliverResult(splash.get(), privacy.get());
        }
        if (splash != null) passTeenGate((androidx.fragment.app.FragmentActivity) splash.get());
        if (splash != null && !runUntil(splash.get()::isFinishing, 20000)) {
            throw new IllegalStateException("the splash did not end: " + describe(splash.get()));
        }
        if (!runUntil(() -> texts(home.get()).contains("我的") && BackendServer.getUserId() != null, 10000)) {
            throw new IllegalStateException("no home tabs: " + describe(home.get()));
        }
        return home.get();
    }

    /**
     * The splash's anti-addiction and teenager gate (channel "0"), passed as a person would, whichever part
     * shows: a name and a valid ID number confirmed, then the teenager-mode panel closed ("know").
     * Returns what each part showed, as "tag: texts".
     */
    public List<String> passTeenGate(androidx.fragment.app.FragmentActivity splash) {
        List<String> shown = new ArrayList<>();
        runUntil(() -> gate(splash, "anti-addiction") != null || gate(splash, "teenager_entry") != null
                || splash.isFinishing(), 20000);
        androidx.fragment.app.DialogFragment check = gate(splash, "anti-addiction");
        if (check != null) {
            shown.add(describeGate(check));
            ((TextView) check.requireView().findViewById(R.id.et_name)).setText("张三");
            ((TextView) check.requireView().findViewById(R.id.et_id_card)).setText("11010519491231002X");
            check.requireView().findViewById(R.id.tv_confirm).performClick();
            idle(100);
        }
        androidx.fragment.app.DialogFragment entry = gate(splash, "teenager_entry");
        if (entry != null) {
            shown.add(describeGate(entry));
            entry.requireView().findViewById(R.id.tv_know).performClick();
            idle(100);
        }
        return shown;
    }

    private static androidx.fragment.app.DialogFragment gate(androidx.fragment.app.FragmentActivity splash, String tag) {
        androidx.fragment.app.Fragment f = splash.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && f.getView() != null ? (androidx.fragment.app.DialogFragment) f : null;
    }

    private static String describeGate(androidx.fragment.app.DialogFragment dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.requireView(), out);
        return dialog.getTag() + ": " + String.join(" | ", out);
    }

    public static View find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + ": " + String.join(" | ", texts(activity));
    }
}
