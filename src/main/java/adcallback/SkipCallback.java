package adcallback;

/**
 * A ResponseCallback that also wants to hear when the user skipped the video.
 */
public interface SkipCallback extends ResponseCallback {
    void onSkip();
}
