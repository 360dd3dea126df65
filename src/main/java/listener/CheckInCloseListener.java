package listener;

import android.view.View;

import adcallback.AdListeners;
import checkin.ui.reward.CheckInActivity;

/**
 * The interstitial shown when the check-in page's close button is tapped: once it is closed, or
 * fails to show, the page exits without a reward (telling whether the ad was shown).
 */
public class CheckInCloseListener implements AdListeners.InterstitialListener {
    private final CheckInActivity activity;
    private boolean shown;
    private boolean done;

    public CheckInCloseListener(CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(View adView) {
        shown = true;
    }

    @Override
    public void onClose() {
        exit();
    }

    @Override
    public void onError(String message) {
        exit();
    }

    private void exit() {
        if (done) {
            return;
        }
        done = true;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.exit(shown);
        }
    }
}
