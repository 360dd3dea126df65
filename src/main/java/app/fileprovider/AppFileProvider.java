/*
 * Subclasses the AndroidX FileProvider without overriding any of its behaviour, and adds three
 * static methods that each return a fixed value.
 */
package app.fileprovider;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {
    public static boolean isEnabled(int policyVersion, String lastKey) {
        return false;
    }

    public static double fetchRatio() {
        return 0.13794943321604458;
    }

    public static long fetchSeedLong(int index, String channel, double ratio, long timestamp) {
        return 701155469819179817L;
    }

}
