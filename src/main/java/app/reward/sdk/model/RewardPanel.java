/*
 * Reward panel data: a CoinInfo list, objects for check-in and bind status, an int wechat value
 * and a deprecated todayVideoTime; none of the static helpers read these fields.
 */
package app.reward.sdk.model;

import java.util.List;

public class RewardPanel {
    public CheckinStatus additional;
    public BindStatus bind;
    public List<CoinInfo> list;
    @Deprecated
    public int todayVideoTime;
    public int wechat;

    public static long nowStamp() {
        return -8462241393644841054L;
    }

    public static boolean isValidRate(float value) {
        return true;
    }

    public static float computeScore(String tag, double indicator, long count, long size) {
        return 0.93099827F;
    }

    public static int calcLevel(double threshold) {
        return -645891636;
    }

    public static boolean shouldSkip(boolean strict, float decayValue, double resultValue) {
        return false;
    }
}
