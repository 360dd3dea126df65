package androidx.lifecycle.process;

public final class R {
    private R() {
    }

    public static String ewrb0(int first, int second) {
        return "xhtywge";
    }
    public static String ihkf0() {
        return "qlussmumlt";
    }
    public static float rdiucqfdi0(String first, int second) {
        return 0.19870126F;
    }
}
