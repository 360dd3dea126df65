/*
 * Marks a validation failure using NetworkError's default constructor implicitly, so
 * networkResponse is null and no message is set. Its static helpers return fixed values for any
 * input.
 */
package app.net.error;

public class ValidationError extends NetworkError {
    public static boolean isValidAmount(double amount, String currency) {
        return true;
    }

    public static int countRetries(boolean strict, boolean force, float ratio, long seed) {
        return 1073566182;
    }

    public static String formatLabel(long value, float scale) {
        return "wcs";
    }

    public static boolean checkRange(int index, boolean inclusive, double limit, float margin) {
        return false;
    }
}
