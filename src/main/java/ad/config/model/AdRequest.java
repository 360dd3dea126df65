package ad.config.model;

/**
 * One ad request: the position code ("ad code") the ad config maps to a slot, the size the
 * container accepts, the user it is for and, for videos and interstitials, the orientation or
 * interaction type. Built with AdRequest.Builder.
 */
public class AdRequest {
    public static final int VIDEO_ORIENTATION_VERTICAL = 1;
    public static final int VIDEO_ORIENTATION_HORIZONTAL = 2;

    private String adCode;
    private int acceptedWidth;
    private int acceptedHeight;
    private String userId;
    private int orientation = VIDEO_ORIENTATION_VERTICAL;
    private int interactionType;
    /** The H5 task the ad is watched for (JS bridge actionId/taskId), carried into the ad's reports. */
    private String actionId;
    private String taskId;

    public String getAdCode() {
        return adCode;
    }

    public int getAcceptedWidth() {
        return acceptedWidth;
    }

    public int getAcceptedHeight() {
        return acceptedHeight;
    }

    public String getUserId() {
        return userId;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getActionId() {
        return actionId;
    }

    public String getTaskId() {
        return taskId;
    }

    /** Request flag set by the router (1 for splash requests). */
    private int param;
    /** The channel whose ad failed before this request was made (splash backup). */
    private String errChannel;

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder adCode(String adCode) {
            request.adCode = adCode;
            return this;
        }

        public Builder adViewAcceptedSize(int width, int height) {
            request.acceptedWidth = width;
            request.acceptedHeight = height;
            return this;
        }

        public Builder userId(String userId) {
            request.userId = userId;
            return this;
        }

        public Builder orientation(int orientation) {
            request.orientation = orientation;
            return this;
        }

        /** Interstitial shape: 1 is 1:1, 2 is 2:3, 3 is 3:2. */
        public Builder interactionType(int interactionType) {
            request.interactionType = interactionType;
            return this;
        }

        public Builder actionId(String actionId) {
            request.actionId = actionId;
            return this;
        }

        public Builder taskId(String taskId) {
            request.taskId = taskId;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
