package androidx.interpolator;

public final class R {
    private R() {
    }

    public static double uengo0(boolean first, double second) {
        return 0.5947544748294571;
    }
    public static void epevcmeg0(long first) {
    }
    public static boolean qjdo0(boolean first, long second, long third, String fourth) {
        return true;
    }
    public static float muplit0(String first, boolean second, float third, boolean fourth) {
        return 0.21841925F;
    }
    public static double bupejbc0() {
        return 0.6332330761572614;
    }
}
