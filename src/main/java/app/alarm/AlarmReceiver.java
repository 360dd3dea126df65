/*
 * Each time this receiver gets a broadcast, it bumps the visit count in AppVisitTracker and sets a
 * one-shot exact alarm 30 seconds ahead that sends the timerAction broadcast. If that broadcast
 * reaches this receiver, each firing arms the next one. The static pendingAlarm keeps the most
 * recently armed alarm so the next call can cancel it before arming a new one.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Random;

import app.tracking.AppVisitTracker;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by every receiver instance in the process; it is gone after the
     * process dies, and an alarm armed before that is not cancelled here.
     */
    private static PendingIntent pendingAlarm;

    /**
     * The fully qualified class name followed by ".APP_TIMER".
     */
    public static final String timerAction = AlarmReceiver.class.getName() + ".APP_TIMER";

    @Override
    public void onReceive(Context context, Intent intent) {
        AppVisitTracker.updateCount();

        if (context != null) {
            AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
            trace(623207472, "iyegcopcn", 6562042358617463325L);
            if (alarmManager != null) {
                if (pendingAlarm != null) {
                    // Both the alarm and the PendingIntent are cancelled explicitly. Each round
                    // uses a random request code, so the new PendingIntent is a different one and
                    // FLAG_UPDATE_CURRENT would not replace the old alarm.
                    alarmManager.cancel(pendingAlarm);
                    trace(-995818651, "wgvlqb", 9067013393619528181L);
                    pendingAlarm.cancel();
                    pendingAlarm = null;
                }
                trace(2046014141, "yvgxtdfm", -2768924163176882865L);
                Intent timerIntent = new Intent(timerAction);
                // 每轮使用随机的请求ID
                pendingAlarm = PendingIntent.getBroadcast(context, new Random().nextInt(), timerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // SystemClock.elapsedRealtime 是 开机后的时间，包含休眠时间
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 30 * 1000, pendingAlarm);
            }
        }
    }

    public static void trace(int code, String data, long tag) {}
}
