package adapi;

/**
 * A reward video built for one request. loadAd loads it (or takes it from the cache) and plays
 * it, driving the listener in the SDK's order; enableReload false keeps the cache from reloading
 * after the show.
 */
public interface RewardAd {
    void loadAd(Listener listener);

    void loadAd(Listener listener, boolean enableReload);

    interface Listener {
        void onAdShow(String ecpm);

        void onAdVideoBarClick();

        default void onVideoComplete() {
        }

        void onRewardVerify();

        void onAdClose(String codeId);

        void onSkippedVideo();

        /** Load or show failed; errChannel is the failing channel, backupChannel the slot to retry. */
        void onError(int code, String msg, String errChannel, String backupChannel);

        void onDownloadFailed(int code, String message);

        void onDownloadFinished();

        void onInstalled();
    }
}
