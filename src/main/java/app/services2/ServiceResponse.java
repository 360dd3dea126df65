package app.services2;

import org.json.JSONObject;

/**
 * A service's answer: success flag, message and the JSON data.
 */
public class ServiceResponse {
    public final boolean success;
    public final String message;
    public final JSONObject data;

    public ServiceResponse(boolean success, String message, JSONObject data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }
}
