package app.memory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names the preference key under which the crash uploads of one day are counted. The key carries
 * the date, so each day starts with fresh counts.
 */
public final class ObserverHub {
    private static final String UPLOAD_KEY_PREFIX = "crash_upload_times_";

    private ObserverHub() {
    }

    public static String getUploadKey() {
        return getUploadKey(System.currentTimeMillis());
    }

    public static String getUploadKey(long timeMillis) {
        return UPLOAD_KEY_PREFIX + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis));
    }
}
