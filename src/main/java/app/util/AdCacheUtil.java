package app.util;

import android.app.Activity;

import ad.config.model.AdRequest;
import adapi.AdBridge;
import adapi.AdConfigManager;
import adapi.AdLoader2;
import adlistener.AdRequestParams;
import app.ad.loader.AdLoaderFactory;
import app.ads2.AdConfigProvider;

/**
 * Preloads per ad kind: a screen asks for an ad position to be loaded ahead of time ("…ById"), and
 * later asks whether that position is cached before choosing its flow. The loads go through the
 * ad bridge (CacheAdLoader) into the ad cache (AdCacheTrigger), which keeps one ready ad per slot
 * until it is shown or expires; the next show of the position takes it from there.
 * Kinds by ad type: feed 0 (loadBanner), native feed 0 (loadExpress), splash 1, interaction 3,
 * video 4 (loadReward), full-screen video 5 (loadNative).
 */
public final class AdCacheUtil {

    private AdCacheUtil() {
    }

    private static AdBridge bridge(Activity activity) {
        return AdConfigManager.getInstance().getAdBridge(activity);
    }

    public static void loadSplashAdById(Activity activity, String adId) {
        if (canLoad(activity, adId)) {
            // The bridge has no splash load: the splash loader caches itself when it is a cache loader.
            Object splash = AdLoaderFactory.loadBannerAd(new AdRequest.Builder().adCode(adId).build(), activity);
            if (splash instanceof AdLoader2) {
                ((AdLoader2) splash).setListener(new AdRequestParams() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
            }
        }
    }

    public static void loadFullscreenAdById(Activity activity, String adId) {
        if (canLoad(activity, adId)) bridge(activity).loadNative(adId, null);
    }

    public static void loadFeedAdById(Activity activity, String adId) {
        if (canLoad(activity, adId)) bridge(activity).loadBanner(adId, null);
    }

    public static void loadNativeFeedAdById(Activity activity, String adId) {
        if (canLoad(activity, adId)) bridge(activity).loadExpress(adId, null);
    }

    public static void loadVideoAdById(Activity activity, String adId) {
        if (canLoad(activity, adId)) bridge(activity).loadReward(adId, null);
    }

    public static void preloadInteractionAdById(Activity activity, String adId) {
        if (canLoad(activity, adId)) bridge(activity).loadInteraction(adId, null);
    }

    public static boolean isSplashAdCached(Activity activity, String adId) {
        return known(adId, 1) && bridge(activity).isReady(adId);
    }

    public static boolean isFullscreenAdCached(Activity activity, String adId) {
        return known(adId, 5) && bridge(activity).isLoaded(adId);
    }

    public static boolean isFeedAdCached(Activity activity, String adId) {
        return known(adId, 0) && bridge(activity).isCached(adId);
    }

    public static boolean isNativeFeedAdCached(Activity activity, String adId) {
        return known(adId, 0) && bridge(activity).isCached(adId);
    }

    public static boolean isVideoAdCached(Activity activity, String adId) {
        return known(adId, 4) && bridge(activity).isPending(adId);
    }

    public static boolean isInteractionAdCached(Activity activity, String adId) {
        return known(adId, 3) && bridge(activity).hasCache(adId);
    }

    /** A preload needs a live screen to load into and a position to load. */
    private static boolean canLoad(Activity activity, String adId) {
        return activity != null && !activity.isFinishing() && adId != null && !adId.isEmpty();
    }

    /** The cache is asked only about positions the ad config has (it needs their slot). */
    private static boolean known(String adId, int type) {
        return adId != null && AdConfigProvider.getConfig(adId, type) != null;
    }
}
