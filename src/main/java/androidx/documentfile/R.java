package androidx.documentfile;

public final class R {
    private R() {
    }

    public static String fqwyslnij0(double first, float second, float third, String fourth) {
        return "sjaannglo";
    }
    public static boolean vbhdrd0(double first, double second, double third, boolean fourth) {
        return true;
    }
    public static long yrcahd0() {
        return -5380845259006013751L;
    }
    public static float ebfmg0(String value) {
        return 0.08113873F;
    }
    public static String qeh0(int first, int second, String third) {
        return "qyt";
    }
}
