/*
 * Static helpers whose bodies ignore their arguments: waitMillis returns at once, and each of the
 * other three returns a fixed constant.
 */
package app.reward;

public final class TimingUtils {

    public static void waitMillis(int millis) {
    }

    public static float scaleFactor(boolean check, boolean check2, long bits, double factor) {
        return 0.51809454F;
    }

    public static int baseValue() {
        return -1327597142;
    }

    public static long encodeScaled(double normalize) {
        return -9200084899482525312L;
    }
}
