package analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.popupwindow.SensorsAnalytics;

/**
 * Starts the analytics SDK (SensorsData) for the given app key, once.
 */
public final class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private String appKey;
    private boolean started;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String key) {
        if (started || context == null || TextUtils.isEmpty(key)) {
            return;
        }
        appKey = key;
        try {
            SAConfigOptions options = new SAConfigOptions(SensorsAnalytics.DEFAULT_URL);
            SensorsDataAPI.startWithConfigOptions(context.getApplicationContext(), options);
            started = true;
        } catch (RuntimeException e) {
            Log.w("AdConfigManager", "analytics not started: " + e.getMessage());
        }
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isStarted() {
        return started;
    }
}
