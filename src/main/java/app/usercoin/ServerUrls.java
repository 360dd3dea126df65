package app.usercoin;

import android.text.TextUtils;

/**
 * The app backend's base URLs. Every base ends with "/" and callers append paths without a leading
 * slash. One setting overrides all of them: the system property {@value #BACKEND_URL_PROPERTY}
 * (for example http://127.0.0.1:PORT/). It is read on every call, so a backend started later is
 * seen at once; without it each base keeps its own production host.
 */
public class ServerUrls {

    public static final String BACKEND_URL_PROPERTY = "backend.url";

    private static final String BASE_URL = "https://api.service.example/";
    private static final String API_URL = "https://api2.service.example/";
    private static final String HOME_URL = "https://api3.service.example/";
    private static final String APP_URL = "https://api4.service.example/";
    private static final String USER_URL = "https://user.service.example/";
    private static final String HOST_URL = "https://web3.service.example/";

    /** The overriding backend URL with a trailing "/", or null when none is set. */
    public static String getBackendUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static String pick(String fallback) {
        String backend = getBackendUrl();
        return backend != null ? backend : fallback;
    }

    /** Main API host: pages, check-in, charge, screen status. */
    public static String getBaseUrl() {
        return pick(BASE_URL);
    }

    /** Member and reward API host (Home/DoFirst, Home/SetMemberFlag, withdraw list). */
    public static String getApiUrl() {
        return pick(API_URL);
    }

    /** Home API host (check-in settings, member flag). */
    public static String getHomeUrl() {
        return pick(HOME_URL);
    }

    /** Application API host (withdraw and coin reset). */
    public static String getAppUrl() {
        return pick(APP_URL);
    }

    /** User API host (v1/getuser). */
    public static String getUserUrl() {
        return pick(USER_URL);
    }

    /** Web host of the H5 tools (speed test). */
    public static String getHostUrl() {
        return pick(HOST_URL);
    }
}
