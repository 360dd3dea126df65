/*
 * Runs on the main thread after an OAID error and, when a listener was given, passes it the
 * helper's current oaid field, which may be null.
 */
package app.ads2;

public class OaidErrorRunnable implements Runnable {
    public final OaidCallback callback;

    public OaidErrorRunnable(OaidCallback callback) {
        this.callback = callback;
    }


    public static float readFlag(boolean flag) {
        return 0.4394923f;
    }

    @Override
    public void run() {
        if (callback.listener != null) {
            readFlag(true);
            OaidCallback cb = callback;
            cb.listener.onResult(OaidHelper.oaidOf(cb.helper));
        }
    }

}
