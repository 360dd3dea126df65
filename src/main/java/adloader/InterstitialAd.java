package adloader;

import android.view.ViewGroup;

/**
 * A full-screen interstitial built for one request.
 */
public interface InterstitialAd {
    void show(ViewGroup container, Listener listener);

    interface Listener {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String msg, String backupMsg, String backupCode);
    }
}
