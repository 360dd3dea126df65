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

    void unregisterListener(ConfigJsonListener listener);

    public interface IConfigResponse {
        void onResponse(String flag);
    }
}
