package config;

import app.services.ConfigService;
import app.services.ServiceManager;

/**
 * Start-up load of the remote config, so later readers find it ready.
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    /** The app's channel (the install channel the SDK reports), e.g. "npVideo". */
    public static String getChannel() {
        return app.popupwindow.AdHelper.getChannel();
    }

    public static void init() {
        ConfigService service = ServiceManager.getConfigService();
        if (service != null) {
            service.loadConfig();
        }
    }
}
