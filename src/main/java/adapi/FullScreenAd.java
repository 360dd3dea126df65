package adapi;

/**
 * A full-screen video built for one request. loadAd loads it (or takes it from the cache) and
 * shows it; the boolean form says whether the cache reloads after the show.
 */
public interface FullScreenAd {
    void loadAd(InterstitialListener listener);

    void loadAd(InterstitialListener listener, boolean enableReload);

    interface InterstitialListener {
        void onAdShow(String ecpm);

        void onAdVideoBarClick();

        default void onVideoComplete() {
        }

        void onAdClose(String codeId);

        void onSkippedVideo();

        void onError(int code, String msg);
    }
}
