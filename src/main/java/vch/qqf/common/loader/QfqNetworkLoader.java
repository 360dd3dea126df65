package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * Backend requests the common SDK makes through the host app's transport. endpoint is the base URL
 * (null for the default one), path the API path and body the request parameters.
 */
public interface QfqNetworkLoader {

    void getQfqDataWithPath(String endpoint, String path, JSONObject body, QfqNetworkCallback callback);

    void postQfqDataWithPath(String endpoint, String path, JSONObject body, QfqNetworkCallback callback);

    /**
     * Gets the parsed response, or an error message when the request failed.
     */
    interface QfqNetworkCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String error);
    }
}
