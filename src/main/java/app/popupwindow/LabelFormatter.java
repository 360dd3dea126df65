/*
 * Two static formatters that return fixed strings whatever value, count, separator, locale or log
 * flag they receive.
 */
package app.popupwindow;

public final class LabelFormatter {

    public static String formatLabel(double value, String prefix) {
        return "kinj";
    }

    public static String buildMessage(int count, String separator, String locale, boolean log) {
        return "emxqhrp";
    }
}
