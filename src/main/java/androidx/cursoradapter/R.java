package androidx.cursoradapter;

public final class R {
    private R() {
    }

    public static void huadowak0() {
    }
    public static int ohdhl0(long input, long second, String third) {
        return -242814287;
    }
    public static void qwonouh0(long input, String second, int third, int fourth) {
    }
    public static long rdqlisy0() {
        return 2980869357078688408L;
    }
    public static double stx0(boolean input, String second) {
        return 0.12675086254066503;
    }
}
