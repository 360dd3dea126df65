package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * Config queries the common SDK asks the host app to answer: A/B test data, the function config and
 * the withdraw config. Each answer comes back once per delivery through the listener.
 */
public interface QfqConfigInterfaceLoader {

    void fetchAbTestData(int testId, IConfigResponseListener listener);

    void fetchFunctionConfigData(IConfigResponseListener listener);

    void fetchWithdrawConfigData(IConfigResponseListener listener);

    /**
     * Receives one config object; null when the config could not be had.
     */
    interface IConfigResponseListener {
        void onResponse(JSONObject config);
    }
}
