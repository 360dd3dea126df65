package ads;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import adapi.AdInitConfig;
import app.ads.AdSdkManager;
import app.core.home.SdkApplication;
import ad.config.model.AdConfigResponse;

/**
 * Application-side entry to the ad framework: prepares AdSdkManager with the app context and
 * the start-up extras, and exposes what the ad code reads back (context, ad config).
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, Object> extras = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called once from the Application. Extras (may be null) are kept for the ad loaders;
     * "debug"/"testMode"/"testEnvironment" booleans also go into the init config.
     */
    public void initWithConfig(Map<String, Object> config) {
        if (config != null) {
            extras.putAll(config);
        }
        Application app = SdkApplication.instance;
        if (app == null) {
            app = Utils.getApp();
        }
        AdInitConfig initConfig = new AdInitConfig();
        boolean debug = app instanceof SdkApplication && ((SdkApplication) app).isDebugMode();
        initConfig.setDebug(flag("debug", debug));
        initConfig.setTestMode(flag("testMode", false));
        initConfig.setTestEnvironment(flag("testEnvironment", false));
        AdSdkManager.getInstance().init(app, initConfig);
    }

    public Map<String, Object> getExtras() {
        return Collections.unmodifiableMap(extras);
    }

    public Context getContext() {
        return AdSdkManager.getInstance().getContext();
    }

    public AdConfigResponse.AdConfigModel getAdConfig() {
        return AdSdkManager.getInstance().getAdConfig();
    }

    private boolean flag(String key, boolean fallback) {
        Object value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }
}
