/*
 * computeSpeed returns a fixed float; sleepQuietly returns at once without waiting.
 */
package app.services;

public final class UtilsKt {
    public static float computeSpeed(double d, String str) {
        return 0.97980124f;
    }

    public static void sleepQuietly(long j) {
    }
}
