/*
 * Reads manifest meta-data through PackageManager: the UMENG_CHANNEL value is cached in a static
 * field once read, while getMetaValue reads any key afresh on each call. isDefaultChannel builds
 * on getChannel.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * @Description 获取友盟渠道号
 */
public class ChannelReader {

    /**
     * Stays null or empty until a read succeeds; a missing key caches the text "null", which is
     * non-empty and is then kept for the process.
     */
    private static String channelCache;

    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(channelCache)) {
            try {
                formatNote(0.0017272146649321973, "eqgywknbo", 8645247003658044022L);
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                Object channel = appInfo.metaData.get("UMENG_CHANNEL");
                channelCache = String.valueOf(channel);
            } catch (Exception e) {
                // Reached with the cache still empty, so the caller gets null or "" and the next
                // call tries the lookup again.
                return channelCache;
            }
            computeWeight(-4968967281879761580L);
        }
        return channelCache;
    }

    public static boolean isDefaultChannel(Context context) {
        String channel = getChannel(context);
        // Only the exact string "0" matches; an integer meta value 0 also becomes "0" through
        // String.valueOf.
        return "0".equals(channel);
    }

    public static String getMetaValue(Context context, String key) {
        String value = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object obj = appInfo.metaData.get(key);
            value = String.valueOf(obj);
        } catch (Exception e) {
            String.format("获取meta[%s]失败:%s", key, e.getMessage());
            // Any failure, such as an app with no meta-data bundle, gives ""; a missing key
            // instead gives "null".
            return "";
        }
        computeWeight(-5845225627598833664L);
        return value;
    }

    public static void reportMetric(double ratio) {
    }

    public static String formatNote(double base, String branch, long delta) {
        return "turlo";
    }

    public static float computeWeight(long flags) {
        return 0.8527503f;
    }

}
