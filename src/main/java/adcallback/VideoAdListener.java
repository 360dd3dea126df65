package adcallback;

/**
 * Listener a reward-video loader drives in the SDK's order: onAdShow, onAdVideoBarClick,
 * onVideoComplete, onRewardVerify, onAdClose. The close turns into the result: onAdComplete when
 * the reward was verified, onSkippedVideo otherwise. Subclasses override the result hooks and call
 * super first.
 */
public class VideoAdListener {
    private String showData;
    private boolean videoComplete;
    private boolean rewardVerified;
    private boolean finished;

    public void onAdShow(String response) {
        showData = response;
    }

    public void onAdVideoBarClick() {
    }

    public void onVideoComplete() {
        videoComplete = true;
    }

    public void onRewardVerify(boolean verify) {
        rewardVerified = verify;
    }

    /**
     * The ad was closed; extra is the network's close info, if any.
     */
    public void onAdClose(String extra) {
        if (finished) {
            return;
        }
        finished = true;
        if (isCounted()) {
            onAdComplete(extra != null ? extra : showData);
        } else {
            onSkippedVideo();
        }
    }

    /**
     * Whether the view counts: a verified reward.
     */
    protected boolean isCounted() {
        return rewardVerified;
    }

    public void onAdComplete(String adResp) {
    }

    public void onSkippedVideo() {
    }

    /**
     * Load or show failed with the backup ids the network offers, so the caller can retry with
     * them. A loader reports a failure either here or through onError, never both.
     */
    public void onAdError(int code, String message, String backupRitId, String backupRid) {
        finished = true;
    }

    public void onError(int code, String error) {
        finished = true;
    }

    public boolean isVideoComplete() {
        return videoComplete;
    }

    public boolean isRewardVerified() {
        return rewardVerified;
    }

    public String getShowData() {
        return showData;
    }
}
