package decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Named options handed to a decoder, such as the wanted format or a down-sampling rule.
 */
public final class DecodeOptions {

    private final Map<String, Object> values = new HashMap<>();

    @NonNull
    public <T> DecodeOptions set(@NonNull String key, @Nullable T value) {
        values.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull String key, @Nullable T defaultValue) {
        Object value = values.get(key);
        return value != null ? (T) value : defaultValue;
    }

    public boolean contains(@NonNull String key) {
        return values.containsKey(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DecodeOptions && values.equals(((DecodeOptions) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "DecodeOptions{" + values + '}';
    }
}
