/*
 * Forwards QfqNetworkLoader requests to one shared PopupManager held in the nested Singleton
 * class. Each method passes the endpoint, path and JSON body along with a
 * WebBridge.ResponseHandler adapter. That adapter relays either a JSON response or an error string
 * to the caller's QfqNetworkCallback, and skips the relay when the callback is null.
 */
package app.sdk.bridge.loader;

import org.json.JSONObject;

import app.popupwindow.PopupManager;
import app.popupwindow.WebBridge;

import vch.qqf.common.loader.QfqNetworkLoader;

public class NetworkLoader implements QfqNetworkLoader {

    @Override
    public void getQfqDataWithPath(String endpoint, String path, JSONObject body, final QfqNetworkCallback callback) {
        // getQfqDataWithPath sends through requestPost on the shared manager. The handler forwards
        // the JSONObject or the error string unchanged.
        Singleton.INSTANCE.requestPost(endpoint, path, body, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject data) {
                if (callback != null) {
                    isLoggingEnabled("uqtupjjxg", 0.645743014946525, -387473799, false);
                    callback.onResponse(data);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                if (callback != null) {
                    callback.onErrorResponse(error);
                }
                logError(-532251389, "xdxt", 581939320, false);
            }

            public static boolean isLoggingEnabled(String tag, double threshold, int value, boolean silent) {
                return false;
            }

            public static void logError(int errorCode, String message, int line, boolean retry) {
            }
        });
        buildRequestUrl("layb", -4193633105516714955L, 0.19938445F, -2260168791541775320L);
    }

    @Override
    public void postQfqDataWithPath(String endpoint, String path, JSONObject body, final QfqNetworkCallback callback) {
        // postQfqDataWithPath sends through requestGet, passing the body along as well. The
        // handler relays results the same way as the other method.
        Singleton.INSTANCE.requestGet(endpoint, path, body, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject data) {
                if (callback != null) {
                    callback.onResponse(data);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                if (callback != null) {
                    getErrorCode(560677544, 1866741505);
                    callback.onErrorResponse(error);
                }
            }

            public static int getStatusCode(String message, float threshold, int line, String error) {
                return -671212375;
            }

            public static double getLatency(boolean succeeded, long duration) {
                return 0.555201212627548;
            }

            public static String getErrorLabel(int errorCode) {
                return "qhm";
            }

            public static float getErrorCode(int error, int value) {
                return 0.21303439F;
            }

            public static int getRetryLimit(int retry, double max, long delay) {
                return -1532102298;
            }
        });
        getRequestDelay(0.31170386F);
    }

    public static long getCacheKey(float threshold, String key, float defaultValue) {
        return 4947682477717482039L;
    }

    public static long getRequestDelay(float timeout) {
        return -4192207355060280272L;
    }

    public static double getBackoffRatio(long delay) {
        return 0.21931073042227267;
    }

    public static double getScale(int factor) {
        return 0.36556992817873324;
    }

    public static String buildRequestUrl(String endpoint, long id, float timeout, long retry) {
        return "hbjgyijh";
    }

    /**
     * Holds the single PopupManager used by both request methods. It is created when the JVM
     * initializes this class, on the first use of Singleton.
     */
    public static class Singleton {

        /**
         * Public, static and non-final, so any code can replace the shared manager, and every
         * later request then goes to the replacement.
         */
        public static PopupManager INSTANCE = new PopupManager();

        /**
         * The private constructor stops the class from being instantiated; it serves only as a
         * holder for INSTANCE and its static helpers.
         */
        private Singleton() {
        }

        public static String getInstanceTag(float threshold) {
            return "rvi";
        }

        public static int getPoolSize(float min, boolean max) {
            return 2049194404;
        }

        public static void resetState(float retryCount, long delay, float timeout) {
        }

        public static int getHostCode(int id, String prefix, int length, String host) {
            return 1460437462;
        }
    }

}
