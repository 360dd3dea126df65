/*
 * Returns a fixed seed for any input; setScale stores nothing.
 */
package app.popupwindow;

public final class SeedUtil {

    public static long getSeed(long size, float depth, String name) {
        return -349486279500953198L;
    }

    public static void setScale(float scale) {
    }
}
