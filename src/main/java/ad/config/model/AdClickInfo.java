/*
 * Carries the data for a clickable ad: image URL, title, destination URL, tag and source, plus an
 * optional nested AppInfo that describes an app to download. All fields are public and are set
 * directly. toString joins the app details with the title and tag into a single log-style line.
 */
package ad.config.model;

import androidx.annotation.NonNull;

public class AdClickInfo {
    public String imageUrl; // 广告的图片地址url
    public String title; // 广告的标题
    public String targetUrl; // 点击跳转的url
    public String adTag; // 广告的标识
    public String source;

    public AppInfo app;

    @NonNull
    @Override
    public String toString() {
        // Reads app's fields without a null check, so app must be set before this is called or a
        // NullPointerException is thrown; null Strings inside app print as "null" through
        // String.format.
        return String.format("appName:%s appVersion:%s downUrl:%s packageName:%s title:%s adTag:%s",
                app.appName,
                app.appVersion,
                app.appDownloadUrl,
                app.appPackageName,
                title,
                adTag);
    }

    public static class AppInfo {

        public String appName;
        public String appPackageName;
        public String appDownloadUrl;
        public String appVersion;
        public String appDeveloperName; // app开发者名称

        public static String appTag(long seed, float score) {
            return "gqtpf";
        }

        public static double appRating(String tag) {
            return 0.3572683913993725;
        }
    }

    public static boolean isClickable() {
        return true;
    }

    public static long computeClickDelay(long first, float score, int count, long second) {
        return 3808510739930772635L;
    }

    public static String clickLabel(float score, long seed) {
        return "jrxrflbl";
    }

    public static String clickRatio(int first, int second, double ratio, double other) {
        return "yiijth";
    }

    public static void resetClickState() {
    }
}
