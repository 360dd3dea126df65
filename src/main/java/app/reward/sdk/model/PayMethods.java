/*
 * Two payment method flags read from JSON.
 */
package app.reward.sdk.model;

import com.google.gson.annotations.SerializedName;

public class PayMethods {
    @SerializedName("zhifubao")
    public boolean alipay;
    @SerializedName("weixin")
    public boolean wechat;

    public static boolean isEnabled(float minAmount) {
        return true;
    }

    public static String labelFor(boolean enabled) {
        return "bwjsa";
    }
}
