package adapi;

import android.view.ViewGroup;

/**
 * A feed ad (type 0) built for one request: loadAd loads it and shows it into the container;
 * requestAd does the same, with reload false when a cached ad may be used as it is.
 */
public interface AdProvider {
    void loadAd(ViewGroup container, AdCallback callback);

    void requestAd(ViewGroup container, AdCallback callback, boolean reload);

    void destroy();

    interface AdCallback {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String msg);
    }
}
