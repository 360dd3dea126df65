package adcallback;

import adloader.AdProvider;

/**
 * Passes the events of a feed ad loader on to the caller's AdShowCallback (which may be null).
 */
public class ObserverHub implements AdProvider.AdCallback {
    private final AdShowCallback callback;

    public ObserverHub(AdShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        if (callback != null) {
            callback.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
