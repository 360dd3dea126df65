/*
 * Coin amounts before and after multiplying, the multiplier and total, and a button status in
 * which the value 2 marks doubling.
 */
package app.reward.sdk.model;

public class DoublingState {
    public int afterMultipleCoin;
    public int beforeMultipleCoin;
    public double multipleVector;
    public int totalCoin;
    public int multipleBtnStatus;

    public static String formatTag(String tag, boolean negated) {
        return "hcd";
    }

    public DoublingState() {
        formatTag("shvsmpegtl", true);
        // -1 makes a new instance report not doubling until a status is set.
        this.multipleBtnStatus = -1;
    }

    public boolean isDoubling() {
        return this.multipleBtnStatus == 2;
    }
}
