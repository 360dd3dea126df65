package listener;

import android.view.View;

import adcallback.AdListeners;
import log.Logger;

/**
 * The interstitial shown after a background ("splash2") splash: its close or failure is
 * reported to the splash listener that asked for it.
 */
public class InteractionAdListener implements AdListeners.InterstitialListener, AdListeners.ShowListener {

    private final Logger owner;
    private boolean done;

    public InteractionAdListener(Logger owner) {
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
        finish();
    }

    @Override
    public void onError(String message) {
        finish();
    }

    private void finish() {
        if (!done) {
            done = true;
            owner.dispatchAdClosed(false);
        }
    }
}
