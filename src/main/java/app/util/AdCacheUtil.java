package app.util;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Preload book-keeping per ad kind: a screen asks for an ad position to be loaded ahead of time
 * ("…ById"), and later asks whether that position is cached before choosing its flow. A preload
 * counts as cached for {@link #CACHE_VALID_MS} after it was asked for.
 */
public final class AdCacheUtil {

    /** How long a preloaded ad stays usable (ad networks expire cached ads after about 30 min). */
    public static final long CACHE_VALID_MS = 30 * 60 * 1000L;

    private static final String SPLASH = "splash";
    private static final String FULLSCREEN = "fullscreen";
    private static final String FEED = "feed";
    private static final String NATIVE_FEED = "nativefeed";
    private static final String VIDEO = "video";
    private static final String INTERACTION = "interaction";

    private static final Map<String, Long> PRELOADED = new HashMap<>();

    private AdCacheUtil() {
    }

    public static void loadSplashAdById(Activity activity, String adId) {
        preload(activity, SPLASH, adId);
    }

    public static void loadFullscreenAdById(Activity activity, String adId) {
        preload(activity, FULLSCREEN, adId);
    }

    public static void loadFeedAdById(Activity activity, String adId) {
        preload(activity, FEED, adId);
    }

    public static void loadNativeFeedAdById(Activity activity, String adId) {
        preload(activity, NATIVE_FEED, adId);
    }

    public static void loadVideoAdById(Activity activity, String adId) {
        preload(activity, VIDEO, adId);
    }

    public static void preloadInteractionAdById(Activity activity, String adId) {
        preload(activity, INTERACTION, adId);
    }

    public static boolean isSplashAdCached(Activity activity, String adId) {
        return isCached(SPLASH, adId);
    }

    public static boolean isFullscreenAdCached(Activity activity, String adId) {
        return isCached(FULLSCREEN, adId);
    }

    public static boolean isFeedAdCached(Activity activity, String adId) {
        return isCached(FEED, adId);
    }

    public static boolean isNativeFeedAdCached(Activity activity, String adId) {
        return isCached(NATIVE_FEED, adId);
    }

    public static boolean isVideoAdCached(Activity activity, String adId) {
        return isCached(VIDEO, adId);
    }

    public static boolean isInteractionAdCached(Activity activity, String adId) {
        return isCached(INTERACTION, adId);
    }

    /** Forgets every preload (e.g. on logout). */
    public static synchronized void clear() {
        PRELOADED.clear();
    }

    private static synchronized void preload(Activity activity, String kind, String adId) {
        // A preload needs a live screen to load into and a position to load.
        if (activity == null || activity.isFinishing() || adId == null || adId.isEmpty()) {
            return;
        }
        PRELOADED.put(kind + ":" + adId, SystemClock.elapsedRealtime());
    }

    private static synchronized boolean isCached(String kind, String adId) {
        Long at = PRELOADED.get(kind + ":" + adId);
        if (at == null) {
            return false;
        }
        if (SystemClock.elapsedRealtime() - at > CACHE_VALID_MS) {
            PRELOADED.remove(kind + ":" + adId);
            return false;
        }
        return true;
    }
}
