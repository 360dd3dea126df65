package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small SharedPreferences store ("qfq_sdk_prefs") for the ad SDK's switches that must survive a
 * restart, such as the last known "qfq_turn" and "qfq_ad_turn".
 */
public class PrefsStore {

    private static final String NAME = "qfq_sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (context != null) {
            prefs(context).edit().putInt(key, value).apply();
        }
    }
}
