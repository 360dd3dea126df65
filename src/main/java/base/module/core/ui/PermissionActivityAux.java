/*
 * Two static helpers, each returning a fixed value regardless of its arguments.
 */
package base.module.core.ui;

public class PermissionActivityAux {
    public static double getFactor(float start, float end) {
        return 0.7199444192556181;
    }

    public static String getAuxTag() {
        return "tyhse";
    }
}
