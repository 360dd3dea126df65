package loader;

import android.view.ViewGroup;

/**
 * A splash ad that has been requested and can be shown in a container.
 */
public interface SplashAdCallback {

    /**
     * Shows the ad in {@code container} and reports its life to {@code listener}.
     *
     * @param preload whether the next splash may be cached after this one
     */
    void showAd(ViewGroup container, SplashListener listener, boolean preload);

    interface SplashListener {
        void onAdShow(String channelCode, String type);

        void onAdClicked();

        void onAdDismiss();

        void onTimeout();

        /**
         * @param channelCode a backup code to retry with, or empty
         */
        void onError(int errCode, String errMsg, String channelCode);
    }
}
