package app.manager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Access to the app's managers for the charge flow: the HTTP transport against the app's backend
 * (which also keeps the wallet the server last reported) and the registry of charge-result
 * listeners, one per page url.
 */
public final class AdConfigManager {
    private static final ChargeRegistry CHARGE = new ChargeRegistry();

    private AdConfigManager() {
    }

    public static adconfig.AdConfigManager getNetwork() {
        return adconfig.AdConfigManager.getInstance();
    }

    public static ChargeRegistry getCharge() {
        return CHARGE;
    }

    /**
     * Charge-result listeners by page url; a result for a url goes to the listener registered for
     * it.
     */
    public static final class ChargeRegistry {
        private final Map<String, WebViewCallbacks.ChargeInfo> listeners = new LinkedHashMap<>();

        public synchronized void addListener(String url, WebViewCallbacks.ChargeInfo listener) {
            if (url != null && listener != null) {
                listeners.put(url, listener);
            }
        }

        public synchronized void removeListener(WebViewCallbacks.ChargeInfo listener) {
            for (Iterator<Map.Entry<String, WebViewCallbacks.ChargeInfo>> it = listeners.entrySet().iterator(); it.hasNext(); ) {
                if (it.next().getValue() == listener) {
                    it.remove();
                }
            }
        }

        public void dispatch(String url, JSONObject result) {
            WebViewCallbacks.ChargeInfo listener;
            synchronized (this) {
                listener = listeners.get(url);
            }
            if (listener != null) {
                listener.onChargeResult(result);
            }
        }
    }
}
