package listeners;

/**
 * A listener kept in the config registry; told when the config changes.
 */
public interface Listener {
    void onChanged();
}
