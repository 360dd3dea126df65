package adcallback;

/**
 * Listener of a full-screen video. It has no reward: the close counts as complete when the video
 * played to its end, otherwise it is a skip.
 */
public class FullScreenListener extends VideoAdListener {
    @Override
    protected boolean isCounted() {
        return isVideoComplete();
    }
}
