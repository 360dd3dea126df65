package adlistener;

/**
 * Preload listener of the ad cache (AdCacheTrigger): told once an ad for the slot is cached and
 * ready, or why loading it failed. Unlike a show listener it takes no ad.
 */
public interface AdRequestParams {
    void onSuccess();

    void onError(int code, String msg);
}
