package adapi;

import android.view.ViewGroup;

/**
 * A banner (type 2) built for one request; showBanner loads it and puts it into the container in
 * place of the container's children.
 */
public interface BannerAdCallback {
    void showBanner(ViewGroup container, BannerListener listener);

    void destroy();

    interface BannerListener {
        void onAdShow();

        void onAdClicked();

        /** The user closed the banner (dislike). */
        default void onClose() {
        }

        void onError(int code, String msg);
    }
}
