package ads;

/**
 * A reward video for one request, as the JS bridge uses it: setting the listener loads and plays
 * the video and drives the listener.
 */
public interface RewardAd {

    void setListener(Listener listener);

    interface Listener {
        /** The ad is on screen; token is the network's show data, returned to the page. */
        void onTokenReceived(String token);

        /** The reward was earned; data is the ad's result. */
        void onSuccess(String data);

        /**
         * Load or show failed; className and actionInfo are the backup ids to retry with (may be
         * empty).
         */
        void onRetry(int errorCode, String errorMessage, String className, String actionInfo);

        void onAdVideoBarClick();

        void onDownloadFinished();

        void onInstalled();

        void onRewardVerify();

        void onSkippedVideo();

        void onVideoError(int errorCode, String errorMessage);
    }
}
