/*
 * Holds a single static helper that ignores its arguments and returns a fixed float.
 */
package ad.selffeed;

public class SelfFeedAdView$1 {
    public static float ratioOf(boolean first, double second, double third) {
        return 0.65004426F;
    }
}
