package app.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

import ad.config.model.AdConfigResponse;
import ad.config.model.AdReport;
import adloader.AdLoader;
import adloader.Logger;
import app.ad.config.AdDetail;
import app.ad.config.AdDialogConfig;
import app.ad.config.PkgDownloadInfo;
import app.ad.loader.CallbackCenter;
import app.adconfig.AdConfigManager;
import app.adconfig.SdkConfig;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.ads2.AppRouter;
import app.ads2.Constants;
import app.ads2.PrefsStore;
import app.ads2.RequestSigner;
import app.ui.pulldialog.AdRedirectActivity;
import app.ui.pulldialog.PullVideoDialog1Activity;
import app.ui.pulldialog.PullVideoDialog2Activity;
import app.usercoin.CoinViewModel;
import app.usercoin.SelectListener;
import renbezo.sdk.core.manager.AdLoaderManager;
import screen.PrefsHelper;
import vendor.ad.sdk.core.download.DownloadManager2;

/**
 * The app's entry to the ad SDK session: who the user is (member id), which channel, app and
 * device the SDK runs for, the server's turn switches, and the SDK's own pages (app popups, the
 * "pull video" dialog, the verify page, H5 pages, downloads). Values come from the SDK core
 * ({@link AdConfigManager}), the ad state ({@link AdSdkManager}) and the signed-in user
 * ({@link CoinViewModel}).
 */
public final class AdHelper {

    /** Member id reported by a popup page; used while no user is signed in. */
    private static volatile String memberId;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdHelper() {
    }

    // ---------------------------------------------------------------- identity

    /** The member (user) id ads and share links are requested for; null before sign-in. */
    public static String getMemberId() {
        SelectListener user = CoinViewModel.getInstance().getSelectListener();
        if (user != null && !TextUtils.isEmpty(user.userId)) {
            return user.userId;
        }
        String adId = AdSdkManager.getInstance().getAdId();
        return !TextUtils.isEmpty(adId) ? adId : memberId;
    }

    /** Keeps the member id a popup page reported; an empty value is ignored. */
    public static void setMemberId(String id) {
        if (!TextUtils.isEmpty(id)) {
            memberId = id;
        }
    }

    /** The signed-in user's id (same as the member id). */
    public static String getUserId() {
        return getMemberId();
    }

    /** The user id the ad units are requested for (same as the member id). */
    public static String getAdUnitId() {
        return getMemberId();
    }

