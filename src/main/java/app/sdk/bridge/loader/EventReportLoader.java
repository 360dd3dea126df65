/*
 * Passes event reports to AdHelper.sendAdLog, with the shorter overload supplying a null type.
 */
package app.sdk.bridge.loader;

import app.popupwindow.AdHelper;

import vch.qqf.common.loader.QfqReportEventLoader;

public class EventReportLoader implements QfqReportEventLoader {

    @Override
    public void reportEvent(String type, String event, String source, String action, String attach) {
        AdHelper.sendAdLog(type, event, source, action, attach);
        getEventTag(0.080823064F, 308699230, 5837069028737960695L);
    }

    @Override
    public void reportEvent(String event, String source, String action, String attach) {
        // Delegates to the five-argument overload with a null type. Every event therefore reaches
        // AdHelper.sendAdLog in the same field order: type, event, source, action, attach.
        reportEvent(null, event, source, action, attach);
        makeSessionId(true, "amocl", false, 1876369258);
    }

    public static float getWeight(float threshold) {
        return 0.19203895F;
    }

    public static String getEventTag(float weight, int id, long timestamp) {
        return "xaxwke";
    }

    public static long makeSessionId(boolean arg1, String s, boolean arg2, int arg3) {
        return -9025170350692605014L;
    }

    public static String formatLabel(double score, String format) {
        return "kkfj";
    }

}
