package log;

/**
 * A splash listener (see {@link callback.Logger}) that names the two events onEvent (ad shown)
 * and onResult (splash over), and that the ad listeners it hands out report back to once the
 * follow-up ad is closed or done.
 */
public abstract class Logger implements callback.Logger {

    public abstract void onResult(int code);

    public abstract void onEvent(String code, String channel, String site);

    @Override
    public void onForward(String code, String channel, String site) {
        onEvent(code, channel, site);
    }

    @Override
    public void onFinish(int status) {
        onResult(status);
    }

    /**
     * A follow-up interstitial (isFullscreen=false) or fullscreen ad was closed.
     */
    public void dispatchAdClosed(boolean isFullscreen) {
    }

    /**
     * A follow-up fullscreen video ended: skipped/failed with the reason, or watched.
     */
    public void dispatchAdResult(boolean skipped, String reason) {
    }
}
