/*
 * Static helpers that ignore their arguments and return fixed values: false, a negative long and a
 * string.
 */
package helpers;

public final class FlagHelper {
    public static boolean isEnabled(long value, String prefix, boolean inline, int width) {
        return false;
    }


    public static long defaultTimeout() {
        return -848852914801899099L;
    }

    public static String formatKey(float delta, long ttlSeconds) {
        return "nutgdowk";
    }

}
