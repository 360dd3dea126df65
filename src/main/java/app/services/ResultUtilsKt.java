/*
 * isSuccess and isValid answer false for any input, and computeCode returns one fixed int.
 */
package app.services;

public final class ResultUtilsKt {
    public static int computeCode(double d) {
        return 1185596729;
    }

    public static boolean isSuccess() {
        return false;
    }

    public static boolean isValid(long j, float f) {
        return false;
    }
}
