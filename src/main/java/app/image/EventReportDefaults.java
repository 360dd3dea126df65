/*
 * reportEvent takes an event loader and event details, but its body is empty, so calls have no
 * effect.
 */
package app.image;

import vch.qqf.common.loader.QfqReportEventLoader;

public final class EventReportDefaults {
    public static void reportEvent(QfqReportEventLoader eventReportHook, String resKey, String eventKey, String param, String extra, String actListKey) {
    }
}
