package adcallback;

import android.view.View;

/**
 * Listeners of the ad service, one per ad format.
 */
public final class AdListeners {
    private AdListeners() {
    }

    public interface InitCallback {
        void onInit(boolean success, String message);
    }

    public interface AdListener {
        void onLoaded(View adView);

        void onError(String message);

        default void onClick() {
        }

        default void onClose() {
        }
    }

    public interface FeedListener extends AdListener {
    }

    public interface InterstitialListener extends AdListener {
    }

    public interface ClickListener {
        void onClick();
    }

    public interface ShowListener {
        void onShow();

        void onClose();

        void onError(String message);
    }
}
