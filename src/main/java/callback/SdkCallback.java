package callback;

import java.lang.ref.WeakReference;

import app.core.home.HomeActivity;
import app.session.SessionListener;

/**
 * Home screen's SDK listener: when the SDK has started (after the privacy terms were accepted),
 * the home screen loads its tabs.
 */
public class SdkCallback implements SessionListener {

    private final WeakReference<HomeActivity> homeRef;

    public SdkCallback(HomeActivity home) {
        this.homeRef = new WeakReference<>(home);
    }

    @Override
    public void onResult(String result) {
    }

    @Override
    public void onStateChanged(boolean isConnected) {
        HomeActivity home = homeRef.get();
        if (isConnected && home != null && !home.isFinishing() && !home.isDestroyed()) {
            home.runOnUiThread(() -> home.onPrivacyChanged(true));
        }
    }
}
