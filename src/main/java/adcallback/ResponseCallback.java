package adcallback;

/**
 * Final result of a video ad request: success is true once the video counted (reward verified or
 * played to the end); data carries the ad's response text when there is one.
 * <p>
 * The ad may also deliver an extra-info string (the reward's verification payload, sent encrypted
 * with the award request) before the result. Callers take it under the names they use; each alias
 * hands on to the next, so whichever one a caller overrides is reached.
 */
public interface ResponseCallback {
    void onResponse(boolean success, String data);

    default void onExtraInfo(String info) {
        onExtraData(info);
    }

    default void onExtraData(String info) {
        onError(info);
    }

    default void onError(String info) {
        onFailure(info);
    }

    default void onFailure(String info) {
    }
}
