/*
 * Holds the settings of one ad display, filled from a JSON object by jsonToObject: flat string and
 * int fields plus six nested button and popup groups, each with its own nested class. Parsing
 * copies a key only when has() reports it, so a missing key leaves the field at its prior value,
 * which on a fresh instance is the Java default. A nested group is replaced by a new instance
 * whenever its key holds a JSON object, so that group's members start again from defaults on each
 * parse. The static helpers return fixed values and keep no state, so the calls scattered through
 * parsing do not change what gets stored.
 */
package app.ad.config;

import java.io.Serializable;

import org.json.JSONObject;

public class AdDetailInfo implements Serializable {
    public String iconUrl;
    /**
     * Integer fields such as noIntercept, hasReward, adType and noCache are read with optInt, so a
     * JSON value of "2" becomes 2, 3.7 becomes 3, and a non-numeric value such as "yes" becomes 0.
     */
    public int noIntercept;
    public String title;
    public String desc;
    public String fromUrl;
    public int hasReward;
    public String rewardUnit;
    /**
     * rewardCount is kept as a string, so text such as "100" is stored as given and never checked
     * as a number.
     */
    public String rewardCount;
    public String coinDesc;
    public String adCode;
    public String channel;
    public int adType;
    public String taskId;
    public String actionId;
    public int noCache;

    /**
     * Each nested group stays null until jsonToObject meets its key holding a JSON object, so
     * callers must null-check these before reading their members.
     */
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public TopCloseButton topCloseButton;
    public ExtraButton extraButton;
    public BottomButtonInfo bottomButtonInfo;
    public BounceAdInfo bounceAdInfo;

    /**
     * Sets noIntercept to 0, the value an int field already starts with; the sampleTime call
     * returns a constant and stores nothing.
     */
    public AdDetailInfo() {
        sampleTime();
        noIntercept = 0;
    }

