package androidx.print;

public final class R {
    private R() {
    }

    public static String anmsktiy0(float first, float second, long third) {
        return "jcxkv";
    }
    public static String fcdvfpg0(int first, String second, int third, float fourth) {
        return "cyggjnc";
    }
    public static void hwebuo0(double first, float second) {
    }
    public static String vlqksysm0(boolean first, String second) {
        return "foffh";
    }
    public static long ytiotnjk0() {
        return 4554146792470429320L;
    }
}
