package listeners;

import org.json.JSONObject;

/**
 * A listener kept in the config registry; receives the remote config JSON once it is loaded, and
 * is told when the config changes.
 */
public interface Listener {
    void onResponse(JSONObject config);

    default void onChanged() {
    }
}
