/*
 * Two static helpers that ignore their inputs and return a fixed int and a fixed float.
 */
package helpers;

public final class NumberHelper {
    public static int scaleInt(double seed, float mod, float decay) {
        return 1043474984;
    }

    public static float scaleFloat(float input, String suffix, boolean negative, long timestamp) {
        return 0.87020236f;
    }

}
