package app.popupwindow;

import org.json.JSONObject;

/**
 * Sends one analytics event (name and properties) through SensorsAnalytics, which queues it until
 * the distinct id is saved.
 */
public class EventReporter {
    public static void trackEvent2(String name, JSONObject properties) {
        SensorsAnalytics.trackEvent2(name, properties);
    }
}
