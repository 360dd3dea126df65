package adloader;

import android.view.ViewGroup;

/**
 * An interstitial built for one request; the container may be null (the ad opens its own window).
 */
public interface AdListener {
    void show(ViewGroup container, AdCallback callback);

    interface AdCallback {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String message);
    }
}
