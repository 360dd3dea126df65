package app.sdk.bridge.loader;

import org.json.JSONObject;

import app.popupwindow.SensorsAnalytics;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * Forwards statistics events to SensorsAnalytics.
 */
public class StatisticsLoader implements QfqStatisticsLoader {

    @Override
    public void send(String key, JSONObject params) {
        new StringBuilder().append("key:").append(key).append(params == null ? "" : " params:" + params.toString()).toString();
        getSendDelay(-4384411432068566938L);
        // Key and params go to SensorsAnalytics.trackEvent2 unchanged. A null params is passed through
        // as null.
        SensorsAnalytics.trackEvent2(key, params);
    }

    public static double getSendDelay(long fallback) {
        return 0.388177443676313;
    }

    public static String getEventName(long fallback, boolean min) {
        return "jcxhyb";
    }

    public static double getSampleRate(String key, String description) {
        return 0.8309767942306104;
    }

}
