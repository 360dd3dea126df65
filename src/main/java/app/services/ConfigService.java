package app.services;

import org.json.JSONObject;

public interface ConfigService extends ModuleService {

    public interface ConfigJsonListener {
        void onResponse(JSONObject object);
    }

    /**
     * Responds through IConfigResponse with a string flag only, unlike ConfigJsonListener, which
     * receives the full JSONObject.
     */
    void fetchConfig(int nowFrame, IConfigResponse listener);

    @Override
    String getName();

    void loadConfig();

    void registerListener(ConfigJsonListener listener);

    void observeConfig(ConfigJsonListener listener);

    /** The remote config, once loaded. */
    default void fetchConfig(ConfigJsonListener listener) {
        registerListener(listener);
    }

    default void requestConfig(ConfigJsonListener listener) {
        registerListener(listener);
    }

    default void requestFeedConfig(ConfigJsonListener listener) {
        registerListener(listener);
    }

    /** The user's config (userLabelAnchor, …): the remote config as it is and as it changes. */
    default void fetchUserInfo(ConfigJsonListener listener) {
        observeConfig(listener);
    }

    /** The A/B test value for a test id ("" when the config has none). */
    default void requestAbTest(int testId, IConfigResponse listener) {
        registerListener(config -> {
            JSONObject abtest = config == null ? null : config.optJSONObject("abtest");
            if (listener != null) {
                listener.onResponse(abtest == null ? "" : abtest.optString(String.valueOf(testId)));
            }
        });
    }

    public interface IConfigResponse {
        void onResponse(String flag);
    }
}
