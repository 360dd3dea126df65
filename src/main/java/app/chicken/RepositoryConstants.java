/*
 * Static helpers that each return one fixed value of their declared type, whatever arguments are
 * passed.
 */
package app.chicken;

public class RepositoryConstants {
    public static int constantCode() {
        return 1172825972;
    }

    public static float constantScale(float f) {
        return 0.34028357F;
    }

    public static boolean constantFlag(boolean z, String str, int i) {
        return false;
    }

    public static String constantText(double d, int i, boolean z) {
        return "ltfwfranh";
    }
}
