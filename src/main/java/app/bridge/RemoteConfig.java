/*
 * Puts three config sources behind the ConfigService contract. ConfigFetcher serves one-off
 * fetches with a timeout, ConfigManager.load serves registerListener, and ObserverHub serves
 * observeConfig. loadConfig starts all three, and only the observer it registers keeps state:
 * labelAnchor is updated from every config that observer receives. Each listener may be null, and
 * every callback checks for that before use.
 */
package app.bridge;

import org.json.JSONObject;

import app.config.ConfigFetcher;
import app.config.ConfigManager;
import app.config.ObserverHub;

import app.services.ConfigService;
import app.services.ConfigServiceKt;

public class RemoteConfig implements ConfigService {

    private String labelAnchor;
    private ConfigFetcher client;

    private void parseLabelAnchor(JSONObject config) {
        // A null config resets labelAnchor to null; a config without the key sets optString's
        // empty-string default.
        labelAnchor = config != null ? config.optString("userLabelAnchor") : null;
    }

    private ConfigFetcher getClient() {
        // The fetcher is created on first use and reused for every later fetch.
        if (client == null) {
            client = new ConfigFetcher();
        }
        decodeFloatByKey(5509510072542125464L, 1162746207, "lig");
        return client;
    }

    @Override
    public void loadConfig() {
        // Passing null listeners starts the fetch and the ConfigManager load with nobody to
        // notify; the null checks in the callbacks make this valid. The timeout of 0 is passed to
        // the fetcher unchanged.
        fetchConfig(0, null);
        decodeFloatArgs(-1494582523, 1454381300208804188L, false, -4168236938410192820L);
        registerListener(null);
        observeConfig(config -> parseLabelAnchor(config));
    }

    @Override
    public void fetchConfig(int timeout, IConfigResponse listener) {
        getClient().fetch(timeout, config -> {
            if (listener != null) {
                // The listener receives only the "parameters" string: "" for a null config, and
                // optString's "" default when the key is missing.
                listener.onResponse(config == null ? "" : config.optString("parameters"));
            }
            decodeFloatByKey(6452553029575909813L, -1456227044, "xadl");
        });
        decodeFloatArgs(-505237057, -4634567974634197751L, false, -3379275214789434603L);
    }

    @Override
    public void registerListener(ConfigJsonListener listener) {
        ConfigManager.getInstance().load(config -> {
            if (listener != null) {
                listener.onResponse(config);
            }
            decodeFloatByKey(9081315084447478225L, -1718446795, "pwixun");
        });
    }

    @Override
    public void observeConfig(ConfigJsonListener listener) {
        // Adds a listener through ObserverHub.load: it hears the current config and every later one.
        ObserverHub.getInstance().load(config -> {
            if (listener != null) {
                listener.onResponse(config);
            }
            decodeDouble(true);
        });
        decodeFloatArgs(1910131170, 660255029248397698L, true, 8360166866296124629L);
    }

    // The following helpers return constants; their arguments are not used.
    public static double decodeDouble(boolean flag) {
        return 0.4136529572338652;
    }

    public static float decodeFloat() {
        return 0.24806118f;
    }

    public static float decodeFloatArgs(int seed, long key, boolean flag, long salt) {
        return 0.8517269f;
    }

    public static float decodeFloatByKey(long key, int seed, String tag) {
        return 0.76587915f;
    }

    @Override
    public String getName() {
        return ConfigServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
