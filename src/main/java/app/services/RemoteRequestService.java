package app.services;

import org.json.JSONObject;

public interface RemoteRequestService extends ModuleService {
    @Override
    String getName();

    <T> void requestGet(String baseUrl, String path, JSONObject params, RequestCallback<T> callback);

    <T> void requestPost(String baseUrl, String path, JSONObject params, RequestCallback<T> callback);

    /**
     * getResponseClass gives the Class for T, the type onSuccess receives. onFinish reports overall
     * success as a boolean.
     */
    public interface RequestCallback<T> {
        Class<T> getResponseClass();

        void onError(String msg);

        /** The response's ext part; by default handed to RequestHelperKt.dispatchResponse. */
        default void onExtResponse(JSONObject jsonObject) {
            RequestHelperKt.dispatchResponse(this, jsonObject);
        }

        /** After onSuccess or onError; by default handed to RequestHelperKt.notifyFinish. */
        default void onFinish(boolean isOk) {
            RequestHelperKt.notifyFinish(this, isOk);
        }

        void onSuccess(T result);
    }
}
