package adcallback;

import android.view.View;

/**
 * Listeners of the ad service, one per ad format.
 */
public final class AdListeners {
    private AdListeners() {
    }

    /**
     * Events every ad listener may hear: a click, and a failure with its code (reported on as the
     * message alone unless a listener takes the code).
     */
    public interface AdEvents {
        void onError(String message);

        default void onError(int code, String message) {
            onError(message);
        }

        default void onAdClicked() {
        }
    }

    public interface InitCallback {
        void onInit(boolean success, String message);

        /** The ad SDK's start-up (splash) run showed its ad: channel and site of the filled slot. */
        default void onSuccess(String code, String channel, String site) {
            onInit(true, channel);
        }

        /** The start-up run ended with this status (see callback.Logger.onFinish). */
        default void onError(int status) {
            onInit(false, String.valueOf(status));
        }
    }

    /**
     * Listener of a video ad (reward or full-screen): the one result is onResponse (watched, with
     * the closing ad's code id; or not, with no message). The other events are optional.
     */
    public interface AdListener extends AdEvents {
        void onResponse(boolean success, String message);

        default void onLoaded(View adView) {
        }

        @Override
        default void onError(String message) {
        }

        default void onClick() {
        }

        default void onClose() {
        }

        @Override
        default void onAdClicked() {
            onClick();
        }

        default void onAdVideoBarClick() {
        }

        default void onSkipped() {
        }

        /** The video is on screen (the network's eCPM, if any). */
        default void onFailed(String ecpm) {
        }

        default void onAdClose() {
        }

        default void onAdClosed() {
        }

        default void onAdClosed(String message) {
        }
    }

    /** Banner: shown, clicked, closed by the user, failed. */
    public interface FeedListener extends AdListener {
        @Override
        default void onResponse(boolean success, String message) {
            if (success) {
                onClose();
            } else {
                onError(message);
            }
        }

        default void onAdShow() {
            onLoaded(null);
        }

        default void onClosed() {
            onClose();
        }
    }

    /** Interstitial or self-rendered feed: shown (interaction type, action text), clicked, closed, failed. */
    public interface InterstitialListener extends AdListener {
        @Override
        default void onResponse(boolean success, String message) {
            if (success) {
                onClose();
            } else {
                onError(message);
            }
        }

        default void onAdShow(int interactionType, String actionText) {
            onLoaded(null);
        }
    }

    /**
     * Full-screen interstitial: onClose(true) when it was shown and dismissed, onClose(false)
     * when it failed (after onError).
     */
    public interface ClickListener {
        void onClose(boolean shown);

        default void onClick() {
        }

        default void onAdClicked() {
            onClick();
        }

        default void onAdShow() {
        }

        default void onError(int code, String message) {
        }
    }

    public interface ShowListener extends AdEvents {
        void onShow();

        default void onAdShow() {
            onShow();
        }

        void onClose();

        void onError(String message);
    }
}
