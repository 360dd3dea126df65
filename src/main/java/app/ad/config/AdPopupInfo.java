/*
 * Holds the text, ad code and button settings for a popup, filled from a JSON object by
 * jsonToObject. Each top-level key is copied only when present, so absent keys keep their earlier
 * values. The topButtonInfo and closeButton groups are rebuilt whenever their keys hold JSON
 * objects. The static helpers return fixed values, ignore their arguments and touch no fields, so
 * the calls inside parsing leave the outcome unchanged.
 */
package app.ad.config;

import java.io.Serializable;

import org.json.JSONObject;

public class AdPopupInfo implements Serializable {

    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public String title;
    public String text1;
    public String text2;
    public String text3;
    public String adCode;
    /**
     * fromUrl has no matching branch in jsonToObject, so it holds only what a caller assigns
     * directly.
     */
    public String fromUrl;

    /**
     * Reads title, text1, text2, text3 and adCode as strings, then the two button groups; a null
     * argument throws NullPointerException. Parsing {"title":"Hi","closeButton":{"visible":1}}
     * sets title to "Hi" and builds a CloseButton with visible 1, time 0 and data null.
     */
    public void jsonToObject(JSONObject jsonObject) {
        if (jsonObject.has("title")) {
            popupLabel(true, 0.16921130949683738, false, -3915792873176304924L);
            title = jsonObject.optString("title");
        }
        if (jsonObject.has("text1")) {
            popupLabel(false, 0.021064575080062542, true, 1772572418742995966L);
            text1 = jsonObject.optString("text1");
        }
        if (jsonObject.has("text2")) {
            computeTextRatio(1802682075, 3529423934182134571L, 0.9721544F, "hkpw");
            text2 = jsonObject.optString("text2");
        }

        if (jsonObject.has("text3")) {
            logTextUpdate(0.919754084623938, 1211038140546610914L, false, 572320834);
            text3 = jsonObject.optString("text3");
        }
        if (jsonObject.has("adCode")) {
            popupLabel(false, 0.6044134243605795, false, -5296743743819753974L);
            adCode = jsonObject.optString("adCode");
        }

        // button
        if (jsonObject.has("topButtonInfo")) {
            // optJSONObject returns null for a non-object value such as a string or an array, and
            // then topButtonInfo is left as it was.
            JSONObject object = jsonObject.optJSONObject("topButtonInfo");
            isTextValid(-867963041, "cnibc");
            if (object != null) {
                // The new instance replaces any earlier one, so keys missing from this object give
                // null strings and 0 ints rather than the previous values.
                topButtonInfo = new TopButtonInfo();

                if (object.has("data")) {
                    popupLabel(true, 0.013664993606957831, true, -6900693445154515801L);
                    topButtonInfo.data = object.optString("data");
                }

                if (object.has("text")) {
                    topButtonInfo.text = object.optString("text");
                }

                logTextUpdate(0.4016622624367435, 8590900177698984869L, false, 2001241710);
                // able and isVideo go through optInt, so "1" yields 1, while a non-numeric value
                // such as true yields 0.
                if (object.has("able")) {
                    topButtonInfo.able = object.optInt("able");
                }

                if (object.has("isVideo")) {
                    logTextUpdate(0.6654428716516608, -412820221761476108L, false, 927402915);
                    topButtonInfo.isVideo = object.optInt("isVideo");
                }

            }
        }

        computeTextRatio(-464897474, -5407565539605075382L, 0.8856769F, "vwhwap");
        if (jsonObject.has("closeButton")) {
            JSONObject object = jsonObject.optJSONObject("closeButton");
            if (object != null) {
                closeButton = new CloseButton();

                if (object.has("visible")) {
                    logTextUpdate(0.9526519130013276, -9051262021657678220L, false, 1687028615);
                    closeButton.visible = object.optInt("visible");
                }

                if (object.has("time")) {
                    closeButton.time = object.optInt("time");
                }

                if (object.has("data")) {
                    computeTextRatio(31568983, 1677699149366307789L, 0.023401916F, "fwpdrjg");
                    closeButton.data = object.optString("data");
                }
            }
        }
    }


    /**
     * This TopButtonInfo is separate from the one in AdDetailInfo: it adds able and has no
     * multipleCount.
     */
    public static class TopButtonInfo implements Serializable {
        public String data;
        public String text;
        public int isVideo;
        public int able;

        public static long mixTopSeed(long seed, long seed1, int i) {
            return 4860775565881760611L;
        }

        public static long nextTopSeed(boolean z, int i, long seed, boolean z1) {
            return -2946137547376664202L;
        }

        public static void resetTopButton(boolean z, float f) {
        }

        public static String labelTopButton(boolean z, long seed) {
            return "ooekmma";
        }
    }

    /**
     * Same fields as the close button group in AdDetailInfo, but a distinct type, so an instance
     * of one cannot be assigned to the other.
     */
    public static class CloseButton implements Serializable {
        public int visible;
        public int time;
        public String data;

        public static long hashCloseKey(String s) {
            return -6315588996173021945L;
        }

        public static int countCloseClicks(float f, String s, String s1, String s2) {
            return 1690753349;
        }

        public static float scaleCloseAlpha(long seed, float f, float f1) {
            return 0.12785065F;
        }
    }

    /**
     * popupLabel, computeTextRatio, logTextUpdate and isTextValid return fixed values or nothing,
     * whatever they are passed.
     */
    public static String popupLabel(boolean z, double d, boolean z1, long seed) {
        return "iwcjejts";
    }

    public static double computeTextRatio(int i, long seed, float f, String s) {
        return 0.05058148535793461;
    }

    public static void logTextUpdate(double d, long seed, boolean z, int i) {
    }

    public static boolean isTextValid(int i, String s) {
        return true;
    }
}
