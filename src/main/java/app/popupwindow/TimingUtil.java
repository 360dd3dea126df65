/*
 * Static timing helpers with no state: the void calls have no effect, and the queries return
 * constants, with readiness reported true for any input.
 */
package app.popupwindow;

public final class TimingUtil {

    public static void reset() {
    }

    public static void tickDelay(double seconds, long tick) {
    }

    public static float getFactor(double seconds, boolean maxFlag) {
        return 0.9451694f;
    }

    public static boolean isReady(float secondsElapsed, long leftTick) {
        return true;
    }

    public static void setLimit(int type, boolean have) {
    }
}
