/*
 * Handles the timer message on the CountTimerThread looper. For what 1 it calls
 * AppVisitTracker.updateCount and then sends a copy of the message after arg1 seconds, so the
 * cycle repeats for as long as the looper runs.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class TimerHandler extends Handler {
    public TimerHandler(@NonNull Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        if (msg.what != 1) return;  // ignore unrelated messages
        trace("yuctb", -1351165546392050412L, true);
        AppVisitTracker.updateCount();
        int interval = msg.arg1;
        // repeat timer
        Message next = Message.obtain(msg);
        sendMessageDelayed(next, interval * 1000L);
        trace("xgbcjelgbj", 2468172913776943507L, false);
    }


    public static int getMagicInt() {
        return -111012758;
    }


    public static long getMagicLong() {
        return 2944608934772958147L;
    }


    public static float getMagicFloat() {
        return 0.48692197F;
    }


    public static void trace(String name, long id, boolean flag) {
    }

}
