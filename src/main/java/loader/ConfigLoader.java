package loader;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.services.ConfigService;
import app.services.ServiceManager;
import calrolia.ayrumas0.atuielxf4.config.RemoteConfig;

/**
 * Reads the app's remote switches (tab-click interval, user-label anchor, ...) through the
 * registered ConfigService and keeps the last copy.
 */
public final class ConfigLoader {

    public interface ConfigCallback {
        void onConfig(RemoteConfig config);
    }

    /** The page a member-flag report belongs to when the config names none. */
    public static final String DEFAULT_PAGE = "npVideo";

    private static volatile RemoteConfig lastConfig;

    private ConfigLoader() {
    }

    /**
     * Hands the remote config to the callback; with no config service registered, the last
     * known copy (possibly null).
     */
    public static void fetchRemoteConfig(ConfigCallback callback) {
        ConfigService service = ServiceManager.getConfigService();
        if (service == null) {
            if (callback != null) {
                callback.onConfig(lastConfig);
            }
            return;
        }
        service.registerListener(new ConfigService.ConfigJsonListener() {
            @Override
            public void onResponse(JSONObject object) {
                RemoteConfig config = parse(object);
                if (config != null) {
                    lastConfig = config;
                }
                if (callback != null) {
                    callback.onConfig(config != null ? config : lastConfig);
                }
            }
        });
    }

    /**
     * The page whose ad result is reported as the member flag ("splash" or "npVideo"): the
     * config's userLabelAnchor.
     */
    public static String getCurrentPage() {
        RemoteConfig config = lastConfig;
        String anchor = config == null ? null : config.getUserLabelAnchor();
        return TextUtils.isEmpty(anchor) ? DEFAULT_PAGE : anchor;
    }

    static RemoteConfig parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        try {
            return new Gson().fromJson(object.toString(), RemoteConfig.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
