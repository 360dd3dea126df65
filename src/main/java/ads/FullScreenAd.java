package ads;

/**
 * A full-screen video for one request, as the JS bridge uses it: setting the listener loads and
 * plays the video and drives the listener.
 */
public interface FullScreenAd {

    void setListener(InterstitialListener listener);

    interface InterstitialListener {
        void onTokenReceived(String token);

        void onAdVideoBarClick();

        void onSkippedVideo();

        void onError(int errorCode, String errorMessage);

        /** Played to the end; data is the ad's result. */
        void onSuccess(String data);
    }
}
