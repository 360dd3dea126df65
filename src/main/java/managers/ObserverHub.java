package managers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.Listener;

/**
 * The registered config listeners.
 */
public class ObserverHub {
    private static final ObserverHub INSTANCE = new ObserverHub();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static ObserverHub getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void notifyChanged() {
        for (Listener l : listeners) l.onChanged();
    }
}
