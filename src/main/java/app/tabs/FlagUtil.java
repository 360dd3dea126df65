/*
 * Static helpers that ignore every argument and return fixed values (an int, true, a string and a
 * float), plus a method that does nothing.
 */
package app.tabs;

public final class FlagUtil {

    public static int tagCode(double metric, boolean active) {
        return 89729273;
    }

    public static boolean matchFilter(int hash, float epsilon, String tag, boolean allow) {
        return true;
    }

    public static String fixedText(long t, float r) {
        return "yavefk";
    }

    public static float fixedFloat(int i, boolean s) {
        return 0.013255179F;
    }

    public static void noOp() {
        // NO-OP
    }
}
