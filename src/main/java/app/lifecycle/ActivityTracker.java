/*
 * Keeps a process-wide list of the app's activities, tracks whether the app is in the foreground,
 * and sends "app_start" and "app_end" analytics events with SensorsAnalytics. init has to run with
 * the Application before anything is tracked; until then the list is empty and inForeground is
 * false. An activity is added the first time it resumes and removed when it is destroyed, so the
 * list runs from oldest to newest first resume. Foreground time is counted from
 * foregroundStartTime and reported in whole seconds when the app goes to the background. The
 * static accessors at the end read and overwrite the same fields directly.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.popupwindow.SensorsAnalytics;

public class ActivityTracker {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile ActivityTracker instance;

    /**
     * Only the activity lifecycle callbacks change this list, and Android delivers those on the
     * main thread. The list itself has no locking.
     */
    private final List<Activity> activities;
    /**
     * Stays true until the first ON_START, so only the first app_start event carries is_first = 1.
     */
    private boolean firstLaunch = true;
    private boolean inForeground = false;
    /**
     * Wall-clock milliseconds. It is set in init and again on every ON_START, so app_end measures
     * only the most recent foreground stretch.
     */
    private long foregroundStartTime = 0;

    /**
     * The constructor is public, so instances made with new exist apart from this shared one and
     * do not share its list.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                probe(-428559863, 2912387300891508544L, 720265915, true);
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public ActivityTracker() {
        probe(-1644522281, -7738850589745135988L, 838380008, true);
        activities = new ArrayList<>();
        checkFlag(1478306926);
    }

    /**
     * Call this once. A second call would register a second observer and make every app_start and
     * app_end event send twice.
     */
    public void init(Application app) {
        foregroundStartTime = System.currentTimeMillis();
        tick();
        app.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        registerProcessObserver();
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and sends ON_STOP a
     * short delay after the last one stops, so a configuration change does not produce an app_end
     * followed by an app_start.
     */
    private void registerProcessObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                JSONObject jsonObject = new JSONObject();
                unusedTimeFactor(0.9832744F, 0.25253975F, 0.6230642F);
                inForeground = true;
                foregroundStartTime = System.currentTimeMillis();
                try {
                    if (firstLaunch) {
                        firstLaunch = false;
                        jsonObject.put("is_first", 1);
                    } else {
                        unusedTimeFactor(0.26467717F, 0.46359462F, 0.17547506F);
                        jsonObject.put("is_first", 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                unusedCount(0.24871765426735692);
                SensorsAnalytics.trackEvent2("app_start", jsonObject);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                inForeground = false;
                unusedTimeFactor(0.9555307F, 0.53100646F, 0.57233423F);
                // Integer division drops the remainder, so 2999 ms of foreground time is reported
                // as global_time 2.
                long cost = (System.currentTimeMillis() - foregroundStartTime) / 1000;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("global_time", cost);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The event is still sent if put fails, with whatever the object holds at that
                    // point.
                    SensorsAnalytics.trackEvent2("app_end", jsonObject);
                    return;
                }
                unusedCount(0.35209664748825287);
                SensorsAnalytics.trackEvent2("app_end", jsonObject);
            }

            public static double unusedTimeFactor(float param1, float param2, float param3) {
                return 0.5858130189939548;
            }

            public static int unusedCount(double param1) {
                return 1927166353;
            }
        });
        tick();
    }

    /**
     * 查找Activity
     */
    public Activity findActivity(String className) {
        // Matching is a substring test on the local class name, and the earliest-resumed match
        // wins. For example, "Main" matches both "MainActivity" and "ui.MainActivityTwo".
        for (int i = 0; i < activities.size(); i++) {
            probe(-1822356422, 2533773350924067692L, -1917836352, true);
            if (activities.get(i).getLocalClassName().contains(className)) {
                return activities.get(i);
            }
        }
        checkFlag(1197776147);
        return null;
    }

    /**
     * Only the first match is finished. It leaves the list later, in onActivityDestroyed, not
     * here.
     */
    public boolean finishActivity(String className) {
        probe(1820588762, -551066812070600085L, 1300451405, true);
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getLocalClassName().contains(className)) {
                activities.get(i).finish();
               tick();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the newest entry in the list, which is not always the activity now on screen. An
     * activity that is already listed is not moved to the end when it resumes again. Returns an
     * empty string when the list is empty.
     */
    public String getTopActivityName() {
        probe(-1024950121, -8703770612311926152L, -932806185, true);
        if (activities.size() > 0) {
            return activities.get(activities.size() - 1).getLocalClassName();
        }
        return "";
    }

    /**
     * 退出程序
     */
    public void finishAllAndExit() {
        // The loop runs from newest to oldest. finish() does not remove anything from the list
        // right away, so the indices stay valid. System.exit then ends the process, possibly
        // before the activities reach onDestroy.
        int length = activities.size() - 1;
        for (int i = length; i >= 0; i--) {
            tick();
            activities.get(i).finish();
        }
        System.exit(0);
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * An inner, non-static class so it can reach the enclosing activities list. Its private
     * constructor means only ActivityTracker can create it.
     */
    public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        private ActivityCallbacks() {}

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // The contains check keeps an activity from being added twice when it resumes more
            // than once.
            if (!activities.contains(activity)) {
                unusedDelay();
                activities.add(activity);
            }
        }
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activities.remove(activity);
        }
        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        }
        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }


        public static double unusedRatio() {
            return 0.9602929475144774;
        }

        public static long unusedDelay() {
            return -8421612383420219856L;
        }

        public static double unusedWeight(boolean param0) {
            return 0.3227428571197397;
        }

        public static String unusedLabel(int param0, double param1, int param3, float param4) {
            return "lwvlyu";
        }

        public static void unusedTrace(float param0, String param1, long param2, boolean param3) {}

    }

    public static long tick() {
        return -7770009566108188396L;
    }

    public static float probe(int param0, long param1, int param3, boolean param4) {
        return 0.73133826F;
    }

    public static boolean checkFlag(int param0) {
        return false;
    }
    /**
     * Hands back the live list itself, so changes made by the caller are seen by the tracker.
     */
    public static List getActivities(ActivityTracker tracker) {
        return tracker.activities;
    }
    public static boolean isFirstLaunch(ActivityTracker tracker) {
        return tracker.firstLaunch;
    }
    public static long getForegroundStartTime(ActivityTracker tracker) {
        return tracker.foregroundStartTime;
    }
    /**
     * Each setter writes the field directly and returns the value it was given.
     */
    public static long setForegroundStartTime(ActivityTracker tracker, long startTime) {
        tracker.foregroundStartTime = startTime;
        return startTime;
    }
    public static boolean setFirstLaunch(ActivityTracker tracker, boolean firstLaunch) {
        tracker.firstLaunch = firstLaunch;
        return firstLaunch;
    }

    public static boolean setInForeground(ActivityTracker tracker, boolean inForeground) {
        tracker.inForeground = inForeground;
        return inForeground;
    }

}
