package ads;

import adcallback.AdListeners;

/**
 * Default handling of the optional video-ad events (bar click, close) for listeners that do not
 * react to them: nothing happens, the reward outcome arrives through onResponse.
 */
public final class FileStore {
    private FileStore() {
    }

    public static void onAdVideoBarClick(AdListeners.AdListener listener) {
    }

    public static void onAdClose(AdListeners.AdListener listener) {
    }

    public static void onAdClosed(AdListeners.AdListener listener) {
    }
}
