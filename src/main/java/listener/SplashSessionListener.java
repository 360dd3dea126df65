package listener;

import com.sdk.core.splash.base.SplashActivity;

import java.lang.ref.WeakReference;

import app.session.SessionListener;

/**
 * Hands the SDK login result to the splash screen that is waiting for it.
 */
public class SplashSessionListener implements SessionListener {

    private final WeakReference<SplashActivity> splashActivity;

    public SplashSessionListener(SplashActivity splashActivity) {
        this.splashActivity = new WeakReference<>(splashActivity);
    }

    @Override
    public void onResult(String result) {
    }

    @Override
    public void onStateChanged(boolean ok) {
        SplashActivity activity = splashActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.setLoadResult(ok);
    }
}
