package adconfig;

import org.json.JSONObject;

/**
 * The service registry's configuration: a JSON object (flags such as "ignoreAdOnDebug",
 * "disabled") and the value handed to the sign-in dispatcher ("value", the Alipay app id).
 */
public class AdManager {
    private final JSONObject configJson;

    public AdManager(JSONObject configJson) {
        this.configJson = configJson;
    }

    public JSONObject getConfigJson() {
        return configJson;
    }

    public String getValue() {
        return configJson == null ? null : configJson.optString("value", null);
    }

    public boolean isDisabled() {
        return configJson != null && configJson.optBoolean("disabled");
    }
}
