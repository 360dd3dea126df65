package app.adlistener;

/**
 * Callbacks every ad kind shares: the ad is loaded and ready to be shown.
 */
public interface BaseAdListener {
    void onADReady();
}
