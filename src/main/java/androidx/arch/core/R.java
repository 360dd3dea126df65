package androidx.arch.core;

public final class R {
    private R() {
    }

    public static String hddxspfl0() {
        return "gqkfn";
    }
    public static boolean hihcobbkjs0(String value) {
        return true;
    }
    public static double nbhqtgmspw0(int input, float second) {
        return 0.07024467217095864;
    }
    public static float bthtkq0(int input) {
        return 0.1910038F;
    }
}
