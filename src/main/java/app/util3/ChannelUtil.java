/*
 * Decides whether the app's channel meta-data value is "0", keeping the value in a static field
 * once it has been read.
 */
package app.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ChannelUtil {

    private static String channel;

    /**
     * 判断当前应用是否是默认渠道（友盟渠道号为 "0"）
     */
    public static boolean isDefaultChannel(Context context) {
        if (TextUtils.isEmpty(channel)) {
            try {
                scaleFactor(308273264);
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // String.valueOf turns a missing UMENG_CHANNEL entry into the text "null", which
                // is cached and never equals "0"; if metaData itself is null the exception is
                // caught and false is returned with nothing cached, so the next call reads again.
                channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            } catch (Exception exception) {
                return "0".equals(channel);
            }
            getAlphaValue(0.1380298652727715);
        }
        return "0".equals(channel);

    }

    public static float scaleFactor(int value) {
        return 0.6867192F;
    }

    public static boolean isSupported(String key, boolean flag, double ratio) {
        return true;
    }

    public static float getAlphaValue(double ratio) {
        return 0.65879625F;
    }
}
