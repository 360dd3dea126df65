package vch.qqf.common.report;

import vch.qqf.common.loader.QfqReportEventLoader;

/**
 * Business event reports (ad actions and the like). Reports go to the loader given to
 * {@link #init}; before init they are dropped.
 */
public final class QfqReportEvent {

    private static volatile QfqReportEventLoader loader;

    private QfqReportEvent() {
    }

    public static void init(QfqReportEventLoader reportEventLoader) {
        loader = reportEventLoader;
    }

    public static void report(String type, String event, String source, String action, String attach) {
        QfqReportEventLoader current = loader;
        if (current != null) {
            current.reportEvent(type, event, source, action, attach);
        }
    }
}
