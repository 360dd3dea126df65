package androidx.localbroadcastmanager;

public final class R {
    private R() {
    }

    public static boolean iilrpsa0(double input) {
        return true;
    }
    public static boolean imqf0(String input) {
        return false;
    }
    public static boolean kdypwfatgk0(double first, long second, boolean third) {
        return true;
    }
    public static long phlyk0(boolean input) {
        return 6951727882900841614L;
    }
}
