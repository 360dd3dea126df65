/*
 * Carries a package name, an option string, a callback string and an int timestamp as public
 * fields, with no parsing or checks; its static helpers return fixed values and ignore their
 * arguments.
 */
package app.ad.config;

public class PackageCallbackInfo {

    public String pkgName;
    public String opt;
    public String callback;
    public int timestamp;

    public static boolean checkFlag(long seed, float scale, boolean enabled) {
        return true;
    }

    public static void recordEvent(String name, double value, long time) {
    }

    public static long computeHash(double a, double b) {
        return 1928307458224552950L;
    }

    public static int resolveCode(String key, long id, String label) {
        return -665885217;
    }

    public static String buildKey(boolean flag, String prefix, boolean a, boolean b) {
        return "klkenpqhc";
    }
}
