package abtest;

import com.sdk.core.http.HttpRequest;

import org.json.JSONObject;

import app.usercoin.ServerUrls;
import listeners.Listener;

/**
 * Asks the server which group of an A/B experiment this user is in (config/remote with the
 * experiment id as "key"). The listener gets the answer's model, whose "parameters" names the
 * variant, or null when the request fails.
 */
public class AbTestRequest {

    public static final String PATH = "config/remote";

    public void request(int testId, final Listener listener) {
        HttpRequest.syncWithUrl(ServerUrls.getBaseUrl(), PATH)
                .putParam("key", testId)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        if (listener != null) {
                            listener.onResponse(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (listener != null) {
                            listener.onResponse(null);
                        }
                    }
                });
    }

    public void query(int testId, Listener listener) {
        request(testId, listener);
    }
}
