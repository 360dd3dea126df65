package config;

import app.services.ConfigService;
import app.services.ServiceManager;

/**
 * Start-up load of the remote config, so later readers find it ready.
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    public static void init() {
        ConfigService service = ServiceManager.getConfigService();
        if (service != null) {
            service.loadConfig();
        }
    }
}
