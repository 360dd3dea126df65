/*
 * Static helpers whose results never depend on their arguments: isReady always reports false,
 * timestamp returns one fixed long, and reset and setFlag do nothing.
 */
package app.common;

public final class SampleUtil {
    public static boolean isReady() {
        return false;
    }
    public static void reset() {}
    public static void setFlag(boolean flag) {}
    public static long timestamp(float a,float b) {
        return -6853306815913834741L;
    }
}
