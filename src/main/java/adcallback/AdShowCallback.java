package adcallback;

/**
 * Events of a feed ad shown in a container. Subclasses call super first, then add their own
 * handling.
 */
public class AdShowCallback implements adloader.AdProvider.AdCallback {
    private boolean shown;

    public void onAdShow() {
        shown = true;
    }

    public void onAdClicked() {
    }

    public void onError(int code, String msg) {
    }

    public boolean isShown() {
        return shown;
    }
}
