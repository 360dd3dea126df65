package app.ad;

import android.app.Application;

import app.ad.loader.TbsInitializer;

/**
 * Start-up of the ad side once the user has agreed to the privacy terms: the X5 web core that ad
 * landing pages and H5 ad pages run in. Runs once per process, and only in the main process.
 */
public final class AdConfigManager {

    private static boolean initialized;

    private AdConfigManager() {
    }

    public static synchronized void init(Application application) {
        if (application == null || initialized) {
            return;
        }
        if (!TbsInitializer.isMainProcess(application)) {
            return;
        }
        initialized = true;
        TbsInitializer.initTbs(application);
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
