package shared;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory hand-off between screens of one process: one screen puts a value under a key (for
 * example the quiz under "answer_data"), the next one reads and removes it.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Stores value under key; a null value removes the key. */
    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object getValue(String key) {
        return key == null ? null : values.get(key);
    }

    public Object removeValue(String key) {
        return key == null ? null : values.remove(key);
    }
}
