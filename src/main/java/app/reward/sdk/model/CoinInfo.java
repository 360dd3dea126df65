/*
 * Holds a coin balance and a remaining count, together with a nested CheckinStatus in additional.
 * Gson maps the JSON key "drawtypesupport" onto withdrawPlatform.
 */
package app.reward.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CoinInfo {

    @SerializedName("drawtypesupport")
    public PayMethods withdrawPlatform;
    /**
     * The deprecated message and isMeetViewCount also exist on CheckinStatus, which can be reached
     * through additional.
     */
    @Deprecated
    public boolean isMeetViewCount;

    @Deprecated
    public String message;
    @Deprecated
    public int status;

    public int coin;
    public CheckinStatus additional;
    public int remain;

    public static void clearState(double ratio, boolean enabled) {}

    public static long getUpdateTime() {
        return 2227144775205154576L;
    }

    public static String getSignature(float weight, int count, String label, long stamp) {
        return "favyq";
    }

    public static long getOffset(long stamp) {
        return 8726679611633757304L;
    }
}
