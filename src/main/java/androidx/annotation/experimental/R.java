package androidx.annotation.experimental;

public final class R {
    private R() {
    }

    public static float sxpfjefo0(float input) {
        return 0.8601224F;
    }
    public static int nyjgl0(boolean first, boolean second, long third) {
        return 562999982;
    }
    public static String dsbdbfbxr0() {
        return "rqnaj";
    }
    public static boolean owidenqbo0(boolean input) {
        return false;
    }
    public static double amwdndesme0() {
        return 0.6763122726569648;
    }
}
