package androidx.sqlite.db;

public final class R {
    private R() {
    }

    public static long dysvuwlfo0(long first, String second) {
        return 456266527392320728L;
    }
    public static boolean hkahu0() {
        return false;
    }
    public static String quceprg0(double first, double second) {
        return "bmkn";
    }
    public static int rap0(double first, long second, String third) {
        return -843632574;
    }
}
