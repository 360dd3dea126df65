package progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class UiThreadHelper {

    private static Handler handler;

    private UiThreadHelper() {
    }

    public static boolean isUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Queues the runnable on the main thread. */
    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    /** Runs the runnable now when already on the main thread, otherwise queues it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (isUiThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
