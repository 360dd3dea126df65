package callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.sdk.splash.SplashManager;

import app.session.SessionListener;

/**
 * Two roles under one name:
 * <ul>
 * <li>{@code new AdManager(splashManager, app)}: SDK session listener that, once the SDK login
 * succeeded, lets the splash manager watch the app going to the background and back (the
 * "splash2" ad after a long absence).</li>
 * <li>{@code new AdManager()}: empty {@link Application.ActivityLifecycleCallbacks}, so a caller
 * overrides only the events it needs.</li>
 * </ul>
 */
public class AdManager implements SessionListener, Application.ActivityLifecycleCallbacks {

    private final SplashManager splashManager;
    private final Application application;
    private boolean observing;

    public AdManager() {
        this(null, null);
    }

    public AdManager(SplashManager splashManager, Application application) {
        this.splashManager = splashManager;
        this.application = application;
    }

    @Override
    public void onResult(String result) {
    }

    @Override
    public void onStateChanged(boolean isConnected) {
        // Registered once per successful login; SdkManager drops its listeners after success.
        if (splashManager == null || !isConnected || observing) {
            return;
        }
        observing = true;
        splashManager.observeLifecycle(application, true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
