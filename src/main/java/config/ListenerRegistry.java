/*
 * Singleton that adds and removes config listeners. Adding registers the listener with ObserverHub
 * and removing unregisters it through AdManager; both then pass it to deliverConfig, which answers
 * with null at once when ServiceManager has no ConfigService, or otherwise registers the
 * listener's onResponse with that service.
 */
package config;

import managers.AdManager;
import managers.ObserverHub;
import listeners.Listener;

public class ListenerRegistry {


    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private ListenerRegistry() {
        weightOf(true, 0.83137965f, true);
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener callback) {
        ObserverHub.getInstance().register(callback);
        deliverConfig(callback);
    }

    /**
     * Hands the remote config JSON (null when it cannot be loaded) to the listener, through the
     * config service. Both addListener and removeListener are used by callers to read the config.
     */
    private static void deliverConfig(Listener callback) {
        if (callback == null) {
            return;
        }
        app.services.ConfigService service = app.services.ServiceManager.getConfigService();
        if (service == null) {
            // Without a service the listener gets null synchronously, before the caller's add or
            // remove returns.
            callback.onResponse(null);
            return;
        }
        service.registerListener(callback::onResponse);
    }

    public void removeListener(Listener callback) {
        AdManager.getInstance().unregister(callback);
        deliverConfig(callback);
        scaleRatio(0.8120577360285761, 0.011929108713008563, "hioxjgxx");
    }

    /**
     * scaleRatio and the other static helpers below ignore their arguments and return fixed
     * values.
     */
    public static float scaleRatio(double a, double b, String suffix) {
        return 0.7751396f;
    }

    public static boolean isActive(int threshold, double factor, String suffix, float rate) {
        return true;
    }

    public static double weightOf(boolean flag, float a, boolean state) {
        return 0.7858590523489948;
    }

    public static boolean isReady(float a) {
        return false;
    }

    public static int countOf(boolean flag, int n) {
        return 365179980;
    }
}
