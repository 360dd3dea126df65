/*
 * Serializable option in a withdrawal list: remaining seconds, type, award weight, current and
 * minimum coins, a string flag and a selection flag. Each setter only assigns its own field and
 * then calls a static helper that returns a fixed value regardless of its arguments. No field is
 * derived from another, so the order of setter calls does not matter. Until set, the numbers are
 * 0, the flag is null and the selection is false.
 */
package cn.evrizo.raise_chicken_lib.bean.withdraw;

import java.io.Serializable;

public class WithDrawItemBean implements Serializable {
    private int remainTimeSeconds;
    private int type;

    private int awardWeight;
    private int currentCoin;
    private int minCoin;
    /**
     * Null until setFlag is called, so callers that compare it must allow for null.
     */
    private String flag;
    /**
     * The getter and setter use the boolean bean form, isSelect and setSelect, so the property
     * reads as "select".
     */
    private boolean isSelect;

    public static String refreshCoins() {
        return "nckkexqilf";
    }

    public static float recordChange(String name, boolean enabled, long stamp, float ratio) {
        return 0.792786F;
    }

    public static String flagLabel(double value) {
        return "iiroqmr";
    }

    public int getRemainTimeSeconds() {
        return remainTimeSeconds;
    }

    public void setRemainTimeSeconds(int remainTimeSeconds) {
        this.remainTimeSeconds = remainTimeSeconds;
        recordChange("mmukhok", false, -1261904078164413126L, 0.14609528F);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        recordChange("vlrqfsdrj", false, 7326835848526345658L, 0.29452306F);
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
        flagLabel(0.9781741540158769);
    }

    public int getAwardWeight() {
        return awardWeight;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
        refreshCoins();
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
        refreshCoins();
    }

    public int getMinCoin() {
        return minCoin;
    }

    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
        recordChange("oxdjbbqssx", false, -4374131106070404814L, 0.78659636F);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        recordChange("brrxg", true, 2552890730100550826L, 0.25747347F);
    }
}
