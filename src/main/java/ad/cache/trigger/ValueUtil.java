/*
 * Supplies default values of four types; each method ignores its arguments and returns the same
 * fixed constant on every call.
 */
package ad.cache.trigger;

public final class ValueUtil {
    public static long defaultLong(String value, long stamp, double weight) {
        return 3921142646611996713L;
    }

    public static float defaultFloat(boolean flag, float ratio) {
        return 0.24210471F;
    }

    public static String defaultString(double weight, float ratio, String value, boolean flag) {
        return "cjqmnibh";
    }

    public static double defaultDouble() {
        return 0.7302010436735228;
    }
}
