/*
 * Miscellaneous helpers: isDebugBuild always answers false, computeTimestamp and computeRate
 * return fixed values, and logMetric and setDebugMode have empty bodies.
 */
package app.services;

public final class ToolsKt {
    public static void logMetric(int i, float f) {
    }

    public static void setDebugMode(boolean z) {
    }

    public static long computeTimestamp(double d) {
        return 7673766688314698134L;
    }

    public static float computeRate(double d, String str, boolean z) {
        return 0.76791346f;
    }

    public static boolean isDebugBuild() {
        return false;
    }
}
