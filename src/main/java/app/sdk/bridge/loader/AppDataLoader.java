/*
 * Answers the QfqDataLoader queries: the config string comes from AdHelper.getAdInfo(), while the
 * install-expired and manual-ad-open checks always return false.
 */
package app.sdk.bridge.loader;

import app.popupwindow.AdHelper;

import vch.qqf.common.loader.QfqDataLoader;

public class AppDataLoader implements QfqDataLoader {

    @Override
    public String getConfig() {
        // Returns whatever AdHelper.getAdInfo() gives, with no caching or parsing in this class.
        return AdHelper.getAdInfo();
    }

    public static int computeChecksum(String tag, double ratio, float weight) {
        return -1751758419;
    }

    public static String getKeyLabel(float weight, String tag, int code) {
        return "hqpbywp";
    }

    public static boolean isValidScale(double ratio) {
        return true;
    }

    public static boolean isThrottled(long timestamp, int code, long seed) {
        return false;
    }

    @Override
    public boolean isInstallExpired() {
        return false;
    }

    @Override
    public boolean isManualAdOpen() {
        return false;
    }
}
