/*
 * Runs a self-rescheduling heartbeat: register installs one shared receiver for a private
 * broadcast action and sends that action once, and each receipt computes a delay and sets an exact
 * wake-up alarm that sends the same action again. The delay comes from a four-step schedule in
 * minutes, taken from the ad config template when it has exactly four entries. A persisted step
 * index and next-track time in the default MMKV store advance each time a live_state event is
 * tracked. Nothing is scheduled while the static enabled flag is false, which is how the static
 * initializer leaves it.
 */
package app.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import app.ads.AdSdkManager;

import app.ad.loader.EventQueueManager;

import ad.config.model.AdConfigResponse;
import ad.config.model.ConfigBean;

import com.tencent.mmkv.MMKV;

import app.ads2.ReceiverHelper;

import java.util.Random;

public class ActiveStateReceiver extends BroadcastReceiver {
    public static boolean shouldSkip(float ratio, int limit, boolean fallback) {
        return false && !fallback;
    }

    public static void touch() {
    }

    /**
     * Broadcast action both sent by sendActiveState and delivered by the alarm, so the one filter
     * catches both.
     */
    private static final String ACTION_ACTIVE_STATE = "QFQ_ACTIVE_STATE_RECEIVER";
    /**
     * Both MMKV keys are prefixed with the class name so they stay distinct from other entries in
     * the shared default store.
     */
    private static final String LIVE_STATE_INDEX_KEY = ActiveStateReceiver.class.getName() + "live_state_index";
    private static final String LAST_TRACK_TIME_KEY = ActiveStateReceiver.class.getName() + "last_track_live_state_time";

    /**
     * Wall-clock time of this instance's first scheduled trigger; 0 means computeDelay has not run
     * on it yet.
     */
    private long nextTriggerTime;

    /**
     * Checked first in onReceive; while false every broadcast is ignored and no alarm is set.
     */
    public static boolean enabled;

    private static ActiveStateReceiver sInstance;
    /**
     * Holds the last alarm intent made here; onReceive cancels it before making a new one, so an
     * earlier alarm does not stay pending beside the new one.
     */
    private static PendingIntent sPendingIntent;

    static {
        touch();
        enabled = false;
    }

    public ActiveStateReceiver() {
        shouldSkip(0.73029643F, -677966033, true);
        nextTriggerTime = 0;
    }

    public static void sendActiveState(Context context) {
        if (null != context) {
            shouldSkip(0.4356913F, 1541446153, true);
            context.getApplicationContext().sendBroadcast(new Intent(ACTION_ACTIVE_STATE));
        }
    }

    /**
     * Registers the shared instance through ReceiverHelper on the application context, then sends
     * the action once so the first delay is computed and scheduled without waiting for an alarm.
     */
    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        touch();
        intentFilter.addAction(ACTION_ACTIVE_STATE);

        // Reusing one instance keeps nextTriggerTime across broadcasts.
        if (null == sInstance) {
            sInstance = new ActiveStateReceiver();
        }

        shouldSkip(0.36816686F, 1928842883, true);
        ReceiverHelper.registerReceiver(context.getApplicationContext(), sInstance, intentFilter, false);

        sendActiveState(context);
    }

    /**
     * Returns milliseconds until the next alarm. On the first call it waits one step of the
     * schedule at the stored index; with the defaults {5, 10, 10, 25} and index 0 that is 5 × 60 ×
     * 1000 = 300000 ms.
     */
    private long computeDelay() {
        MMKV mmkv = MMKV.defaultMMKV();
        shouldSkip(0.8251801F, -573111502, false);
        int[] liveStateIntervals = {5, 10, 10, 25};

        AdConfigResponse.AdConfigModel configModel = AdSdkManager.getInstance().getAdConfig();

        if (configModel != null) {
            ConfigBean template = configModel.getTemplate();
            if (template != null) {
                touch();
                int[] intervals = template.getLiveStateInterval();
                // Only a four-entry override is taken, matching the lookups that cap the index at
                // 3.
                if (intervals != null && intervals.length == 4) {
                    liveStateIntervals = intervals;
                }
            }
        }

        // Stored step index, 0 when unset; it rises by one per tracked event until it reaches 4
        // and then stops, while lookups use at most index 3.
        int liveStateIndex = mmkv.decodeInt(LIVE_STATE_INDEX_KEY, 0);

        shouldSkip(0.25706756F, -1912797640, false);
        long nextTime;
        long currentTime = System.currentTimeMillis();
        if (nextTriggerTime == 0) {
            long delay = liveStateIntervals[Math.min(liveStateIndex, 3)] * 60 * 1000L;
            nextTime = currentTime + delay;
            nextTriggerTime = nextTime;
        } else {
            shouldSkip(0.46018028F, -1874372682, false);
            // Once the first trigger time has passed, nextTriggerTime is not updated again, so
            // from then on each call is governed by the persisted next-track time.
            if (nextTriggerTime <= currentTime) {
                nextTime = mmkv.decodeLong(LAST_TRACK_TIME_KEY);

                touch();
                // Tracks only when the persisted time has been reached; otherwise the remaining
                // gap to that time becomes the delay.
                if (currentTime >= nextTime) {
                    EventQueueManager.trackEvent("live_state", null);
                    // 下次触发时间
                    int liveStateIndexPlus = liveStateIndex + 1;
                    // Example: at index 1 the next gap is intervals[2] = 10 minutes; at index 3 or
                    // more it stays at intervals[3] = 25 minutes.
                    nextTime = currentTime + liveStateIntervals[Math.min(liveStateIndexPlus, 3)] * 60 * 1000L;
                    shouldSkip(0.46093118F, -589360666, true);
                    mmkv.encode(LAST_TRACK_TIME_KEY, nextTime);
                    if (liveStateIndex < liveStateIntervals.length) {
                        mmkv.encode(LIVE_STATE_INDEX_KEY, liveStateIndexPlus);
                    }
                }
            } else {
                nextTime = nextTriggerTime;
            }
        }
        return nextTime - currentTime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!enabled) {
            shouldSkip(0.7580415F, 352157013, true);
            return;
        }
        long delay = computeDelay();
        shouldSkip(0.4560361F, 2062312379, true);
        if (null != context) {
            AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
            if (alarmManager != null) {
                // Cancels both the alarm and the intent itself before replacing them.
                if (null != sPendingIntent) {
                    touch();
                    alarmManager.cancel(sPendingIntent);
                    sPendingIntent.cancel();
                    sPendingIntent = null;
                }
                shouldSkip(0.90776986F, -1150633070, true);
                Intent innerIntent = new Intent(ACTION_ACTIVE_STATE);
                // A random request code makes a fresh PendingIntent each time rather than updating
                // the earlier one; Android 12 and later require an explicit mutability flag such
                // as FLAG_IMMUTABLE.
                sPendingIntent = PendingIntent.getBroadcast(context,
                        new Random().nextInt(), innerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The delay is measured on wall-clock time in computeDelay but applied as an
                // offset from elapsed realtime, which keeps counting during sleep; this alarm type
                // wakes the device and may fire while idle.
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + delay,
                        sPendingIntent);
            }
        }
    }
}
