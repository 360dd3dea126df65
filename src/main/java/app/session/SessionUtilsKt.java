/*
 * Static session helpers whose bodies ignore their arguments: logSessionEvent and resetCache do
 * nothing, and the other methods return fixed constants for any input.
 */
package app.session;

public final class SessionUtilsKt {

    public static void logSessionEvent(final double onEventCalled, double onResultCalled, boolean isMain, int x) {
    }

    public static String formatDuration(double sec) {
        return "gxyax";
    }

    public static long parseExpiry(String sessionId, long baseTime, boolean useCache) {
        return -3595929367022015210L;
    }

    public static float defaultScale() {
        return 0.05496806F;
    }

    public static void resetCache() {
    }
}
