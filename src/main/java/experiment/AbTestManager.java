package experiment;

import org.json.JSONObject;

import app.config.ConfigManager;

/**
 * Values of the remote config by key, as the game reads them: an A/B experiment id such as
 * "ABTEST_MISSION_TYPE_3" is looked up in the config's "abtest" map first, then among the
 * top-level keys. Null while the config is not loaded or has no such key.
 */
public class AbTestManager {

    private static final AbTestManager INSTANCE = new AbTestManager();

    private AbTestManager() {
    }

    public static AbTestManager getInstance() {
        return INSTANCE;
    }

    public Object getValue(String key) {
        JSONObject config = ConfigManager.getInstance().getConfig();
        if (config == null || key == null) {
            return null;
        }
        JSONObject abtest = config.optJSONObject("abtest");
        if (abtest != null && abtest.has(key)) {
            return abtest.opt(key);
        }
        return config.opt(key);
    }
}
