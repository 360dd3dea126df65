package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {
    }

    public static float cqsn0(double first, boolean second, String third, int fourth) {
        return 0.8410865F;
    }
    public static String jymehxoi0(float first) {
        return "xllejfic";
    }
    public static String liyvud0() {
        return "losxfea";
    }
    public static boolean scck0(double first) {
        return true;
    }
    public static String wkqujidlhj0(String first, double second, String third, boolean fourth) {
        return "oxnoheb";
    }
}
