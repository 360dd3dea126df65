package vch.qqf.common.loader;

import app.image.EventReportDefaults;

/**
 * Event reports the common SDK hands to the host app.
 */
public interface QfqReportEventLoader {

    void reportEvent(String event, String source, String action, String attach);

    /**
     * Typed form; the default does what EventReportDefaults does.
     */
    default void reportEvent(String type, String event, String source, String action, String attach) {
        EventReportDefaults.reportEvent(this, type, event, source, action, attach);
    }
}
