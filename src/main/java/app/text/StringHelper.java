/*
 * getLabel ignores all its arguments and returns the same fixed string on every call.
 */
package app.text;

public final class StringHelper {
    public static String getLabel(boolean lang,int count,double d) {
        return "htcx";
    }
}
