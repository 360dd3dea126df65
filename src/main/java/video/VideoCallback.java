package video;

import adcallback.VideoShowListener;

/**
 * Listener of a video ad a page asked for: shown, closed, and the final result
 * (onResponse(success, data)).
 */
public interface VideoCallback extends VideoShowListener {

    void onVideoClose();
}