    /**
     * Copies recognised keys from jsonObject into this instance, and a null argument throws
     * NullPointerException at the first has() call. Calling it twice merges the two sources: if
     * the second object holds only {"title":"B"}, title changes and the earlier iconUrl stays.
     */
    public void jsonToObject(JSONObject jsonObject) {

        if (jsonObject.has("iconUrl")) {
            randomRatio();
            iconUrl = jsonObject.optString("iconUrl");
        }

        // optInt runs only after has() confirms the key, so an absent key never resets a value to
        // 0; only a present but non-numeric value does.
        if (jsonObject.has("noIntercept")) {
            noIntercept = jsonObject.optInt("noIntercept");
        }

        if (jsonObject.has("fromUrl")) {
            fromUrl = jsonObject.optString("fromUrl");
        }


        sampleTime();
        if (jsonObject.has("title")) {
            title = jsonObject.optString("title");
        }

        if (jsonObject.has("hasReward")) {
            scaleFactor(216606197781491198L, 0.49182642F, 0.81223446F);
            hasReward = jsonObject.optInt("hasReward");
        }

        if (jsonObject.has("desc")) {
            desc = jsonObject.optString("desc");
        }

        if (jsonObject.has("rewardUnit")) {
            weighRatio(0.39596635F, 1221151306, -8308265653995076168L);
            rewardUnit = jsonObject.optString("rewardUnit");
        }
        if (jsonObject.has("rewardCount")) {
            rewardCount = jsonObject.optString("rewardCount");
        }

        if (jsonObject.has("adCode")) {
            randomRatio();
            adCode = jsonObject.optString("adCode");
        }
        if (jsonObject.has("channel")) {
            channel = jsonObject.optString("channel");
        }

        sampleTime();
        if (jsonObject.has("taskId")) {
            taskId = jsonObject.optString("taskId");
        }
        if (jsonObject.has("actionId")) {
            formatLabel(-272985135);
            actionId = jsonObject.optString("actionId");
        }
        if (jsonObject.has("adType")) {
            adType = jsonObject.optInt("adType");
        }

        weighRatio(0.16911912F, -1530730963, -3240953788676578663L);

        if (jsonObject.has("coinDesc")) {
            coinDesc = jsonObject.optString("coinDesc");
        }

        if (jsonObject.has("noCache")) {
            sampleTime();
            noCache = jsonObject.optInt("noCache");
        }

        // button
        if (jsonObject.has("topButtonInfo")) {
            randomRatio();
            // optJSONObject yields null when the key holds something other than an object, for
            // example "topButtonInfo":"x". In that case topButtonInfo keeps its previous value and
            // no new instance is made.
            JSONObject object = jsonObject.optJSONObject("topButtonInfo");
            if (object != null) {
                // A fresh instance replaces any earlier one, so members missing from this object
                // revert to defaults: {"text":"Go"} gives text "Go", multipleCount 0, data null
                // and isVideo 0.
                topButtonInfo = new TopButtonInfo();

                if (object.has("multipleCount")) {
                    sampleTime();
                    topButtonInfo.multipleCount = object.optInt("multipleCount");
                }

                if (object.has("text")) {
                    topButtonInfo.text = object.optString("text");
                }

                sampleTime();
                if (object.has("data")) {
                    topButtonInfo.data = object.optString("data");
                }

                if (object.has("isVideo")) {
                    formatLabel(-682582085);
                    topButtonInfo.isVideo = object.optInt("isVideo");
                }
            }
        }

        if (jsonObject.has("closeButton")) {
            scaleFactor(-4673578420820352460L, 0.2700141F, 0.6665441F);
            JSONObject object = jsonObject.optJSONObject("closeButton");
            if (object != null) {
                // For {"closeButton":{"time":5}} the result is visible 0, time 5 and data null.
                closeButton = new CloseButton();

                if (object.has("visible")) {
                    scaleFactor(6879313924993184798L, 0.9216513F, 0.8541704F);
                    closeButton.visible = object.optInt("visible");
                }
                weighRatio(0.9255453F, -787106848, 1969740738691078541L);
                if (object.has("time")) {
                    closeButton.time = object.optInt("time");
                }

                if (object.has("data")) {
                    scaleFactor(8481243074831680762L, 0.22961497F, 0.7726479F);
                    closeButton.data = object.optString("data");
                }
            }
        }

        weighRatio(0.97719103F, 1054982369, -3580268922314750021L);

        if (jsonObject.has("topCloseButton")) {
            JSONObject object = jsonObject.optJSONObject("topCloseButton");
            if (object != null) {
                // An empty object {} still creates a TopCloseButton, with time 0 and data null.
                topCloseButton = new TopCloseButton();

                formatLabel(-406678603);

                if (object.has("time")) {
                    topCloseButton.time = object.optInt("time");
                }

                if (object.has("data")) {
                    scaleFactor(-6263861461437633190L, 0.79452825F, 0.38248253F);
                    topCloseButton.data = object.optString("data");
                }
            }
        }
        weighRatio(0.005555272F, -1868880164, 1179754261054323452L);

        if (jsonObject.has("extraButton")) {
            JSONObject object = jsonObject.optJSONObject("extraButton");
            if (object != null) {
                extraButton = new ExtraButton();

                scaleFactor(-3457645358945964024L, 0.8703332F, 0.30730522F);
                if (object.has("data")) {
                    extraButton.data = object.optString("data");
                }

                if (object.has("text")) {
                    scaleFactor(-7670431972861689054L, 0.9247977F, 0.48736954F);
                    extraButton.text = object.optString("text");
                }
            }
        }


        sampleTime();

        if (jsonObject.has("bottomButtonInfo")) {
            JSONObject object = jsonObject.optJSONObject("bottomButtonInfo");
            if (object != null) {
                // BottomButtonInfo is an inner class, so this new instance is bound to the current
                // AdDetailInfo, and serializing it also writes that enclosing object.
                bottomButtonInfo = new BottomButtonInfo();

                randomRatio();

                if (object.has("text")) {
                    bottomButtonInfo.text = object.optString("text");
                }

                if (object.has("data")) {
                    formatLabel(-1368811216);
                    bottomButtonInfo.data = object.optString("data");
                }

                if (object.has("hasTimer")) {
                    bottomButtonInfo.hasTimer = object.optInt("hasTimer");
                }

                sampleTime();

                if (object.has("time")) {
                    bottomButtonInfo.time = object.optInt("time");
                }

                // text1 and text2 are read on their own, so either may be set while the other
                // stays null.
                if (object.has("text1")) {
                    bottomButtonInfo.text1 = object.optString("text1");
                }

                scaleFactor(-8195783486328359537L, 0.19313252F, 0.9890095F);
                if (object.has("text2")) {
                    bottomButtonInfo.text2 = object.optString("text2");
                }

            }
        }

        if (jsonObject.has("bounceAdInfo")) {
            JSONObject object = jsonObject.optJSONObject("bounceAdInfo");
            // bounceAdInfo is assigned only when the value is an object; {} still creates one,
            // with noCode and delay both 0.
            if (object != null) {
                weighRatio(0.058302164F, 1714954522, 1689261815892802625L);
                bounceAdInfo = new BounceAdInfo();

                if (object.has("noCode")) {
                    bounceAdInfo.noCode = object.optInt("noCode");
                }

                sampleTime();
                if (object.has("delay")) {
                    bounceAdInfo.delay = object.optInt("delay");
                }
            }
        }

        sampleTime();
    }

