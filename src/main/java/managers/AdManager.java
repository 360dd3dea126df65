package managers;

import listeners.Listener;

/**
 * Removes listeners from the registry ObserverHub keeps.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void unregister(Listener listener) {
        ObserverHub.getInstance().listeners.remove(listener);
    }
}
