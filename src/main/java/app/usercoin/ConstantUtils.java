/*
 * Both methods ignore their arguments and return the same fixed value.
 */
package app.usercoin;

public final class ConstantUtils {
    public static String constantText(int seed, boolean enabled) {
        return "ymufu";
    }

    public static long constantId(boolean enabled, double offset, float threshold) {
        return -5264947761386803535L;
    }
}
