package feedad;

/**
 * Default handling of the optional feed-ad events for listeners that only care about onAdShow:
 * a click or a failure changes nothing on the page (the view stays as laid out).
 */
public final class FeedAdDefaults {
    private FeedAdDefaults() {
    }

    public static void onAdClicked(FeedAdListeners.FeedAdListener listener) {
    }

    public static void onError(FeedAdListeners.FeedAdListener listener, int code, String message) {
    }
}
