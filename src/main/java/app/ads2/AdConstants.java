/*
 * Holds shared string keys, channel codes and integer constants for the ad code in this package,
 * plus three static methods that have no effect beyond a fixed return value. Nothing here holds
 * state: every field is a static final constant and every method is static.
 */
package app.ads2;

public class AdConstants {
    public static final String AD_INFO_KEY = "QFQ_AD_INFO_367";
    public static final String QFQ_SDK_PREFIX = "TMediationSDK_Qfq_";

    public static final String CHANNEL_GDT = "gdt";
    public static final String CHANNEL_CSJ = "csj";
    public static final String CHANNEL_OFFICIAL = "official";
    public static final String CHANNEL_MT = "mt";
    public static final String CHANNEL_CSJ_UN = "csj_un";
    public static final String CHANNEL_TOP_UN = "top_un";
    /**
     * KsFullScreenAdManager passes its own "ks" literal as the channel, which holds the same value
     * as CHANNEL_KS.
     */
    public static final String CHANNEL_BD = "bd";
    public static final String CHANNEL_KS = "ks";
    public static final String CHANNEL_TO = "to";
    public static final String CHANNEL_DK = "dk";
    public static final String CHANNEL_OW = "ow";



    public final static int NUM_28 = 28;
    public final static int NUM_22 = 22;
    public final static int NUM_15 = 15;
    public final static int NUM_8 = 8;
    public final static int NUM_7 = 7;
    public final static int NUM_6 = 6;
    public final static int NUM_6B = 6;
    public final static int NUM_4 = 4;
    public final static int NUM_3 = 3;
    public final static int NUM_2 = 2;
    public final static int NUM_1A = 1;
    public final static int NUM_1B = 1;
    public final static int NUM_1C = 1;
    public final static int NUM_0 = 0;
    public final static int NUM_0B = 0;
    /**
     * KsFullScreenAdManager passes the literal 5 as the third config lookup argument, the same
     * value as this constant.
     */
    public static final int AD_CODE_KS_FALLBACK = 5;

    public static void placeholderFloat(float value, long anotherId) {
    }

    /**
     * Ignores all three arguments and returns the same fixed int on every call.
     */
    public static int placeholderInt(float weight, int anotherId, double anotherDouble) {
        return 410091139;
    }

    public static void placeholderBool(boolean value, long anotherId, String anotherString) {
    }

}
