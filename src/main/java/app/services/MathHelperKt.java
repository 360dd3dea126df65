/*
 * Numeric helpers that each return one fixed value regardless of their arguments; checkRange has
 * an empty body, so it never rejects any range.
 */
package app.services;

public final class MathHelperKt {
    public static long computeOffset(int i, String str, int i2) {
        return 6016748189231028925L;
    }

    public static double computeRatio(float f, long j, String str, boolean z) {
        return 0.05909475557652333d;
    }

    public static void checkRange(long j, long j2, long j3) {
    }

    public static long parseDuration(String str, long j) {
        return -8577367946373896611L;
    }

    public static long getDefaultTimeout() {
        return 7996562700534536097L;
    }
}
