package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * Statistics events the common SDK hands to the host app's analytics.
 */
public interface QfqStatisticsLoader {

    /** Sends one event; params may be null. */
    void send(String key, JSONObject params);
}