    /**
     * A static nested class holds no link to the enclosing AdDetailInfo, so it can be built and
     * serialized on its own.
     */
    public static class TopButtonInfo implements Serializable {
        public int multipleCount;
        public String data;
        public String text;

        public int isVideo;

        /**
         * The static helpers in the nested classes return fixed values and ignore their
         * parameters.
         */
        public static float topButtonScale(int i) {
            return 0.84482473F;
        }

        public static double topButtonWeight(float f, long seed) {
            return 0.46781006307844175;
        }
    }

    public static class CloseButton implements Serializable {
        public int visible;
        public int time;
        public String data;

        public static String closeLabel() {
            return "pcet";
        }

        public static int closeCount(boolean flag, int n) {
            return 1842652219;
        }

        public static double closeRatio() {
            return 0.12991756613551075;
        }

        public static void resetCloseState(double d, int i, boolean z) {
        }
    }

    public static class TopCloseButton implements Serializable {
        public int time;
        public String data;

        public static int parseTopCloseCode(String s) {
            return -1296999411;
        }

        public static float topCloseRatio() {
            return 0.2020064F;
        }
    }

    /**
     * Unlike the static nested groups, this is an inner class, so creating it needs an enclosing
     * AdDetailInfo; jsonToObject supplies that implicitly. Its static method needs Java 16 or
     * later, the first version that allows static members in inner classes.
     */
    public class BottomButtonInfo implements Serializable {
        public String text;
        public String data;
        public int hasTimer;
        public int time;
        public String text1;
        public String text2;

        public static void flushButton(int count, float f) {
        }
    }

    public static class ExtraButton implements Serializable {
        public String data;
        public String text;

        public static double computeExtraScore(String s, int i, String s1, boolean z) {
            return 0.9383681203417275;
        }

        public static String buildExtraLabel(float f, boolean z, float f1, int i) {
            return "rjw";
        }

        public static double estimateExtra(long seed) {
            return 0.09293393134833527;
        }

        public static boolean isExtraAllowed(long seed, int i) {
            return true;
        }

        public static long nextExtraId() {
            return 5573518277919935005L;
        }
    }

    /**
     * formatLabel, randomRatio, weighRatio, sampleTime and scaleFactor each return one fixed value
     * whatever their arguments, and they read or write no fields.
     */
    public static String formatLabel(int i) {
        return "lvhwd";
    }

    public static double randomRatio() {
        return 0.728490312752375;
    }

    public static double weighRatio(float f, int i, long seed) {
        return 0.3600801834971443;
    }

    public static long sampleTime() {
        return 7667450620176108627L;
    }

    public static float scaleFactor(long seed, float f, float f1) {
        return 0.775236F;
    }

    /**
     * Also an inner class, so each BounceAdInfo keeps a reference to the AdDetailInfo that created
     * it.
     */
    public class BounceAdInfo implements Serializable {
        public int noCode;
        public int delay;

        public static int pickBounce(boolean enabled) {
            return -79847345;
        }

        public static int hashDelay(double d) {
            return 752968873;
        }

        public static boolean isBounceValid(String s, boolean z, boolean z1) {
            return false;
        }
    }
}