    /**
     * The channel the SDK runs for ("0" = the plain store build): the channel given to the SDK
     * core at init, else the install channel (meta-data UMENG_CHANNEL); null when neither is known.
     */
    public static String getDeviceId() {
        SdkConfig config = AdConfigManager.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getChannel())) {
            return config.getChannel();
        }
        String channel = AdSdkManager.getInstance().getChannel();
        return TextUtils.isEmpty(channel) ? null : channel;
    }

    /** The id matched against the SDK's id list to pick a sign-in without WeChat: the channel. */
    public static String getCurrentId() {
        return getDeviceId();
    }

    /** The app id the SDK signs in with: the one given at init, else meta-data QFQ_APP_ID. */
    public static String getAppId() {
        SdkConfig config = AdConfigManager.getInstance().getConfig();
        if (config != null && !TextUtils.isEmpty(config.getToken())) {
            return config.getToken();
        }
        return AdSdkManager.getInstance().getAppKey();
    }

    /** The SDK's app id, which takes precedence over the id a session config carries. */
    public static String getChannel() {
        return getAppId();
    }

    /** This installation's device id (ANDROID_ID, else a random id kept on the device). */
    public static String getUserName() {
        String id = AdConfigManager.getInstance().getDeviceId();
        if (TextUtils.isEmpty(id)) {
            id = AdSdkManager.getInstance().getDeviceId();
        }
        return id;
    }

    /** The ad SDK's version (qfq_sv / _sv). */
    public static String getAppVersion() {
        return AdSdkManager.getInstance().getSdkVersion();
    }

    // ---------------------------------------------------------------- server switches

    /** The config's turn switch (app out of review); the last known value before it loads. */
    public static int getTurn2() {
        AdConfigResponse.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config != null) {
            return config.getTurn();
        }
        return storedInt("qfq_turn");
    }

    /** The config's ad switch; the last known value before it loads. */
    public static int getAdTurn2() {
        AdConfigResponse.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config != null) {
            return config.getAdTurn();
        }
        return storedInt("qfq_ad_turn");
    }

    /** Whether ads may run: the server config is loaded and its ad switch is on. */
    public static boolean isAdReady() {
        return ServiceLocator.getService().isReady();
    }

    /** The Pangle ("csj") app id of the ad config's platform list, null when not configured. */
    public static String getPlatformName() {
        AdConfigResponse.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config == null || config.getPlatform() == null) {
            return null;
        }
        List<AdConfigResponse.PlatformBean> platforms = config.getPlatform();
        for (AdConfigResponse.PlatformBean platform : platforms) {
            if (platform != null && "csj".equalsIgnoreCase(platform.getChannel())) {
                return !TextUtils.isEmpty(platform.getId()) ? platform.getId() : platform.getAppKey();
            }
        }
        return null;
    }

    /** The ad config as JSON for the common SDK and H5 pages; "{}" before it is loaded. */
    public static String getAdInfo() {
        AdConfigResponse.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config == null) {
            return "{}";
        }
        try {
            return new Gson().toJson(config);
        } catch (Exception e) {
            return "{}";
        }
    }

    /**
     * Whole days since the user registered (0 on the day of registration): the ad config's
     * register_time, else the signed-in user's createdAt, else the config's day count.
     */
    public static int getDaysSinceRegister() {
        long registered = 0;
        AdConfigResponse.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config != null) {
            registered = config.getRegister_time();
        }
        if (registered <= 0) {
            SelectListener user = CoinViewModel.getInstance().getSelectListener();
            if (user != null) {
                registered = user.createdAt;
            }
        }
        if (registered <= 0) {
            return config != null ? Math.max(0, config.getDay()) : 0;
        }
        // Seconds or milliseconds since the epoch.
        long millis = registered < 100_000_000_000L ? registered * 1000L : registered;
        long days = (System.currentTimeMillis() - millis) / 86_400_000L;
        return (int) Math.max(0, days);
    }

    /** The "tadc" value of an ad type: how many ads of that type this install has shown. */
    public static int mapTurnIndex(int adType) {
        return convertValue(adType);
    }

    /**
     * Ads of the given type shown so far, summed over the platforms
     * ({@link AdSdkManager#reportAdTrigger} counts them per platform and type).
     */
    public static int convertValue(int adType) {
        try {
            MMKV kv = MMKV.defaultMMKV();
            String[] keys = kv.allKeys();
            if (keys == null) {
                return 0;
            }
            String suffix = "_" + adType;
            int total = 0;
            for (String key : keys) {
                if (key != null && key.startsWith("qfq_ad_trigger_") && key.endsWith(suffix)) {
                    total += kv.decodeInt(key, 0);
                }
            }
            return total;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** A value an H5 page saved with saveSetting, null when none. */
    public static String queryValue(String key) {
        return AppRouter.resolveAppName(null, key);
    }

    /**
     * The url with the app's device and build parameters appended (_av app version, _sv SDK
     * version, _ch channel, _appid, _did device id, _uid member id).
     */
    public static String buildDeviceInfo(String url) {
        Uri.Builder builder = Uri.parse(url == null ? "" : url).buildUpon();
        Context context = AdSdkManager.getInstance().getContext();
        builder.appendQueryParameter("_av", context == null ? "" : nonNull(AppHelper.getVersionName(context)));
        builder.appendQueryParameter("_sv", nonNull(getAppVersion()));
        builder.appendQueryParameter("_ch", nonNull(getDeviceId()));
        builder.appendQueryParameter("_appid", nonNull(getAppId()));
        builder.appendQueryParameter("_did", nonNull(getUserName()));
        builder.appendQueryParameter("_uid", nonNull(getMemberId()));
        return builder.build().toString();
    }

    // ---------------------------------------------------------------- screen

    public static boolean isFullScreen(Activity activity) {
        return PrefsHelper.isFullScreen(activity);
    }

    public static int getNavigationBarHeight(Context context) {
        return PrefsHelper.getNavigationBarHeight(context);
    }

    /** The status bar height in px. */
    public static int getWindowFlags(Context context) {
        return PrefsHelper.getWindowFlags(context);
    }

    /**
     * Window styling of an SDK page, called before setContentView: full screen hides the status
     * bar; otherwise the bar gets the colour ("#aarrggbb" or "#rrggbb"; a transparent one lets the
     * page draw under it) and dark or light icons.
     */
    public static void showPermissionDialog(Activity activity, boolean fullScreen, String statusBarColor, boolean darkText) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = Color.TRANSPARENT;
        if (!TextUtils.isEmpty(statusBarColor)) {
            try {
                color = Color.parseColor(statusBarColor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Color.alpha(color) < 0xff) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }

    // ---------------------------------------------------------------- pages

    /**
     * Opens an H5 page: style 0 the SDK browser, 1 the external-style browser. pageConfig is the
     * page-config JSON; plain text is taken as the page title.
     */
    public static void openRewardPage(int style, String url, String pageConfig, Activity activity) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        AppRouter.openPageByType(style, url, toPageConfig(pageConfig), activity);
    }

    /** The verify page: an activity that shows one interstitial of the ad code and closes. */
    public static void openVerifyPage(Activity activity, int orientation, String adCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, AdRedirectActivity.class);
        intent.putExtra("type", orientation);
        intent.putExtra("code", adCode);
        activity.startActivity(intent);
    }

    /**
     * Opens the exit-dialog ad popup of the given type for a request: the popup page reports its
     * button actions under md5(requestId) (see {@link CallbackCenter}).
     */
    public static void reportAdAction(int type, String requestId, Activity activity, String slotCode) {
        if (activity == null || TextUtils.isEmpty(requestId)) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("fromUrl", requestId);
            extra.put("adCode", slotCode == null ? "" : slotCode);
        } catch (JSONException ignored) {
        }
        AppRouter.openPopWindowByType(type, requestId, activity, extra.toString());
    }

    public static boolean isAppInstalled(Activity activity, String packageName, String extra) {
        if (activity == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        return AppRouter.checkAppInstalled(activity, packageName, extra);
    }

    /** Downloads an app's APK (url) under the given package name. */
    public static void startDownload(Activity activity, String url, String packageName, String callback, String extra) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        AppRouter.downloadApp(activity, url, packageName, callback, extra);
    }

    /** Result of {@link #reportAppInstalled}: 0 the install (or its download) started, -1 not. */
    public interface InstallCallback {
        void onResult(int errCode);
    }

    /**
     * Starts the install of an app the backend recommends: a local APK opens the system
     * installer, an APK url is downloaded first. The callback gets 0 when it started, -1 when
     * the app has no APK or the install could not start.
     */
    public static void reportAppInstalled(Activity activity, download.AdManager app, InstallCallback callback) {
        int result = -1;
        if (activity != null && app != null && !TextUtils.isEmpty(app.filePath)) {
            String path = app.filePath;
            if (path.startsWith("http://") || path.startsWith("https://")) {
                DownloadManager2.startDownload(activity, new PkgDownloadInfo(path, app.packageName, "", null, 0));
                result = 0;
            } else {
                final int[] started = {AppHelper.INSTALL_FAILED};
                AppHelper.installApk(activity, path, r -> started[0] = r);
                result = started[0] == AppHelper.INSTALL_STARTED ? 0 : -1;
            }
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Business event of the common SDK, sent to the backend as an action report: type (may be
     * null), event name, source, action and attached data.
     */
    public static void sendAdLog(String type, String event, String source, String action, String attach) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        try {
            AdReport.create()
                    .className(type == null ? "" : type)
                    .methodName(event)
                    .source(source)
                    .paramValue(action)
                    .extValue(attach)
                    .report();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- handles

    /** A new app-popup handle (plain, red packet and pack popups). */
    public static Logger createRewardParams() {
        return new PopupHandle();
    }

    /** A new "pull video" dialog handle. */
    public static AdLoader createCallback() {
        return new PullVideoHandle();
    }

    /**
     * One app popup: show opens the page of the popup type with the model (taskId is the model's
     * JSON, or a plain task key) and a fresh fromUrl; the page reports its button actions under
     * md5(fromUrl). "close"/"inherit" close it; any other action is the button pressed, and
     * "triggerad" also ends the popup.
     */
    private static final class PopupHandle implements Logger {
        private String fromUrl;
        private String key;

        @Override
        public void show(Activity activity, int popupType, String taskId, final Listener listener) {
            if (activity == null || activity.isFinishing()) {
                if (listener != null) {
                    listener.onDialogClose();
                }
                return;
            }
            unregister();
            fromUrl = "qfq://popwindow/" + UUID.randomUUID();
            key = RequestSigner.md5(fromUrl);
            JSONObject model;
            try {
                model = TextUtils.isEmpty(taskId) || !taskId.trim().startsWith("{")
                        ? new JSONObject() : new JSONObject(taskId);
                if (!model.has("taskId")) {
                    model.put("taskId", taskId == null ? "" : taskId);
                }
                model.put("fromUrl", fromUrl);
            } catch (JSONException e) {
                model = new JSONObject();
            }
            final String registeredKey = key;
            CallbackCenter.getInstance().register(registeredKey, action -> {
                if (TextUtils.isEmpty(action) || listener == null) {
                    return;
                }
                if (Constants.CLOSE_ACTION.equals(action) || Constants.INHERIT_ACTION.equals(action)) {
                    listener.onDialogClose();
                } else {
                    listener.onDialogButtonClick(getMemberId(), action);
                    if (Constants.TRIGGER_AD_ACTION.equals(action)) {
                        listener.onDialogClose();
                    }
                }
            });
            AppRouter.openPopWindowByType(popupType, fromUrl, activity, model.toString());
        }

        @Override
        public void dismiss() {
            if (fromUrl != null) {
                AppRouter.dismissPopWindow(fromUrl);
            }
            unregister();
        }

        private void unregister() {
            if (key != null) {
                CallbackCenter.getInstance().remove(key);
            }
            key = null;
            fromUrl = null;
        }
    }

    /**
     * The "pull video" dialog: shows the coin (show type 1) or text (show type 2) dialog, which
     * closes itself after adConfig.time s; then, with ads on, plays the video of adConfig
     * (adType 5 full screen, else reward video). The listener hears the close once the video
     * counted (or right away with ads off) and an error when it failed.
     */
    private static final class PullVideoHandle implements AdLoader {
        private boolean dismissed;
        private Runnable pending;

        @Override
        public void load(final Activity activity, int showType, String jsonConfig, final Listener listener) {
            dismissed = false;
            if (activity == null || activity.isFinishing()) {
                if (listener != null) {
                    listener.onDialogError("页面已关闭");
                }
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(jsonConfig == null ? "" : jsonConfig);
            } catch (JSONException e) {
                if (listener != null) {
                    listener.onDialogError("弹窗配置错误");
                }
                return;
            }
            JSONObject adConfig = json.optJSONObject("adConfig");
            final int adType = adConfig == null ? 4 : adConfig.optInt("adType", 4);
            final String adCode = adConfig == null ? "" : adConfig.optString("adCode");
            int time = adConfig == null ? 0 : adConfig.optInt("time");
            if (time <= 0) {
                time = 3;
            }
            Intent intent = null;
            if (showType == 1) {
                AdDetail model = new AdDetail();
                model.jsonToObject(json);
                intent = new Intent(activity, PullVideoDialog1Activity.class);
                intent.putExtra(Constants.PULL_VIDEO_DIALOG_MODEL_KEY, model);
            } else if (showType == 2) {
                AdDialogConfig model = new AdDialogConfig();
                model.jsonToObject(json);
                intent = new Intent(activity, PullVideoDialog2Activity.class);
                intent.putExtra(Constants.PULL_VIDEO_DIALOG2_MODEL_KEY, model);
            }
            long delay = 0;
            if (intent != null) {
                activity.startActivity(intent);
                delay = time * 1000L;
            }
            pending = () -> {
                pending = null;
                if (dismissed) {
                    return;
                }
                if (!AppHelper.isAdTurnOn() || TextUtils.isEmpty(adCode)) {
                    if (listener != null) {
                        listener.onDialogClose();
                    }
                    return;
                }
                if (activity.isFinishing()) {
                    if (listener != null) {
                        listener.onDialogError("页面已关闭");
                    }
                    return;
                }
                AdLoaderManager.loadInteractionOrVideo(activity, adType, adCode, (success, data) -> {
                    if (dismissed || listener == null) {
                        return;
                    }
                    if (success) {
                        listener.onDialogClose();
                    } else {
                        listener.onDialogError("视频加载失败");
                    }
                });
            };
            MAIN.postDelayed(pending, delay);
        }

        @Override
        public void dismiss() {
            dismissed = true;
            if (pending != null) {
                MAIN.removeCallbacks(pending);
                pending = null;
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private static int storedInt(String key) {
        Context context = AdSdkManager.getInstance().getContext();
        return context == null ? 0 : PrefsStore.getInt(context, key, 0);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** Page-config JSON as given; plain text becomes the toolbar title. */
    private static String toPageConfig(String pageConfig) {
        if (TextUtils.isEmpty(pageConfig) || pageConfig.trim().startsWith("{")) {
            return pageConfig;
        }
        try {
            JSONObject toolbar = new JSONObject().put("title", pageConfig);
            return new JSONObject().put("toolbar", toolbar).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
