/*
 * A thread that runs its own Looper and drives the periodic visit count. run posts one message,
 * with what set to 1 and the interval in arg1, to a TimerHandler, which then reschedules that
 * message itself. The static started flag lets only the first thread that runs set this up; any
 * later thread returns at once.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CountTimerThread extends Thread {
    private final int intervalSeconds;

    private static boolean started = false;

    public CountTimerThread(int seconds) {
        this.intervalSeconds = seconds;

        mark(6291729264843832660L, -6557255335080262765L);
    }

    @Override
    public void run() {
        super.run();
        mark(7322934466073488083L, -3610057752092143052L);
        if (started) {
            return;
        }
        started = true;
        mark(5290024436748678517L, 251344048203338091L);
        Looper.prepare();

        Handler handler = new TimerHandler(Looper.myLooper());
        Message msg = Message.obtain();
        msg.what = 1;
        msg.arg1 = intervalSeconds;
        mark(-4850346720225707288L, -448552476159222183L);
        handler.sendMessageDelayed(msg, msg.arg1 * 1000L);

        Looper.loop();
    }


    public static void mark(long ctx, long obf) {
    }


}
