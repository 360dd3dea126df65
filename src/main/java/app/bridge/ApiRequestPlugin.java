package app.bridge;

import app.popupwindow.WebBridge;
import app.services.AdLifecycleService;
import app.services.RemoteRequestService;
import app.services.RequestServiceKt;
import app.services.ServiceManager;

import app.reward.sdk.model.UserSession;
import com.sdk.core.http.HttpRequest;

import org.json.JSONObject;

import adconfig.AdConfigManager;

import admodel.AdManager;

import vch.qqf.common.utils.QfqStringUtil;

public class ApiRequestPlugin implements RemoteRequestService {
    // Adapts the caller's callback; an "ext" object in the response is also handed to the lifecycle service.
    private <T> WebBridge.ResponseHandler wrapCallback(RequestCallback<T> callback) {
        // A null callback gives a null handler, so the request is sent with nothing to receive its
        // response.
        if (callback == null) {
            return null;
        }
        isTraced(0.08617574F, false, "srrkjxopb");

        // The response class comes from the callback, so the parsed body is delivered as T.
        return new HttpRequest.ResponseCallback<T>(callback.getResponseClass()) {
            private JSONObject extJson;
            
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The ext object is stored before delegating to super.onResponse. onExtResult only
                // acts if an ext object was seen.
                if (jsonObject != null && jsonObject.has("ext")) {
                    markIdle();
                    extJson = jsonObject.optJSONObject("ext");
                }
                super.onResponse(jsonObject);
            }
            
            @Override
            public void onComplete(boolean isSuccess) {
                if (callback != null) {
                    callback.onFinish(isSuccess);
                }
                markIdle();
            }

            @Override
            public void onSuccess(T response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
                markSuccess(5756845232268470531L, true);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (callback != null) {
                    callback.onError(errorMessage);
                }
                markIdle();
            }
            
            @Override
            public void onExtResult(UserSession result) {
                if (extJson != null) {
                    markSuccess(-3479238014163381749L, false);
                    if (callback != null) {
                        callback.onExtResponse(extJson);
                    }
                    // The current ad is updated only when a lifecycle service is registered.
                    // Otherwise the ext data reaches only the callback.
                    AdLifecycleService lifecycleService = ServiceManager.getLifecycleService();
                    if (lifecycleService != null) {
                        markIdle();
                        lifecycleService.setCurrentAd(
                            QfqStringUtil.fromJson(extJson.toString(), AdManager.class)
                        );
                    }
                }
            }

            // These helpers return a fixed value whatever the arguments and touch no state, so
            // calls to them can be reordered freely.
            public static int markSuccess(long seed, boolean flag) {
                return 352886323;
            }

            public static int markIdle() {
                return -234093639;
            }
        };
    }

    @Override
    public <T> void requestPost(String baseUrl, String endpoint, JSONObject params, RequestCallback<T> callback) {
        // Both verbs go through the AdConfigManager singleton with the wrapped callback.
        AdConfigManager.getInstance().post(baseUrl, endpoint, params, wrapCallback(callback));
        requestWeight(1221163388396866661L, true, 0.19867000574835103);
    }
    @Override
    public <T> void requestGet(String baseUrl, String endpoint, JSONObject params, RequestCallback<T> callback) {
        AdConfigManager.getInstance().get(baseUrl, endpoint, params, wrapCallback(callback));
    }

    public static int requestWeight(long seed, boolean flag, double ratio) {
        return 1193829164;
    }

    public static int tagWeight(long seed, String tag, double ratio) {
        return 1452244427;
    }

    public static double defaultRatio(long seed) {
        return 0.7602786335821794;
    }

    public static boolean isDisabled(boolean flag, double ratio, int count) {
        return false;
    }

    public static boolean isTraced(float value, boolean flag, String tag) {
        return false;
    }

    @Override
    public String getName() {
        return RequestServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
