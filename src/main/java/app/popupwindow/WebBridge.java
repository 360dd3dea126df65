package app.popupwindow;

import android.app.Activity;

import ad.config.model.ConfigBean;

import org.json.JSONObject;

public interface WebBridge {
    void openWebView(Activity activity, String url, BridgeCallback callback);

    void setCacheEnabled(boolean enable);

    void setResultListener(JsCallHandler.ResultListener listener);

    ConfigBean getBridgeCore();

    void requestPost(String url, String tag, JSONObject params, ResponseHandler handler);

    void requestGet(String url, String tag, JSONObject params, ResponseHandler handler);

    boolean isAvailable();

    void setTimeout(int timeout);

    void setDensity(double density);

    void setDebugMode(boolean enable);

    double getDensity();

    boolean isEnabled();

    void requestData(String url, String tag, JSONObject params, ResponseHandler handler);

    /** Ads may run: the server config is loaded and its adTurn is on. */
    boolean isReady();

    /** The app is out of review (config turn on), so the full, normal UI is shown. */
    boolean getAppOpen();

    boolean isAppOpen();

    /** Normal bottom navigation rather than the review one. */
    boolean isNormalMode();

    /** Welfare (coins, tasks) panels are shown. */
    boolean isWelfareEnabled();

    /**
     * The app config (bottom-tab navigation lists, weChatAppID): the loaded one, else fetched from
     * the server once; null when there is none.
     */
    ConfigBean fetchNavConfig();

    /** Tab-click statistics are switched on in the server config. */
    boolean isStatEnabled();

    interface BridgeCallback {
        void onSuccess(String callbackId, String args);

        void onError(String errorMessage);
    }

    interface ResponseHandler {
        void onResponse(JSONObject response);

        void onErrorResponse(String message);
    }
}
