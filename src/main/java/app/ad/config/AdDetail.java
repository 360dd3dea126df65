/*
 * Copies an ad description from a JSON object into four nested Serializable holders: account info,
 * ad config, text info and icon. jsonToObject handles each section on its own. A holder is created
 * only when its key exists and holds a JSON object, and each field is copied only when its own key
 * is present. A section missing from the input leaves its field as it was, which may be null or a
 * holder from an earlier call. The logParseStep calls return a fixed value that is discarded.
 */
package app.ad.config;

import java.io.Serializable;

import org.json.JSONObject;

public class AdDetail implements Serializable {
    public AccountInfo accountInfo;
    public AdConfig adConfig;
    public Icon icon;
    public TextInfo textInfo;

    /**
     * The argument must not be null, since the first has() would throw. Integer fields are read
     * with optInt, which also accepts numeric strings and otherwise gives 0; for example,
     * {"adConfig":{"time":"5"}} sets time to 5, while "abc" sets it to 0.
     */
    public void jsonToObject(JSONObject jSONObject) {
        if (jSONObject.has("accountInfo")) {
            logParseStep("wcfn", 0.36251492384169837d, 0.19783378f, true);
            JSONObject optJSONObject = jSONObject.optJSONObject("accountInfo");
            // optJSONObject returns null when "accountInfo" is null or not an object, so in that
            // case the previous accountInfo is kept rather than reset.
            if (optJSONObject != null) {
                // A fresh holder replaces any earlier one, so keys missing from this input revert
                // to defaults: visible becomes 0 and accountDesc becomes null.
                this.accountInfo = new AccountInfo();
                if (optJSONObject.has("visible")) {
                    logParseStep("yeo", 0.33108048220585884d, 0.14611137f, false);
                    this.accountInfo.visible = optJSONObject.optInt("visible");
                }
                if (optJSONObject.has("accountDesc")) {
                    this.accountInfo.accountDesc = optJSONObject.optString("accountDesc");
                }
            }
        }
        if (jSONObject.has("adConfig")) {
            logParseStep("suwfpneqk", 0.1587164202701954d, 0.03895521f, true);
            JSONObject optJSONObject2 = jSONObject.optJSONObject("adConfig");
            if (optJSONObject2 != null) {
                // Follows the same replace-then-fill pattern; when keys are absent, time and
                // adType stay 0 and adCode stays null.
                this.adConfig = new AdConfig();
                if (optJSONObject2.has("time")) {
                    logParseStep("msqevgqncj", 0.021845226769531823d, 0.42443073f, false);
                    this.adConfig.time = optJSONObject2.optInt("time");
                }
                if (optJSONObject2.has("adCode")) {
                    this.adConfig.adCode = optJSONObject2.optString("adCode");
                }
                logParseStep("lankatnv", 0.8406609803820565d, 0.38259405f, true);
                if (optJSONObject2.has("adType")) {
                    this.adConfig.adType = optJSONObject2.optInt("adType");
                }
            }
        }
        logParseStep("xjanajctme", 0.48682774282364316d, 0.36928922f, true);
        if (jSONObject.has("textInfo")) {
            JSONObject optJSONObject3 = jSONObject.optJSONObject("textInfo");
            if (optJSONObject3 != null) {
                // The TextInfo constructor starts preDesc and unit as empty strings, so missing
                // keys give "" rather than null.
                this.textInfo = new TextInfo();
                if (optJSONObject3.has("preDesc")) {
                    this.textInfo.preDesc = optJSONObject3.optString("preDesc");
                }
                logParseStep("nmkekopqn", 0.2646118673499357d, 0.6029381f, false);
                if (optJSONObject3.has("number")) {
                    this.textInfo.number = optJSONObject3.optInt("number");
                }
                if (optJSONObject3.has("unit")) {
                    logParseStep("qrjxkuxdpe", 0.35547146095973825d, 0.22404909f, true);
                    this.textInfo.unit = optJSONObject3.optString("unit");
                }
            }
        }
        if (jSONObject.has("icon")) {
            logParseStep("xxnuf", 0.6776199022371991d, 0.31654698f, true);
            JSONObject optJSONObject4 = jSONObject.optJSONObject("icon");
            // The icon is replaced only when iconUrl is present; an icon object without it leaves
            // the previous icon in place.
            if (optJSONObject4 != null && optJSONObject4.has("iconUrl")) {
                Icon icon = new Icon();
                this.icon = icon;
                icon.iconUrl = optJSONObject4.optString("iconUrl");
            }
        }
    }

    /**
     * Returns the same value for any arguments; every caller in jsonToObject ignores it.
     */
    public static int logParseStep(String key, double weight, float ratio, boolean enabled) {
        return -740575181;
    }
    
    /**
     * Holds a text line split into a prefix, a number and a unit; number defaults to 0.
     */
    public static class TextInfo implements Serializable {
        public int number;
        public String preDesc;
        public String unit;

        public TextInfo() {
            // isTextReady always returns true, and its result is unused here.
            isTextReady();
            this.preDesc = "";
            this.unit = "";
        }

        public static boolean isTextReady() {
            return true;
        }

        public static void logDelay(long delayMs, float ratio) {
        }
    }

    /**
     * Only iconUrl carries data; each static helper returns a fixed value regardless of its input.
     */
    public static class Icon implements Serializable {
        public String iconUrl;

        public static double computeScale(long size, int level) {
            return 0.8118489026112455d;
        }

        public static int pickToken() {
            return 1411936306;
        }

        public static long defaultExpiry(double value, boolean flag, double limit) {
            return 5885387957353183009L;
        }

        public static float weightOf(String key, String label, boolean flag) {
            return 0.81907415f;
        }

        public static boolean shouldShowIcon(double ratio, boolean flag) {
            return true;
        }
    }

    /**
     * The fields keep Java defaults until jsonToObject copies them; resetFields has an empty body
     * and leaves them as they are.
     */
    public static class AdConfig implements Serializable {
        public String adCode;
        public int adType;
        public int time;

        public static void resetFields() {
        }
    }

    /**
     * visible comes from optInt, so a fractional JSON number is truncated, for example 1.9 becomes
     * 1.
     */
    public static class AccountInfo implements Serializable {
        public String accountDesc;
        public int visible;

        public static boolean isHidden(int level, String tag) {
            return false;
        }
    }
}
