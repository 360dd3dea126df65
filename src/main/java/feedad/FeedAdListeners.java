package feedad;

/**
 * Listeners of the in-page feed ad views (plib.core.tt.advert.PubFeedAdView and
 * PubNativeFeedAdView).
 */
public final class FeedAdListeners {
    private FeedAdListeners() {
    }

    /** Express feed ad: shown, clicked, failed. */
    public interface FeedAdListener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);
    }

    /** Native feed ad: shown (platform index, ad id), clicked, closed by the user, failed. */
    public interface NativeAdListener {
        void onAdShow(int infoId, String id);

        void onAdClicked();

        void onAdClose();

        void onError(int code, String message);
    }
}
