package adcallback;

/**
 * A ResponseCallback that also wants to hear when the video starts showing.
 */
public interface VideoShowListener extends ResponseCallback {
    void onVideoShow();
}
