package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import ad.config.model.AdConfigResponse;
import ad.config.model.UserInfoResponse;
import adapi.AdEventListener;
import adapi.AdInitConfig;
import app.api.ApiClient;
import app.net.HttpHelper;
import app.net.error.NetworkError;
import app.ads2.AppHelper;
import app.ads2.PrefsStore;
import app.popupwindow.ToggleListener;

/**
 * Process-wide ad state: the application context, the ad configuration and user record fetched
 * from the server, the identifiers sent with every request (token, app id/key, channel, device
 * id, oaid) and the start-up settings ({@link #appInfo}). Values not set explicitly are derived
 * from the app itself (manifest meta-data, package info, Android id).
 */
public class AdSdkManager {

    /** Path of the ad configuration on the base URL. */
    public static final String AD_CONFIG_PATH = "v1/adconfig";

    /** SDK version sent as _sv / qfq_sv. */
    public static final String SDK_VERSION = "5.3.3";

    private static volatile AdSdkManager instance;

    /** Start-up settings; null until {@link #setAppInfo} is called. */
    public AdInitConfig appInfo;

    private Context context;
    private AdConfigResponse.AdConfigModel adConfig;
    private UserInfoResponse adInfo;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private ToggleListener toggleListener;

    private String adToken;
    private String appId;
    private String appKey;
    private String appIdString;
    private String channel;
    private String defaultChannel;
    private String deviceId;
    private String oaid;
    private String appName;
    private String adId;
    private String ev;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /** Keeps the application context and marks the manager ready. */
    public void init(Context context, AdInitConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appInfo = config;
        initialized.set(true);
        // The ad layer's factory serves the screens' and the splash's ad requests from now on.
        app.ad.loader.RouterLoaderFactory.install();
    }

    /**
     * Starts the ad SDK: keeps the application and settings, then loads the ad configuration;
     * the listener hears onSuccess once it is loaded, or onError.
     */
    public void initAdSdk(Application application, AdInitConfig config, AdEventListener listener) {
        init(application, config);
        loadAds(listener);
    }

    /**
     * Fetches the ad configuration (POST {@value #AD_CONFIG_PATH} on the base URL with the app's
     * id, channel and version) and keeps its model as {@link #getAdConfig()}. A reply with a
     * non-zero status or no model, or a failed request, goes to listener.onError and leaves the
     * current config as it is. The listener may be null.
     */
    public void loadAds(final AdEventListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("appId", getAppKey());
            params.put("channel", getChannel());
            params.put("sdkVersion", SDK_VERSION);
            params.put("deviceId", getDeviceId());
        } catch (JSONException ignored) {
        }
        ApiClient.getInstance().post(null, AD_CONFIG_PATH, params, new HttpHelper.ResponseCallback<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AdConfigResponse parsed = null;
                try {
                    parsed = new Gson().fromJson(response.toString(), AdConfigResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (parsed == null || parsed.getStatus() != 0 || parsed.getModel() == null) {
                    if (listener != null) {
                        listener.onError(parsed == null ? -1 : parsed.getStatus(),
                                parsed == null || parsed.getMsg() == null ? "广告配置获取失败" : parsed.getMsg());
                    }
                    return;
                }
                setAdConfig(parsed.getModel());
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }, new HttpHelper.ErrorCallback() {
            @Override
            public void onError(NetworkError error) {
                if (listener != null) {
                    listener.onError(-1, error.getMessage());
                }
            }
        });
    }

    public Context getContext() {
        if (context == null) {
            try {
                context = Utils.getApp();
            } catch (Throwable ignored) {
                // Utils not initialised yet: no context known
            }
        }
        return context;
    }

    public AtomicBoolean isInitialized() {
        return initialized;
    }

    public AdConfigResponse.AdConfigModel getAdConfig() {
        return adConfig;
    }

