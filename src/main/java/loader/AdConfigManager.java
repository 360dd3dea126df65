package loader;

import android.app.Activity;

import ad.config.core.request.model.AdRequestParams;

/**
 * Entry of the splash into the ad layer. The ad layer registers a {@link SplashSource}; with none
 * registered (no ad SDK in the build) there is no splash ad, and the load returns null, which
 * ends the splash at once.
 */
public final class AdConfigManager {

    /**
     * Supplies splash ads for a request; returns null when it has no ad.
     */
    public interface SplashSource {
        SplashAdCallback loadSplash(AdRequestParams params, String backupCode, Activity activity);
    }

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private volatile SplashSource splashSource;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void setSplashSource(SplashSource source) {
        this.splashSource = source;
    }

    public SplashAdCallback loadSplash(AdRequestParams params, Activity activity) {
        return load(params, null, activity);
    }

    public SplashAdCallback loadSplashBackup(AdRequestParams params, String backupCode, Activity activity) {
        return load(params, backupCode, activity);
    }

    private SplashAdCallback load(AdRequestParams params, String backupCode, Activity activity) {
        SplashSource source = splashSource;
        if (source == null || activity == null || activity.isFinishing()) {
            return null;
        }
        return source.loadSplash(params, backupCode, activity);
    }
}
