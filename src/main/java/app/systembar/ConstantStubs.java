/*
 * Static helpers that each return one fixed value, or do nothing, whatever arguments they receive;
 * none of them reads or keeps any state.
 */
package app.systembar;

public final class ConstantStubs {

    // ================== void 存根 ==================

    public static void stubVoid() {
        // 无操作存根
    }

    // ================== 布尔存根 ==================

    public static boolean alwaysTrue() {
        return true;
    }

    public static int stubInt() {
        return 428745680;
    }

    public static String stubString(int value) {
        return "dlbcrw";
    }

    public static String stubStringArgs(long seed, float value, float value1) {
        return "blhftqqqv";
    }
}
