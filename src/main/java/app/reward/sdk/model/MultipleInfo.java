/*
 * Pairs a multiplier value with its code. Gson reads the JSON key "multiplecode" into
 * multipleCode.
 */
package app.reward.sdk.model;

import com.google.gson.annotations.SerializedName;

public class MultipleInfo {

    @SerializedName("multiplecode")
    public String multipleCode;

    public int multiple;

    public static void resetFlags(float weight, boolean enabled) {}

    public static String getLabelText(double start, double end, boolean enabled, String label) {
        return "btjhhw";
    }
}
