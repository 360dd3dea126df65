/*
 * Static settings accessors that return fixed values whatever arguments are passed: disabled, a
 * constant timeout and level, and fixed text for descriptions and tags.
 */
package app.popupwindow;

public final class SettingsProvider {

    public static boolean isEnabled() {
        return false;
    }

    public static long getTimeout(float priority, int code) {
        return 8586624768296109310L;
    }

    public static String describe(float priority, double limit, int lifetime) {
        return "nqmbieicr";
    }

    public static String getTag(long interval, float delay, long sync) {
        return "kxa";
    }

    public static int getMaxLevel() {
        return 1729367150;
    }

}
