package adapi;

import ad.config.model.EcpmResult;

/**
 * The ad cache seen from the callers: whether an ad of a type is cached for a position code, its
 * eCPM, and preloads per type that report back through a Callback.
 */
public interface AdBridge {
    boolean isCached(String unifiedCode);

    boolean isCachedNow(String unifiedCode);

    boolean isReady(String unifiedCode);

    boolean hasCache(String unifiedCode);

    boolean isPending(String unifiedCode);

    boolean isLoaded(String unifiedCode);

    boolean isStale(String unifiedCode);

    EcpmResult getEcpm(int type, String unifiedCode);

    AdBridge failLoad(String unifiedCode, Callback callback);

    AdBridge loadExpress(String unifiedCode, Callback callback);

    AdBridge loadBanner(String unifiedCode, Callback callback);

    AdBridge loadReward(String unifiedCode, Callback callback);

    AdBridge loadInteraction(String unifiedCode, Callback callback);

    AdBridge loadNative(String unifiedCode, Callback callback);

    AdBridge loadFullScreen(String unifiedCode, Callback callback);

    interface Callback {
        void onSuccess();

        void onError(int code, String msg);
    }
}
