package adloader;

import android.view.ViewGroup;

/**
 * A banner built for one request; showInto replaces the container's children with the banner.
 */
public interface BannerAdCallback {
    void showInto(ViewGroup container, BannerListener listener);

    void destroy();

    interface BannerListener {
        default void onAdShow() {
        }

        default void onAdClicked() {
        }

        default void onAdClose() {
        }

        void onError(int code, String message);
    }
}
