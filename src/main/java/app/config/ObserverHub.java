package app.config;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.services.ConfigService;

/**
 * Subscribers to the remote config: load(listener) gives the current config (fetching it when
 * none is known yet) and every later one.
 */
public class ObserverHub {
    private static final ObserverHub INSTANCE = new ObserverHub();

    private final List<ConfigService.ConfigJsonListener> observers = new ArrayList<>();

    public static ObserverHub getInstance() {
        return INSTANCE;
    }

    public void load(ConfigService.ConfigJsonListener listener) {
        if (listener == null) return;
        observers.add(listener);
        JSONObject config = ConfigManager.getInstance().getConfig();
        if (config != null) {
            listener.onResponse(config);
        } else {
            ConfigManager.getInstance().load(null);
        }
    }

    void publish(JSONObject config) {
        for (ConfigService.ConfigJsonListener l : new ArrayList<>(observers)) {
            l.onResponse(config);
        }
    }
}
