package vch.qqf.common.bottom_tab;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries a request to switch the home screen to a named tab (from a push message, a web page,
 * ...) to the one observing home activity.
 */
public class BottomTabManager {

    public interface TabObserver {
        void onChanged(String tabName);
    }

    private static final BottomTabManager INSTANCE = new BottomTabManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TabObserver observer;
    // A value put before anyone observes is kept and delivered on observe.
    private String pendingValue;

    private BottomTabManager() {
    }

    public static BottomTabManager getInstance() {
        return INSTANCE;
    }

    public synchronized void observer(TabObserver tabObserver) {
        this.observer = tabObserver;
        if (tabObserver != null && pendingValue != null) {
            String value = pendingValue;
            pendingValue = null;
            dispatch(tabObserver, value);
        }
    }

    public synchronized void removeObserver() {
        this.observer = null;
    }

    public synchronized void putValue(String tabName) {
        if (observer == null) {
            pendingValue = tabName;
        } else {
            dispatch(observer, tabName);
        }
    }

    private void dispatch(TabObserver target, String value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onChanged(value);
        } else {
            mainHandler.post(() -> target.onChanged(value));
        }
    }
}
