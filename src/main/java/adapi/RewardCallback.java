package adapi;

/**
 * Result of AdFactory.showRewardAd: the video showed, was skipped or closed, or failed.
 */
public interface RewardCallback {
    void onVideoShow();

    void onRewardSkip();

    void onVideoError();
}
