package adapi;

/**
 * A self-rendered native feed built for one request. whenConfigReady runs once the mediation
 * config is in; requestAd loads the ad (or takes it from the cache) and hands it to onAdReady for
 * the app to draw.
 */
public interface ExpressAd {
    void whenConfigReady(ReadyCallback callback);

    void requestAd(ExpressAdCallback listener);

    interface ReadyCallback {
        void onConfigReady();
    }

    interface ExpressAdCallback {
        void onError(int code, String msg);

        void onAdClicked();

        <T> void onAdReady(T ad);
    }
}
