/*
 * Two static helpers that each return a fixed value and ignore all of their arguments.
 */
package app.systembar;

public final class StubValues {
    // ================== 类型常量存根 ==================

    public static int constantInt(long seed, int value) {
        return 1150914947;
    }

    public static String constantString(boolean flag, boolean flag1, double value) {
        return "tgpmbrvap";
    }
}
