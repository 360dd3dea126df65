package app.secure;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers for the HTTP client.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    /** Closes the stream if there is one, ignoring errors on close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
