package adcallback;

/**
 * Result of a reward video: shown, reward earned, closed, or failed.
 */
public interface RewardListener {
    void onShow();

    void onReward(boolean verified);

    void onClose();

    void onError(String message);
}
