/*
 * Awaken list payload: a seconds value and a list of InstalledAppInfo records; none of the static
 * helpers touch these fields.
 */
package app.reward.sdk.model.awaken;

import java.util.List;

public class AwakenList {
    public int awakenSeconds;
    public List<InstalledAppInfo> list;

    public static long nextId() {
        return -6364969032230603659L;
    }

    public static float scaleValue(float scale) {
        return 0.6506626F;
    }

    public static int defaultCount() {
        return 1054914183;
    }

    public static void logAction(boolean flag, double value, String tag, long seed) {}

    public static void refresh(boolean flag, long seed) {}
}
