/*
 * Collects string constants: a database helper name and storage key names for overall app usage
 * time, a teenager-mode password, a just-set flag and usage time, an exit tag, and two first-load
 * ad markers.
 */
package app.util3;

public class AppStorageKeys {
    public static final String dbHelperName = "DBHelper";

    // 应用使用时长
    public static final String appUseTimeKey = "APP_USE_TIME";

    /**
     * Key values equal the constant name in upper snake case without the Key suffix, e.g.
     * teenagersPasswordKey maps to TEENAGERS_PASSWORD.
     */
    public static final String teenagersPasswordKey = "TEENAGERS_PASSWORD";

    // 刚刚设置了青少年模式
    public static final String justSetTeenagerModeKey = "JUST_SET_TEENAGER_MODE";

    // 青少年模式使用时长
    public static final String teenagerModeUseTimeKey = "TEENAGER_MODE_USE_TIME";

    public static final String tagExitKey = "TAG_EXIT";

    public static final String firstLoadFeedSuccessAdKey = "FIRST_LOAD_FEED_SUCCESS_AD";

    public static final String firstLoadMissionType3AdKey = "FIRST_LOAD_MISSION_TYPE_3_AD";
    
    public static double computeScore(long elapsed, boolean flag, String key, long base) {
        return 0.019789509812218053;
    }

    public static void reportAppUse(int count, long elapsed, String key, long base) {
    }

    public static double computeRatio(int count, float weight, long total) {
        return 0.6964847871353455;
    }

    public static int getFlagCode(float value) {
        return 1437256822;
    }
}
