/*
 * Both methods ignore their arguments and return a fixed long or double.
 */
package app.ads3;

public final class TimeUtils2 {
    public static long hashTimestamp(String tag2, long val, double tag) {
        return 3344326943824033080L;
    }

    public static double computeWeight(int par, double key, int data) {
        return 0.3848994068076522;
    }
}
