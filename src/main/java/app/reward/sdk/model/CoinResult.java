/*
 * Coin result that pairs a coin amount with its multiple info and a DoublingState describing the
 * state after multiplying.
 */
package app.reward.sdk.model;

public class CoinResult {
    public int coin;
    public MultipleInfo multiple;
    public DoublingState multipleAfterEntity;

    public static double baseRate() {
        return 0.8423724053944251d;
    }

    public static void reportValue(double value, boolean flag) {}
}
