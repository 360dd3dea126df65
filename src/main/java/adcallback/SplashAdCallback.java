package adcallback;

import android.view.ViewGroup;

/**
 * A splash ad (type 1) built for one request. requestSplash loads it and shows it into the
 * container, which must be visible; loadSplash is the same with isLoad true.
 */
public interface SplashAdCallback {
    void requestSplash(ViewGroup container, SplashListener listener, boolean isLoad);

    void loadSplash(ViewGroup container, SplashListener listener);

    interface SplashListener {
        /** Shown; the network slot and its eCPM where known. */
        void onShow(String adCode, String ecpm);

        void onAdClicked();

        /** The display time ran out and the splash was dismissed. */
        void onTimeout();

        void onSkip();

        void onError(int code, String msg, String slotId);
    }
}
