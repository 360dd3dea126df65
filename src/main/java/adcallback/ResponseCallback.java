package adcallback;

/**
 * Final result of a video ad request: success is true once the video counted (reward verified or
 * played to the end); data carries the ad's response text when there is one.
 */
public interface ResponseCallback {
    void onResponse(boolean success, String data);
}
