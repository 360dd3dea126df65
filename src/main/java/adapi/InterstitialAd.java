package adapi;

import android.view.ViewGroup;

/**
 * A full-screen interstitial (type 7) built for one request; shown over the activity, the
 * container may be null.
 */
public interface InterstitialAd {
    void showAdInView(ViewGroup container, Listener listener);

    void onDestroy();

    interface Listener {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String msg, String errChannel, String backupChannel);
    }
}
