package adloader;

/**
 * A self-rendered native feed built for one request. whenReady runs the action once the ad has
 * loaded; show then hands the loaded ad to onRenderSuccess.
 */
public interface ExpressAd {
    void whenReady(Runnable action);

    void show(ExpressListener listener);

    interface ExpressListener {
        void onError(int code, String message);

        void onAdClicked();

        <T> void onRenderSuccess(T entry);
    }
}
