package config;

import android.text.TextUtils;

import app.popupwindow.AdHelper;
import app.usercoin.ServerUrls;

/**
 * Base URL of the red-packet-group API (savings pot, share code); it follows the app's one
 * backend setting, {@link ServerUrls#getBaseUrl()}.
 */
public final class ApiConfig {
    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return ServerUrls.getBaseUrl();
    }

    /**
     * The URL with the app's common query parameters appended (app and SDK version, channel, app
     * id, device id, member id; see {@link AdHelper#buildDeviceInfo(String)}); an empty URL is
     * returned unchanged.
     */
    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return AdHelper.buildDeviceInfo(url);
    }
}
