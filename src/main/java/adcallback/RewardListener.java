package adcallback;

/**
 * Result of a reward video: shown, reward earned, closed, or failed.
 */
public interface RewardListener {
    void onShow();

    void onReward(boolean verified);

    void onClose();

    void onError(String message);

    /**
     * The popup window's single result: the action the user picked, or "" when it was closed.
     */
    default void onResult(String result) {
        if (result == null || result.isEmpty()) {
            onClose();
        } else {
            onReward(true);
        }
    }
}
