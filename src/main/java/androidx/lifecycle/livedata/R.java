package androidx.lifecycle.livedata;

public final class R {
    private R() {
    }

    public static boolean yrycvaafq0(float first, String second, int third) {
        return true;
    }
    public static String jqxnc0() {
        return "lhrhlnm";
    }
    public static void ttm0(String first) {
    }
    public static float uteexunuk0(boolean first, boolean second) {
        return 0.5785249F;
    }
    public static double djxffaeycg0(float first) {
        return 0.1218380664638068;
    }
}
