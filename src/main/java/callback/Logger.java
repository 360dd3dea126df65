package callback;

/**
 * Listener of one splash run of {@link com.app.sdk.splash.SplashManager}: the ad was shown, then
 * the splash ended. Register with {@code SplashManager.addCallback}; a listener is removed after
 * {@link #onFinish}.
 */
public interface Logger {

    /**
     * The splash ad is on screen.
     *
     * @param code    splash code ("splash", "splash2", "splash2_backup")
     * @param channel ad channel that filled the slot
     * @param site    ad type / site reported by the channel
     */
    void onForward(String code, String channel, String site);

    /**
     * The splash is over: 0 dismissed, 1 ad timeout, 2 no ad or load error, 3 vetoed by the
     * interceptor, 4 load timeout.
     */
    void onFinish(int status);
}