    /** Keeps the config and stores its turn switches as the fallback for the next start. */
    public void setAdConfig(AdConfigResponse.AdConfigModel adConfig) {
        this.adConfig = adConfig;
        if (adConfig != null && getContext() != null) {
            PrefsStore.putInt(getContext(), "qfq_turn", adConfig.getTurn());
            PrefsStore.putInt(getContext(), "qfq_ad_turn", adConfig.getAdTurn());
        }
    }

    public UserInfoResponse getAdInfo() {
        return adInfo;
    }

    /** Caches the user record; its ext token becomes the request token when none is set. */
    public void setAdInfo(UserInfoResponse adInfo) {
        this.adInfo = adInfo;
        if (adInfo != null && adInfo.getExt() != null && !AppHelper.isNullOrEmpty(adInfo.getExt().getToken())) {
            this.adToken = adInfo.getExt().getToken();
        }
    }

    public void setAppInfo(AdInitConfig appInfo) {
        this.appInfo = appInfo;
    }

    public String getAdToken() {
        return adToken;
    }

    public void setAdToken(String adToken) {
        this.adToken = adToken;
    }

    /** The signing secret appended to the sorted values before hashing (meta-data QFQ_APP_MD5). */
    public String getAppId() {
        if (appId == null) {
            appId = getMetaData("QFQ_APP_MD5");
        }
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /** The app id sent as _appid (meta-data QFQ_APP_ID). */
    public String getAppKey() {
        if (appKey == null) {
            appKey = getMetaData("QFQ_APP_ID");
        }
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppIdString() {
        return appIdString != null ? appIdString : getAppKey();
    }

    public void setAppIdString(String appIdString) {
        this.appIdString = appIdString;
    }

    /** Channel given at start-up, else the install channel. */
    public String getChannel() {
        return channel != null ? channel : getDefaultChannel();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** The install channel from meta-data UMENG_CHANNEL. */
    public String getDefaultChannel() {
        if (defaultChannel == null && getContext() != null) {
            defaultChannel = AppHelper.getDefaultChannel(getContext());
        }
        return defaultChannel;
    }

    public String getDeviceId() {
        if (deviceId == null && getContext() != null) {
            deviceId = AppHelper.getAndroidId(getContext());
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The oaid OaidHelper stored under MMKV "qfq_oaid", or the one set here. */
    public String getOaid() {
        if (oaid == null) {
            try {
                oaid = MMKV.defaultMMKV().decodeString("qfq_oaid", null);
            } catch (Throwable ignored) {
            }
        }
        return oaid == null ? "" : oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public String getAppName() {
        if (appName == null && getContext() != null) {
            appName = AppHelper.getAppName(getContext());
        }
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /** The user id ads are requested for: set explicitly, else the member id of the cached user. */
    public String getAdId() {
        if (adId == null && adInfo != null && adInfo.getModel() != null) {
            return adInfo.getModel().getId();
        }
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /** Environment version sent as qfq_ev: the app's own version name unless set. */
    public String getEv() {
        if (ev == null && getContext() != null) {
            ev = AppHelper.getVersionName(getContext());
        }
        return ev;
    }

    public void setEv(String ev) {
        this.ev = ev;
    }

    /** Device version sent as qfq_dv. */
    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public ToggleListener getToggleListener() {
        return toggleListener;
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Counts an ad trigger (show or click) per platform and type in MMKV, key
     * "qfq_ad_trigger_&lt;platform&gt;_&lt;type&gt;".
     */
    public void reportAdTrigger(String platform, int type) {
        try {
            MMKV kv = MMKV.defaultMMKV();
            String key = "qfq_ad_trigger_" + (platform == null ? "" : platform) + "_" + type;
            kv.encode(key, kv.decodeInt(key, 0) + 1);
        } catch (Throwable ignored) {
        }
    }

    private String getMetaData(String key) {
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The Pangle ad manager that makes the ad loaders of channel "csj"; null while the ad SDK is
     * not initialised.
     */
    public com.bytedance.sdk.openadsdk.TTAdManager getAdManager() {
        return isInitialized().get() ? com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager() : null;
    }
}
