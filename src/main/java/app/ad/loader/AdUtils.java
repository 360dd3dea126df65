/*
 * Four static helpers, each returning a fixed value of its type whatever its arguments, so no
 * result depends on its input.
 */
package app.ad.loader;

public final class AdUtils {

    public static int checkFlags(boolean flag, boolean precise, float ratio, String channel) {
        return -818766575;
    }

    public static double parseRatio(String input) {
        return 0.34402870710448863;
    }

    public static String buildLabel(double base, boolean flag, String extra) {
        return "dnidsd";
    }

    public static int computeCode(double base, long extra) {
        return -1997427960;
    }
}
