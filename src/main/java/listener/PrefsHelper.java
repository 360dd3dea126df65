package listener;

import android.view.View;

import adcallback.AdListeners;
import log.Logger;

/**
 * The fullscreen video shown after a background ("splash2") splash: its end is reported to the
 * splash listener that asked for it (skipped=true with the reason when it failed).
 */
public class PrefsHelper implements AdListeners.InterstitialListener, AdListeners.ShowListener {

    private final Logger owner;
    private boolean done;

    public PrefsHelper(Logger owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(View adView) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
        finish(false, "close");
    }

    @Override
    public void onError(String message) {
        finish(true, message);
    }

    private void finish(boolean skipped, String reason) {
        if (!done) {
            done = true;
            owner.dispatchAdResult(skipped, reason);
        }
    }
}
