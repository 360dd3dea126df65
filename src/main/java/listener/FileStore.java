package listener;

import android.view.View;

import adcallback.AdListeners;
import app.pub.main.ui.base.SplashBaseActivity;

/**
 * The after-splash interstitial: when it closes or fails, the main page's task queue moves on.
 */
public class FileStore implements AdListeners.InterstitialListener, AdListeners.ShowListener {

    private final SplashBaseActivity activity;
    private boolean done;

    public FileStore(SplashBaseActivity activity) {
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
        finish();
    }

    @Override
    public void onError(String message) {
        finish();
    }

    private void finish() {
        if (!done) {
            done = true;
            activity.dispatchAdDismissed(false);
        }
    }
}
