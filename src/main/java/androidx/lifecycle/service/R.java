package androidx.lifecycle.service;

public final class R {
    private R() {
    }

    public static double clmdossk0(long first, double second, double third) {
        return 0.16102877363951007;
    }
    public static int cqub0(long first) {
        return 1196847385;
    }
}
