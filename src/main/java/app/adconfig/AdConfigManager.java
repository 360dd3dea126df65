package app.adconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import com.google.gson.Gson;

import ad.config.model.UserInfo;
import ad.config.model.UserInfoResponse;
import adapi.AdEventListener;
import app.ads.AdSdkManager;
import app.usercoin.ServerUrls;
import com.sdk.core.http.HttpRequest;
import vch.qqf.common.utils.QfqPreferencesUtil;

/**
 * SDK core: keeps the SDK configuration and signs the device in (or registers it) with the
 * backend through the app's transport ({@link HttpRequest}, base URL from {@link ServerUrls}).
 */
public final class AdConfigManager implements WebViewCallbacks {

    /** Login / registration endpoint under ServerUrls.getBaseUrl(). */
    public static final String PATH_LOGIN = "v1/login";
    private static final String DEVICE_ID_KEY = "qfq_sdk_device_id";

    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile Context context;
    private volatile SdkConfig config;
    private volatile boolean initialized;
    private volatile MiniProgramHandler miniProgramHandler;
    /** The signed-in user; null until a sign-in succeeds. */
    private volatile UserInfo current;
    /** Waits for the next sign-in (see {@link #setCallback}). */
    private volatile Listener signInListener;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the configuration and reports on the main thread. A missing context, configuration or
     * package name fails.
     */
    public static void init(Context context, SdkConfig config, InitListener listener) {
        AdConfigManager manager = getInstance();
        if (context != null) {
            manager.context = context.getApplicationContext();
        }
        manager.config = config;
        manager.runInit(listener);
    }

    /**
     * Runs the initialisation again with the configuration of the last {@link #init}.
     */
    public static void startInit(InitListener listener) {
        getInstance().runInit(listener);
    }

    private void runInit(InitListener listener) {
        final String error;
        if (context == null) {
            error = "未初始化：缺少 Context";
        } else if (config == null) {
            error = "未初始化：缺少 SDK 配置";
        } else if (TextUtils.isEmpty(config.getPackageName())) {
            error = "SDK 配置缺少包名";
        } else {
            error = null;
        }
        initialized = error == null;
        if (error != null) {
            if (listener != null) {
                MAIN.post(() -> listener.onInitFailed(error));
            }
            return;
        }
        loadAppConfig(listener);
    }

