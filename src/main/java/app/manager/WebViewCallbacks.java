package app.manager;

import org.json.JSONObject;

/**
 * Callbacks the web pages register with the app's managers.
 */
public interface WebViewCallbacks {

    /**
     * Listener of the charge results for one page url (see AdConfigManager.getCharge()).
     */
    interface ChargeInfo {
        void onChargeResult(JSONObject result);
    }
}
