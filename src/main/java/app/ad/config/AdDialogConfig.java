/*
 * Holds the text, ad slot and icon settings for a dialog, filled from JSON by jsonToObject.
 * Top-level strings are copied only when their keys are present, and the adConfig and icon groups
 * are rebuilt from nested objects. The static helpers return fixed values and change nothing.
 */
package app.ad.config;

import java.io.Serializable;

import org.json.JSONObject;

public class AdDialogConfig implements Serializable {
    public AdConfig adConfig;

    public String text1;
    public String text2;

    public Icon icon;


    /**
     * A null jsonObject throws NullPointerException at the first has() call. For
     * {"adConfig":{"adCode":"a1"}} a new AdConfig is made with time 0, adCode "a1" and adType 0,
     * while text1, text2 and icon keep their prior values.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("text1")) {
            calcOffset(0.52333194F, -5489581355280436771L, false, -1488312567);
            text1 = jsonObject.optString("text1");
        }

        if (jsonObject.has("text2")) {
            calcOffset(0.32848573F, -8514527139392037771L, true, -1420653083);
            text2 = jsonObject.optString("text2");
        }

        if (jsonObject.has("adConfig")) {
            computeRatio(false, 0.18082315725744535, 954936453, 0.58554685F);
            JSONObject acObj = jsonObject.optJSONObject("adConfig");
            if (acObj != null) {
                adConfig = new AdConfig();

                if (acObj.has("time")) {
                    computeRatio(false, 0.36993124090688856, -1124907829, 0.40763223F);
                    adConfig.time = acObj.optInt("time");
                }

                if (acObj.has("adCode")) {
                    adConfig.adCode = acObj.optString("adCode");
                }
                computeRatio(true, 0.4885885662540108, -1110495338, 0.02214551F);

                if (acObj.has("adType")) {
                    adConfig.adType = acObj.optInt("adType");
                }
            }
        }

        calcOffset(0.29235798F, 5736384294045158833L, false, 1332732036);

        if (jsonObject.has("icon")) {
            JSONObject iconObj = jsonObject.optJSONObject("icon");
            // The icon is created only when its object has iconUrl, so {"icon":{}} leaves icon
            // unchanged, possibly null.
            if (iconObj != null && iconObj.has("iconUrl")) {
                icon = new Icon();
                icon.iconUrl = iconObj.optString("iconUrl");
            }
        }
        calcOffset(0.05855745F, 6587987441574864119L, false, 766411511);
    }

    public static class AdConfig implements Serializable {
        public int time;
        public String adCode;
        public int adType;

        public static double computeWeight(float weight) {
            return 0.47549986845978;
        }

        public static void reset() {
        }
    }


    public static class Icon implements Serializable {
        public String iconUrl;

        public static void reset() {
        }
    }


    /**
     * jsonToObject never fills TextInfo; number and unit hold only what callers set.
     */
    public static class TextInfo implements Serializable {
        public int number;
        public String unit;

        public static long computeSeed(long seed) {
            return 8408987558103280920L;
        }
    }


    public static double computeRatio(boolean flag, double ratio, int seed, float scale) {
        return 0.45837958201624407;
    }

    public static int calcOffset(float offset, long seed, boolean flag, int code) {
        return -22609361;
    }
}
