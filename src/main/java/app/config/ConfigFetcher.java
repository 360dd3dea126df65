package app.config;

import android.os.Handler;
import android.os.Looper;

import com.sdk.core.http.HttpRequest;

import org.json.JSONObject;

import app.services.ConfigService;
import app.usercoin.ServerUrls;

/**
 * Fetches the remote / A-B config (GET config/remote on the API base). The listener gets the
 * config's model, or null on failure or when timeoutMs (> 0) passes first; it is called once.
 * A fetched config is also handed to ConfigManager and ObserverHub.
 */
public class ConfigFetcher {
    public static final String PATH = "config/remote";

    public void fetch(int timeoutMs, ConfigService.ConfigJsonListener listener) {
        final boolean[] done = {false};
        if (timeoutMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!done[0]) {
                    done[0] = true;
                    if (listener != null) listener.onResponse(null);
                }
            }, timeoutMs);
        }
        HttpRequest.syncWithUrl(ServerUrls.getBaseUrl(), PATH)
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject config) {
                        if (config != null) {
                            ConfigManager.getInstance().update(config);
                        }
                        deliver(config);
                    }

                    @Override
                    public void onFailure(String msg) {
                        deliver(null);
                    }

                    private void deliver(JSONObject config) {
                        if (done[0]) return;
                        done[0] = true;
                        if (listener != null) listener.onResponse(config);
                    }
                });
    }
}
