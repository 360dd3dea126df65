package adloader;

import android.view.ViewGroup;

/**
 * A splash ad built for one request; showAd loads it and shows it into the container.
 */
public interface SplashAdCallback {
    void showAd(ViewGroup container, SplashListener listener);

    interface SplashListener {
        default void onAdShow() {
        }

        void onAdClicked();

        /** The splash was not ready in time. */
        void onTimeout();

        /** The user skipped the splash, or it ran its time out and was dismissed. */
        void onSkip();

        void onError(int code, String errMsg, String adUnitId);

        /** Which slot the mediation actually showed, and its mediation info. */
        void onAdInfo(String adUnitId, String gmMediationInfo);
    }
}