    /**
     * The app's server configuration (the switches turn/adTurn and the template with the bottom
     * navigation lists and the WeChat app id) is fetched by AdSdkManager, where ServiceLocator's
     * switches, the home tabs (TabManager) and the ad layer read it. Only then is the SDK ready:
     * the login that follows already reads those switches.
     */
    private void loadAppConfig(final InitListener listener) {
        AdSdkManager.getInstance().loadAds(new AdEventListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onInitSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                initialized = false;
                if (listener != null) {
                    listener.onInitFailed(TextUtils.isEmpty(message) ? "配置获取失败" : message);
                }
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public SdkConfig getConfig() {
        return config;
    }

    /**
     * Signs the device in. With no openId the backend finds the device's account or registers a
     * new one; with a WeChat openId it signs in that account. Extra data are sent as well.
     */
    public void login(String openId, JSONObject extraData, final LoginCallback callback) {
        if (!initialized || config == null) {
            if (callback != null) {
                MAIN.post(() -> callback.onLoginFailed("SDK未初始化"));
            }
            return;
        }
        HttpRequest request = HttpRequest.asyncWithUrl(ServerUrls.getBaseUrl(), PATH_LOGIN)
                .putParam("appId", config.getToken())
                .putParam("appName", config.getUserName())
                .putParam("channel", config.getChannel())
                .putParam("sdkVersion", config.getVersion())
                .putParam("packageName", config.getPackageName())
                .putParam("md5", config.getRegion())
                .putParam("deviceId", getDeviceId())
                .putParam("debug", config.isLoggedIn());
        if (!TextUtils.isEmpty(openId)) {
            request.putParam("openId", openId);
        }
        if (extraData != null) {
            for (Iterator<String> keys = extraData.keys(); keys.hasNext(); ) {
                String key = keys.next();
                request.putParam(key, extraData.opt(key));
            }
        }
        request.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            private String raw;
            private boolean answered;

            @Override
            public void onResponse(JSONObject response) {
                raw = response == null ? null : response.toString();
                super.onResponse(response);
            }

            @Override
            public void onSuccess(JSONObject model) {
                super.onSuccess(model);
                if (model == null) {
                    fail("登录返回数据为空");
                    return;
                }
                answered = true;
                UserInfo user = toUserInfo(model);
                current = user;
                // The signed-in user and token the ad layer and the page bridges read (AppRouter).
                UserInfoResponse signedIn = new Gson().fromJson(raw, UserInfoResponse.class);
                signedIn.getModel().setId(user.getId());
                AdSdkManager.getInstance().setAdInfo(signedIn);
                notifySignIn(user, null);
                if (callback != null) {
                    callback.onLoginSuccess(user, raw);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                fail(TextUtils.isEmpty(msg) ? "网络错误" : msg);
            }

            private void fail(String msg) {
                if (answered) {
                    return;
                }
                answered = true;
                notifySignIn(null, msg);
                if (callback != null) {
                    callback.onLoginFailed(msg);
                }
            }
        });
    }

    /** The signed-in user, or null before the first successful sign-in. */
    public UserInfo getCurrent() {
        return current;
    }

    /**
     * Sets the listener of the next sign-in's end (one listener; a new one replaces it). It hears
     * onResult(user, ad token) on success and onFailure(message) otherwise, on the main thread.
     */
    public void setCallback(Listener listener) {
        signInListener = listener;
    }

    private void notifySignIn(final UserInfo user, final String error) {
        final Listener listener = signInListener;
        if (listener == null) {
            return;
        }
        signInListener = null;
        MAIN.post(() -> {
            if (user != null) {
                listener.onResult(user, app.ads.AdSdkManager.getInstance().getAdToken());
            } else {
                listener.onFailure(error);
            }
        });
    }

    private static UserInfo toUserInfo(JSONObject model) {
        UserInfo info = new UserInfo();
        String id = model.optString("userId", model.optString("uid", model.optString("id", "")));
        info.setId(id);
        info.setCoin(model.optInt("coin"));
        info.setNewMember(model.optBoolean("isNewMember", model.optBoolean("newMember")));
        long created = model.optLong("createdAt", 0L);
        if (created > 0) {
            // Seconds or milliseconds since the epoch.
            info.setRegistTime(new Date(created < 100_000_000_000L ? created * 1000L : created));
        }
        return info;
    }

    /**
     * A stable id of this installation: ANDROID_ID, or a random id kept in the preferences.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        Context ctx = context;
        if (ctx == null) {
            return "";
        }
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = QfqPreferencesUtil.getString(ctx, DEVICE_ID_KEY);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            QfqPreferencesUtil.putString(ctx, DEVICE_ID_KEY, id);
        }
        return id;
    }

    @Override
    public void setMiniProgramHandler(MiniProgramHandler handler) {
        this.miniProgramHandler = handler;
    }

    /**
     * Event from a web page (JS "openWechatMicrApp"(arg1, arg2)): arg1 is the mini program's
     * original id, arg2 its page path. Opens it through the registered handler; nothing happens
     * when none is registered.
     */
    public void sendEvent(String eventName, String args) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        launchMiniProgram(eventName, args);
    }

    /**
     * Opens a WeChat mini program through the registered handler; false when none is registered.
     */
    public boolean launchMiniProgram(String originId, String path) {
        MiniProgramHandler handler = miniProgramHandler;
        if (handler == null) {
            return false;
        }
        handler.launch(originId, path);
        return true;
    }
}
