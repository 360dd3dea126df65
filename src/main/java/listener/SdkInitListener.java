package listener;

import app.pub.main.ui.base.SplashBaseActivity;
import app.session.SessionListener;

/**
 * Hands the SDK start-up result to the main page, with whether the privacy page had been shown.
 */
public class SdkInitListener implements SessionListener {

    private final SplashBaseActivity activity;
    private final boolean privacyShown;

    public SdkInitListener(SplashBaseActivity activity, boolean privacyShown) {
        this.activity = activity;
        this.privacyShown = privacyShown;
    }

    @Override
    public void onResult(String result) {
    }

    @Override
    public void onStateChanged(boolean isConnected) {
        if (!activity.isActivityGone()) {
            activity.runOnUiThread(() -> activity.dispatchSdkInit(privacyShown, isConnected));
        }
    }
}
