package adcallback;

/**
 * Result of a full-screen interstitial: onAdShow when it appears, onResult(true) when it is
 * dismissed, onResult(false) when it could not be shown.
 */
public interface FullInteractionCallback {
    void onAdShow();

    void onResult(boolean success);
}
