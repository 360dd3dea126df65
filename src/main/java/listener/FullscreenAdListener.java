package listener;

import android.view.View;

import adcallback.AdListeners;
import app.pub.main.ui.base.SplashBaseActivity;

/**
 * The after-splash fullscreen video: its end (watched, closed or failed) moves the main page's
 * task queue on.
 */
public class FullscreenAdListener implements AdListeners.InterstitialListener, AdListeners.ShowListener {

    private final SplashBaseActivity activity;
    private boolean done;

    public FullscreenAdListener(SplashBaseActivity activity) {
        this.activity = activity;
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
            activity.dispatchSplashResult(skipped, reason);
        }
    }
}
