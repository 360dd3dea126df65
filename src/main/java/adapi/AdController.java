package adapi;

import ad.config.model.AdCacheInfo;

/**
 * Loads a reward video and a full-screen video for two position codes and shows the one with the
 * higher eCPM (MixAdLoader).
 */
public interface AdController {
    void loadAd(Callback listener);

    interface Callback {
        void onShow(String msg);

        void onClick();

        void onSkippedVideo();

        /** The shown ad closed; which code and type were shown. */
        void onLoaded(AdCacheInfo info);

        void onError(int code, String msg);
    }
}
