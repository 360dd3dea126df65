package feedad;

/**
 * Default handling of the optional native-feed events: a click or a close by the user changes
 * nothing on the page.
 */
public final class NativeAdDefaults {
    private NativeAdDefaults() {
    }

    public static void onAdClicked(FeedAdListeners.NativeAdListener listener) {
    }

    public static void onAdClose(FeedAdListeners.NativeAdListener listener) {
    }
}
