package androidx.lifecycle.livedata.core;

public final class R {
    private R() {
    }

    public static void ardygeolgq0(boolean first, boolean second, String third, String fourth) {
    }
    public static boolean xcaex0(double first, int second, boolean third, String fourth) {
        return true;
    }
    public static float iiga0(int first, boolean second) {
        return 0.6388702F;
    }
    public static long ueoouf0(double first) {
        return 3576969865320838489L;
    }
}
