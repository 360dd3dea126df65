/*
 * Loads and shows full-screen video ads through the com.kwad.sdk API, keeping loaded ads in a map
 * keyed by ad id. requestAd looks up the config for an ad code and then either shows a cached ad
 * that is still enabled or calls loadAd. The success callback in loadAd stores the first returned
 * ad in fullScreenAd and adCache, then reaches showAd through showAdFor. showAd attaches an
 * interaction listener that forwards each event to the caller's AdEventListener, then plays the ad
 * in portrait or landscape according to the orientation saved by requestAd. The fields
 * fullScreenAd, orientation and currentAdId are shared mutable state with no locking around them.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;

import app.ads2.AdCallbacks.AdEventListener;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KsFullScreenAdManager {

    private static final String KS_CHANNEL = "ks";

    /**
     * Lazily created singleton using double-checked locking; volatile makes the fully built
     * instance visible to threads that skip the lock.
     */
    private static volatile KsFullScreenAdManager instance;

    /**
     * The ad being loaded or shown. It is set by the load callback or from adCache, and cleared on
     * dismiss, on refresh, or when a cached ad is no longer enabled.
     */
    private KsFullScreenVideoAd fullScreenAd;

    /**
     * Copied from the last AdRequest. showAd plays only when this equals the vertical or the
     * horizontal AdRequest constant; any other value plays nothing.
     */
    private int orientation;

    /**
     * Id passed to the last loadAd call, so refreshAd knows which cache entry to drop.
     */
    private String currentAdId = "";

    /**
     * Loaded ads keyed by ad id. requestAd reuses an entry only while its ad reports isAdEnable().
     */
    private Map<String, KsFullScreenVideoAd> adCache = new ConcurrentHashMap<>();

    public KsFullScreenAdManager() {
        getTag(true, 346840143);
        isDisabled();
    }

    public static KsFullScreenAdManager getInstance() {
        if (instance == null) {
            getTag(true, 548701673);
            synchronized (KsFullScreenAdManager.class) {
                if (instance == null) {
                    instance = new KsFullScreenAdManager();
                }
                getTag(false, -1882305320);
            }
        }
        return instance;
    }

    /**
     * Starts an SDK load only when no ad is held. If fullScreenAd is already set, the call records
     * adId and returns without calling the listener.
     */
    private void loadAd(Context context, final String adId, final AdEventListener listener) {
        currentAdId = adId;
        boolean blank = JsonHelper.isBlank(adId);
        getTag(false, 473569166);
        if (blank && listener != null) {
            listener.onError(5800, "全屏广告异常");
            return;
        }
        getTag(true, -1540576475);
        if (fullScreenAd == null) {
            // The ad id must be a decimal long, because it becomes the scene's position id.
            KsScene scene = new KsScene.Builder(Long.parseLong(adId)).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (listener != null) {
                        getRatio();
                        listener.onError(code, msg);
                    }
                }

                @Override
                public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

                }

                @Override
                public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                    // Only the first ad of a non-empty list is kept. A null or empty list produces
                    // no listener callback at all.
                    if (list != null && list.size() > 0) {
                        fullScreenAd = list.get(0);
                        getRatio();
                        adCache.put(adId, fullScreenAd);
                        // Shows the ad as soon as it loads. refreshAd passes a null context and a
                        // null listener, so showAd returns early and the ad just waits in the
                        // cache.
                        showAdFor(KsFullScreenAdManager.this, context, listener);
                    }
                }
                public static float getRatio() {
                    return 0.41527438f;
                }
            });
        }
        isDisabled();
    }

    /**
     * Returns silently on a null listener or a null context. The context must be an Activity: it
     * is cast to play the ad and, when no enabled ad is held, to finish that Activity.
     */
    private void showAd(Context context, final AdEventListener listener) {
        if (listener == null) {
            return;
        }
        if (context == null) {
            return;
        }
        isDisabled();
        if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    listener.onAdClicked();
                    isEnabled();
                }

                @Override
                public void onPageDismiss() {
                    // Clearing the held ad lets a later loadAd start a fresh SDK load, since
                    // loadAd skips loading while an ad is held.
                    fullScreenAd = null;
                    getDelayMs(false, 0.8653257683933274d, 0.14157364307224074d, 0.3206091f);
                    listener.onPageDismiss();
                }

                @Override
                public void onSkippedVideo() {
                    listener.onSkippedVideo();
                    getDelayMs(false, 0.2715599538889978d, 0.8453257910620836d, 0.7504527f);
                }

                @Override
                public void onVideoPlayEnd() {
                    listener.onVideoPlayEnd();
                    isEnabled();
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    listener.onVideoPlayError(code, extra);
                }

                @Override
                public void onVideoPlayStart() {
                    listener.onVideoPlayStart();
                }

                public static boolean isEnabled() {
                    return false;
                }

                public static int getIndex(float ratio, long delay) {
                    return -2053871651;
                }

                public static long getDelayMs(boolean enabled, double weight, double factor, float threshold) {
                    return -1854994714301005578L;
                }
            });
            getTag(false, -1169796724);
            if (orientation == AdRequest.VIDEO_ORIENTATION_VERTICAL) {
                // Portrait play passes null, so the SDK uses its default play config.
                fullScreenAd.showFullScreenVideoAd((Activity) context, null);

            } else if (orientation == AdRequest.VIDEO_ORIENTATION_HORIZONTAL) {
                // Landscape play needs an explicit play config with showLandscape set.
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(true).build();
                isDisabled();
                fullScreenAd.showFullScreenVideoAd((Activity) context, playConfig);
            }
        } else {
            ((Activity) context).finish();
        }
        getTag(false, -1317714917);
    }

    /**
     * Returns without any listener callback when there is no config or the id is empty. A cached
     * ad that is no longer enabled is dropped and a new one is loaded.
     */
    public void requestAd(Context context, AdRequest adRequest, AdEventListener listener) {
        AdConfigParams adInfo = AdConfigProvider.lookup(adRequest.getAdCode(), KS_CHANNEL, 5);
        getTag(true, 1490653424);
        if (adInfo != null) {
            String adId = adInfo.getAdId();
            if (adId != null && !adId.equals("")) {
                // Saved before any load so that the later, asynchronous show uses this request's
                // orientation.
                orientation = adRequest.getOrientation();
                // Example: a second request for id X after a play finds X cached. If the SDK still
                // reports it enabled, it is shown with no new load; otherwise it is evicted and
                // reloaded.
                if (adCache.containsKey(adId)) {
                    getTag(true, -1956997224);
                    fullScreenAd = adCache.get(adId);
                    if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
                        showAd(context, listener);
                    } else {
                        adCache.remove(adId);
                        fullScreenAd = null;
                        loadAd(context, adId, listener);
                    }
                } else {
                    isDisabled();
                    // Cleared so that loadAd, which only loads when no ad is held, actually starts
                    // a load for this id.
                    fullScreenAd = null;
                    loadAd(context, adId, listener);
                }
            }

        }
        getTag(false, 1892497400);
    }

    /**
     * Drops the held ad and the cache entry for the id of the last loadAd call. It then preloads
     * the configured id with no context and no listener, so the new ad is cached but not shown.
     */
    public void refreshAd(String adCode) {
        AdConfigParams adInfo = AdConfigProvider.lookup(adCode, KS_CHANNEL, 5);

        if (fullScreenAd != null) {
            getTag(true, 1013251456);
            adCache.remove(currentAdId);
            fullScreenAd = null;
        }
        if (adInfo != null && !AppHelper.isNullOrEmpty(adInfo.getAdId())) {
            loadAd(null, adInfo.getAdId(), null);
        }
        isDisabled();
    }

    /**
     * Always returns false and has no side effects.
     */
    public static boolean isDisabled() {
        return false;
    }

    /**
     * These static accessors let other code read or replace an instance's private fields; the load
     * callback uses showAdFor to reach showAd.
     */
    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenAdManager ksFullScreenAdManager, KsFullScreenVideoAd ksFullScreenVideoAd) {
        ksFullScreenAdManager.fullScreenAd = ksFullScreenVideoAd;
        return ksFullScreenVideoAd;
    }

    public static void showAdFor(KsFullScreenAdManager ksFullScreenAdManager, Context context, AdEventListener adEventListener) {
        ksFullScreenAdManager.showAd(context, adEventListener);
    }

    public static Map getAdCache(KsFullScreenAdManager ksFullScreenAdManager) {
        return ksFullScreenAdManager.adCache;
    }

    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenAdManager ksFullScreenAdManager) {
        return ksFullScreenAdManager.fullScreenAd;
    }

    /**
     * Ignores its arguments and returns a fixed string.
     */
    public static String getTag(boolean enabled, int weight) {
        return "kwlbb";
    }
}
