package app.ads2;

import com.google.gson.Gson;

/**
 * Small text/JSON helpers for building report and request payloads.
 */
public final class JsonHelper {

    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The object as JSON text; "" for null. */
    public static String toJson(Object value) {
        if (value == null) {
            return "";
        }
        return GSON.toJson(value);
    }
}
