package app.config;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.services.ConfigService;

/**
 * Holds the remote config. load(listener) answers at once when the config is known; otherwise the
 * listener waits for the fetch (started once) and gets the config, or null if it failed.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private JSONObject config;
    private boolean fetching;
    private final List<ConfigService.ConfigJsonListener> waiting = new ArrayList<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getConfig() {
        return config;
    }

    public void load(ConfigService.ConfigJsonListener listener) {
        if (config != null) {
            if (listener != null) listener.onResponse(config);
            return;
        }
        if (listener != null) waiting.add(listener);
        if (fetching) return;
        fetching = true;
        new ConfigFetcher().fetch(0, result -> {
            fetching = false;
            if (result == null) {
                // The fetch failed: the waiting listeners get null, the next load tries again.
                List<ConfigService.ConfigJsonListener> pending = new ArrayList<>(waiting);
                waiting.clear();
                for (ConfigService.ConfigJsonListener l : pending) l.onResponse(null);
            }
        });
    }

    /** A new config from the server: answers the waiting listeners and tells the observers. */
    void update(JSONObject newConfig) {
        config = newConfig;
        List<ConfigService.ConfigJsonListener> pending = new ArrayList<>(waiting);
        waiting.clear();
        for (ConfigService.ConfigJsonListener l : pending) l.onResponse(newConfig);
        ObserverHub.getInstance().publish(newConfig);
    }
}
