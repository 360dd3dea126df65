package adapi;

import android.view.ViewGroup;

/**
 * An interstitial (type 3) built for one request; the container may be null (the ad opens over
 * the activity). release frees it.
 */
public interface AdListener {
    void showAd(ViewGroup container, AdCallback callback);

    void release();

    interface AdCallback {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String msg);
    }
}
