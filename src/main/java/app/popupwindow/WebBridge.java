package app.popupwindow;

import android.app.Activity;

import app.telemetry.payload.BridgeCore;

import org.json.JSONObject;

public interface WebBridge {
    void openWebView(Activity activity, String url, BridgeCallback callback);

    void setCacheEnabled(boolean enable);

    void setResultListener(JsCallHandler.ResultListener listener);

    BridgeCore getBridgeCore();

    void requestPost(String url, String tag, JSONObject params, ResponseHandler handler);

    void requestGet(String url, String tag, JSONObject params, ResponseHandler handler);

    boolean isAvailable();

    void setTimeout(int timeout);

    void setDensity(double density);

    void setDebugMode(boolean enable);

    double getDensity();

    boolean isEnabled();

    void requestData(String url, String tag, JSONObject params, ResponseHandler handler);

    interface BridgeCallback {
        void onSuccess(String callbackId, String args);

        void onError(String errorMessage);
    }

    interface ResponseHandler {
        void onResponse(JSONObject response);

        void onErrorResponse(String message);
    }
}
