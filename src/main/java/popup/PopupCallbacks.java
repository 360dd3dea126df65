package popup;

import java.util.HashMap;
import java.util.Map;

import ad.Logger;

/**
 * Links a popup screen back to the code that opened it: the opener registers a listener under a
 * from id before starting the popup, and the popup dispatches its result under the same id. A
 * listener is called at most once and is then dropped.
 */
public final class PopupCallbacks {

    private static final Map<String, Logger> LISTENERS = new HashMap<>();

    private PopupCallbacks() {
    }

    /** Registers the listener under fromId, replacing an earlier one. A null listener removes it. */
    public static synchronized void register(String fromId, Logger listener) {
        if (fromId == null) {
            return;
        }
        if (listener == null) {
            LISTENERS.remove(fromId);
        } else {
            LISTENERS.put(fromId, listener);
        }
    }

    /** Hands the result to the listener registered under fromId, if any, and drops it. */
    public static void dispatch(String fromId, String data) {
        Logger listener;
        synchronized (PopupCallbacks.class) {
            listener = fromId == null ? null : LISTENERS.remove(fromId);
        }
        if (listener != null) {
            listener.onFinished(data);
        }
    }
}
