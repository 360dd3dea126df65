/*
 * Static facade that turns an ad code into a running ad for each format: splash, rewarded video,
 * full-screen video, interstitial, banner, feed/express and Baidu content views. Each loader
 * builds an AdRequest, asks AdConfigManager's loader factory for a format-specific object, shows
 * it, and maps that object's listener events onto the caller's callback. The pop-window path
 * shares state across calls through three static maps: dialog handles keyed by activity class plus
 * key, pending result callbacks, and the classes that already have a destroy observer. Where the
 * activity is a ComponentActivity, lifecycle observers destroy banners and feed loaders, or
 * dismiss cached dialogs, on ON_DESTROY. The rewarded, full-screen and feed loaders can call
 * themselves again with the same AdSlotConfig after rewriting its keys when backup is enabled.
 */
package renbezo.sdk.core.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ad.config.model.AdRequest;

import app.popupwindow.AdHelper;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.ads2.DisplayUtils;
import app.util.ScreenStatusReporter;

import app.usercoin.CoinViewModel;

import adloader.AdConfigManager;
import adloader.AdLoader;
import adloader.AdListener;
import adloader.AdProvider;
import adloader.BannerAdCallback;
import adloader.ExpressAd;
import adloader.FullScreenAd;
import adloader.Logger;
import adloader.RewardAd;
import adloader.InterstitialAd;
import adloader.SplashAdCallback;

import adcallback.AdBaseController;
import adcallback.AdShowCallback;
import adcallback.AdSlotConfig;
import adcallback.FeedCallbackExt;
import adcallback.FullInteractionCallback;
import adcallback.FullScreenListener;
import adcallback.JsonUtils;
import adcallback.ObserverHub;
import adcallback.NativeAdRenderer;
import adcallback.PopCallback;
import adcallback.ResponseCallback;
import adcallback.SkipCallback;
import adcallback.VideoAdListener;
import adcallback.VideoShowListener;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * 广告操作外观类,做广告加载,广告展示,取消广告处理
 */
public class AdLoaderManager {
    private static final String TAG = "vkc3";
    /**
     * Cached pop-window handles keyed by activity class name concatenated with the caller's key,
     * e.g. "com.x.MainActivity" + "home"; entries are removed and dismissed only by the destroy
     * observer registered in loadPopWindowInternal.
     */
    private static Map<String, Logger> dialogHandlers = new HashMap<>();
    /**
     * Pending pop-window result callbacks keyed by key + taskId.hashCode(); an entry lives from
     * registration until the dialog reports a button click or a close, and then it is removed so
     * it fires at most once.
     */
    private static Map<String, PopCallback> callbackHandlers = new HashMap<>();
    /**
     * Activity class names that already have a destroy observer registered; the value is always ""
     * and only the presence of the key matters, which prevents adding a second observer for the
     * same class.
     */
    private static Map<String, String> pendingKeys = new HashMap<>();

    /**
     * 加载开屏
     */
    public static void loadSplashAd(Activity activity, ViewGroup container, String adCode, QfqAdLoader.QfqSplashGoCallback callback) {
        // Splash requests always ask for a fixed 1080x1920 view size, whatever the container's
        // real size.
        final AdRequest adRequest = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .build();

        SplashAdCallback splashAdCallback = AdConfigManager.getLoaderFactory().createSplashAd(adRequest, activity);
        // When the factory has no splash loader, the caller gets onError at once and no listener
        // is installed.
        if (splashAdCallback == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        // Timeout and skip both map to onClose, so the caller cannot tell them apart; errors map
        // to onError and onAdInfo is ignored.
        splashAdCallback.showAd(container, new SplashAdCallback.SplashListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onSkip() {
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onError(int i, String errMsg, String adUnitId) {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onAdInfo(String adUnitId, String gmMediationInfo) {

            }
        });
    }
    /**
     * 加载激励视频
     */
    public static void loadRewardedVideoSimple(Activity activity, String adCode, ResponseCallback callback) {
        // Only the ad code is set, so keys, orientation, backup and ad params keep AdSlotConfig's
        // defaults and the plain createRewardAd branch is taken unless those defaults hold keys.
        final AdSlotConfig config = new AdSlotConfig().setAdCode(adCode);
        loadRewardedVideo(activity, config, callback);
    }


    /**
     * 加载激励视频
     */
    public static void loadRewardedVideo(Activity activity, AdSlotConfig config, ResponseCallback callback) {
        // A null activity or config is reported as a failed response (false, null) instead of
        // throwing.
        if (activity == null || config == null) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        String adCode = config.getAdCode();
        final AdRequest adRequest = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .orientation(config.getOrientation())
                .build();

        RewardAd rewardAd;

        // The keyed factory method is used only when both keys are non-empty; note that keyTwo is
        // passed before keyOne.
        if (!TextUtils.isEmpty(config.getKeyOne()) && !TextUtils.isEmpty(config.getKeyTwo())) {
            rewardAd = AdConfigManager.getLoaderFactory().createRewardAdWithKeys(adRequest, config.getKeyTwo(), config.getKeyOne(), activity);
        } else {
            rewardAd = AdConfigManager.getLoaderFactory().createRewardAd(adRequest, activity);
        }
        // A missing loader ends the flow with (false, null), and no listener is attached.
        if (rewardAd == null) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        rewardAd.show(new VideoAdListener() {
            @Override
            public void onAdComplete(String adResp) {
                super.onAdComplete(adResp);
                if (callback != null) {
                    // Success hands the loader's response string to the caller as (true, adResp).
                    callback.onResponse(true, adResp);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                // Skips reach the caller only if its callback also implements SkipCallback;
                // otherwise a skip produces no callback here.
                if (callback != null && callback instanceof SkipCallback) {
                    ((SkipCallback) callback).onSkip();
                }
            }

            @Override
            public void onAdError(int backupCode, String backupMessage, String backupRitId, String backupRid) {
                super.onAdError(backupCode, backupMessage, backupRitId, backupRid);
                // On a load error with backup enabled and both backup ids present, backupRitId
                // becomes both backup code id and keyTwo and backupRid becomes both backup code
                // and keyOne, so the recursive call takes the keyed branch at 155; otherwise the
                // caller gets (false, null).
                if (config.isBackupEnabled() && !TextUtils.isEmpty(backupRitId) && !TextUtils.isEmpty(backupRid)) {
                    config.setBackupCodeId(backupRitId).setKeyTwo(backupRitId);
                    config.setBackupCode(backupRid).setKeyOne(backupRid);
                    // The fallback flag is cleared before the same config object is reused for the
                    // recursive load.
                    config.setFallback(false);
                    loadRewardedVideo(activity, config, callback);
                } else if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onAdShow(String response) {
                super.onAdShow(response);
                if (callback != null) {
                    // VideoShowListener takes precedence: a callback implementing both interfaces
                    // gets onVideoShow and never receives the raw response through handleData.
                    if (callback instanceof VideoShowListener) {
                        ((VideoShowListener) callback).onVideoShow();
                    } else if (callback instanceof JsonUtils) {
                        ((JsonUtils) callback).handleData(response);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
            }
        }, config.getAdParams());

    }

    /**
     * 加载应用弹窗
     */
    public static void loadPopWindowDefault(Activity activity, AdBaseController adBaseController) {
        // With a null key nothing is cached or observed, and with a null callback nothing is
        // registered, so the dialog is simply shown and dismissed on close.
        loadPopWindow(activity, null, adBaseController, null);
    }

    public static void loadPopWindow(Activity activity, String key, AdBaseController adBaseController, PopCallback callback) {
        // The controller's toString() becomes the taskId, so the callback key at 276 depends on
        // that string's hashCode.
        loadPopWindowInternal(activity, key, adBaseController.getAdCode(), adBaseController.toString(), callback);
    }

    public static void loadPopWindowInternal(Activity activity, String key, int adCode, String taskId, PopCallback callback) {
        Logger loadAdDialogHandle;
        // An existing handle is reused only when one is stored under the activity class name plus
        // key. Otherwise a new one is created through AdHelper.
        if (!TextUtils.isEmpty(key) && dialogHandlers.containsKey(activity.getClass().getName() + key)) {
            loadAdDialogHandle = dialogHandlers.get(activity.getClass().getName() + key);
        } else {
            // A fresh handle from AdHelper is created whenever the key is empty or no handle is
            // yet cached for this class and key.
            loadAdDialogHandle = AdHelper.createRewardParams();
        }
        // Captured for the close listener, which dismisses uncached handles itself.
        Logger dialogRef = loadAdDialogHandle;
        if (!TextUtils.isEmpty(key)) {
            final String className = activity.getClass().getName();
            final String key2 = className + key;
            // Entries are stored as activity class name plus key. The first handle stored under
            // that name stays until destroy, and later calls with the same key reuse it.
            if (!dialogHandlers.containsKey(key2)) {
                dialogHandlers.put(key2, loadAdDialogHandle);
            }

            // Only ComponentActivity instances get the cleanup observer; for other activities the
            // cached handles are not dismissed or removed by this class.
            if (!pendingKeys.containsKey(className) && activity instanceof ComponentActivity) {
                pendingKeys.put(className, "");
                ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // The observer unregisters itself first, then frees the class name so
                            // a later activity of the same class registers a new observer.
                            lifecycleOwner.getLifecycle().removeObserver(this);
                            pendingKeys.remove(className);
                            // An explicit iterator is used so entries can be removed while
                            // looping; removing through the map inside a for-each would throw
                            // ConcurrentModificationException.
                            for (Iterator<Map.Entry<String, Logger>> it = dialogHandlers.entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry<String, Logger> entry = it.next();
                                // Every cached handle whose key starts with the destroyed
                                // activity's class name is dismissed and dropped, which covers all
                                // keys used by that class.
                                if (entry.getKey().startsWith(className)) {
                                    entry.getValue().dismiss();
                                    it.remove();
                                }
                            }
                        }
                    }
                });
            }
        }

        // Example: key "home" and a taskId whose hashCode is 42 give "home42"; a null key gives
        // "null42", because Java string concatenation turns null into "null".
        final String key3 = key + taskId.hashCode();
        if (callback != null) {
            // Only the first callback registered under a key stays; a second call with the same
            // key and taskId before a result arrives has its callback dropped and never invoked.
            if (!callbackHandlers.containsKey(key3)) {
                callbackHandlers.put(key3, callback);
            }
        }

        loadAdDialogHandle.show(activity, adCode, taskId, new Logger.Listener() {
            @Override
            public void onDialogButtonClick(String message, String taskResult) {
                // The message from the dialog is stored as the member id before the result is
                // delivered, so later requests built with AdHelper.getMemberId() use it.
                AdHelper.setMemberId(message);
                if (callbackHandlers.containsKey(key3)) {
                    // A null or empty task result is delivered as "", and the entry is removed so
                    // a later close does not report again.
                    callbackHandlers.get(key3).onResult(TextUtils.isEmpty(taskResult) ? "" : taskResult);
                    callbackHandlers.remove(key3);
                }
            }

            @Override
            public void onDialogClose() {
                if (callbackHandlers.containsKey(key3)) {
                    // Closing without a button result delivers "", so a registered caller always
                    // gets exactly one result from either path.
                    callbackHandlers.get(key3).onResult("");
                    callbackHandlers.remove(key3);
                }
                // Only uncached handles (empty key) are dismissed on close; cached ones stay alive
                // for reuse until the activity is destroyed.
                if (TextUtils.isEmpty(key) && dialogRef != null) {
                    dialogRef.dismiss();
                }
            }
        });
    }

    /**
     * 显示弹窗
     */
    public static void showPopWindow(Activity activity, String key, boolean tryLoad) {
        // Delegates entirely to AdConfigManager, and tryLoad is passed through unchanged.
        AdConfigManager.getInstance().showPopup(activity, key, tryLoad);
    }

    private static void loadVideoWithDialog(Activity activity,
                                    int showType,
                                    int adType,
                                    String adCode,
                                    String preDesc,
                                    int num,
                                    String unit,
                                    String text1,
                                    String text2,
                                    ResponseCallback callback) {
        // Without an activity the caller gets (false, null) and no dialog is created.
        if (activity == null) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        // Resulting JSON: {"adConfig":{"time":3,"adType":..,"adCode":..}}, plus "textInfo"
        // {preDesc, number, unit} when showType is 1, or top-level "text1"/"text2" when showType
        // is 2, plus "accountInfo".
        JsonObject jsonConfig = new JsonObject();
        JsonObject adJson = new JsonObject();
        adJson.addProperty("time", 3);
        adJson.addProperty("adType", adType);
        adJson.addProperty("adCode", adCode);
        jsonConfig.add("adConfig", adJson);
        if (showType == 1) {
            JsonObject jsonText = new JsonObject();
            jsonText.addProperty("preDesc", preDesc);
            jsonText.addProperty("number", num);
            jsonText.addProperty("unit", unit);
            jsonConfig.add("textInfo", jsonText);
        }
        if (showType == 2) {
            jsonConfig.addProperty("text1", text1);
            jsonConfig.addProperty("text2", text2);

        }
        JsonObject balanceJson = new JsonObject();
        final CoinViewModel coinViewModel = CoinViewModel.getInstance();
        int balance = coinViewModel.getCoin();
        // Example: a balance of 25000 coins gives "25000≈2.5元" (25000 / 10000 = 2.5);
        // Locale.ENGLISH keeps '.' as the decimal separator on every device locale.
        balanceJson.addProperty("accountDesc", String.format(Locale.ENGLISH, "%d≈%.1f元", balance, (float) balance / 10000f));
        jsonConfig.add("accountInfo", balanceJson);

        final AdLoader loader = AdHelper.createCallback();

        // Both outcomes dismiss the loader before notifying: an error reports (false, null), and a
        // close reports (true, null) with no response data.
        loader.load(activity, showType, jsonConfig.toString(), new AdLoader.Listener() {
            @Override
            public void onDialogError(String msg) {
                loader.dismiss();
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onDialogClose() {
                loader.dismiss();
                if (callback != null) {
                    callback.onResponse(true, null);
                }
            }
        });
    }


    /**
     * 展示文字弹窗
     */
    public static void showTextDialog(Activity activity, int adType, String adCode, String text1, String text2, ResponseCallback callback) {
        // showType 2 selects the text1/text2 layout, and the number fields are unused
        // placeholders.
        loadVideoWithDialog(activity, 2, adType, adCode, null, 0, null, text1, text2, callback);
    }

    /**
     * 展示数字弹窗
     */
    public static void showNumberDialog(Activity activity, int adType, String adCode, String preDesc, int num, String unit, ResponseCallback callback) {
        // showType 1 selects the textInfo layout with prefix, number and unit, and the text fields
        // stay null.
        loadVideoWithDialog(activity, 1, adType, adCode, preDesc, num, unit, null, null, callback);
    }

    /**
     * 根据参数选择加载全屏视频还是激励视频
     */
    public static void loadVideoOrDialog(Activity activity, boolean vertical, String adCode, ResponseCallback callback) {
        // true loads a full-screen video and false loads a rewarded video, both with a default
        // config built from the ad code alone.
        if (vertical) {
            loadFullScreenVideo(activity, adCode, callback);
        } else {
            loadRewardedVideoSimple(activity, adCode, callback);
        }
    }

    public static void loadInteractionOrVideo(Activity activity, int adType, String adCode, ResponseCallback callback) {
        // Ad type 5 alone selects the full-screen path; every other value, including 0 or negative
        // ones, loads a rewarded video.
        boolean vertical = adType == 5;
        loadVideoOrDialog(activity, vertical, adCode, callback);
    }

    /**
     * 广告类型为5时加载全屏视频，否则加载激励视频
     */
    public static void loadVideoByConfig(Activity activity, AdSlotConfig config, ResponseCallback callback) {
        // Same type-5 rule as loadInteractionOrVideo, but the caller's whole config (keys,
        // orientation, backup) is kept.
        if (config.getAdType() == 5) {
            loadFullScreenVideoInternal(activity, config, callback);
        } else {
            loadRewardedVideo(activity, config, callback);
        }
    }

    /**
     * 加载全屏互动广告
     */
    public static void loadFullInteraction(Activity activity, AdSlotConfig config, FullInteractionCallback callback) {
        // A null activity or config reports onResult(false) with no loader created.
        if (activity == null || config == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        String adCode = config.getAdCode();

        final AdRequest adRequest = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .build();

        InterstitialAd interstitialAd = AdConfigManager.getLoaderFactory().createInterstitialAd(adRequest, activity);
        if (interstitialAd == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // The ad is shown in the config's container: dismissal reports true, any error reports
        // false, and clicks are not forwarded.
        interstitialAd.show(config.getContainer(), new InterstitialAd.Listener() {

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onError(int code, String msg, String backupMsg, String backupCode) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * 加载插屏
     */
    public static void loadInteractionAd(Activity activity, int orientation, String adCode, boolean isXlang) {
        // Fire-and-forget: every outcome of the interstitial goes to an empty callback.
        loadInteractionInternal(activity, orientation, adCode, isXlang, new AdListener.AdCallback() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    public static void loadInteractionInternal(Activity activity, int orientation, String adCode, boolean isXlang, AdListener.AdCallback callback) {
        // When isXlang is true, AdHelper opens a verify page instead, and the callback is never
        // invoked on this path.
        if (isXlang) {
            AdHelper.openVerifyPage(activity, orientation, adCode);
        } else {
            // The orientation argument is passed as the request's interaction type; no view size
            // is set here.
            final AdRequest adRequest = new AdRequest.Builder()
                    .adCode(adCode)
                    .interactionType(orientation)
                    .build();
            AdListener loader = AdConfigManager.getLoaderFactory().createInteractionAd(adRequest, activity);
            if (loader == null) {
                if (callback != null) {
                    // A missing loader is reported as code 404 with "no adloader".
                    callback.onError(404, "no adloader");
                }
                return;
            }
            // The interaction ad is shown without a container view.
            loader.show(null, callback);
        }
    }

    /**
     * 加载Banner
     */
    public static void showBannerAd(Activity activity, String adCode, ViewGroup container, BannerAdCallback.BannerListener listener) {
        // The banner is requested at full screen width with height 0.
        final AdRequest adRequest = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(DisplayUtils.getScreenWidth(activity), 0)
                .userId(AdHelper.getMemberId())
                .build();


        BannerAdCallback bannerAd = AdConfigManager.getLoaderFactory().createBannerAd(adRequest, activity);
        // A missing factory loader is reported to the listener as 404 and nothing is added to the
        // container.
        if (bannerAd == null) {
            if (listener != null) {
                listener.onError(404, "AppCompatBannerAdLoader is null");
            }
            return;
        }
        bannerAd.showInto(container, listener);
        // The banner is destroyed when a ComponentActivity is destroyed; for other activity types
        // the caller must handle its teardown.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycleOwner.getLifecycle().removeObserver(this);
                        bannerAd.destroy();
                    }
                }
            });
        }
    }

    /**
     * 以默认内容ID加载百度内容广告
     */
    public static void loadCpuAdDefault(Activity bindActivity, ViewGroup container, String adUnionId, QfqAdLoader.QfqCpuAdCallback callback) {
        // Passes the fixed content id 1022 as adConfId.
        loadCpuAd(bindActivity, container, adUnionId, 1022, callback);
    }

    /**
     * 加载百度内容广告
     */
    public static void loadCpuAd(Activity bindActivity, ViewGroup container, String adUnionId, int adConfId, QfqAdLoader.QfqCpuAdCallback callback) {
        // A UUID without dashes is 32 hex characters; its first 16 form a new random user id on
        // every call, so ids are not stable across loads.
        String customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        // 创建builder对象
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder();
        builder.setLpFontSize(CpuLpFontSize.REGULAR)
                .setCustomUserId(customUserId);
        CPUWebAdRequestParam param = builder.build();
        // Only a data load error (mapped to onAdError with code 0) and an ad impression (mapped to
        // onAdShow) reach the caller; the other events are ignored.
        CpuAdView cpuAdView = new CpuAdView(bindActivity, adUnionId, adConfId, param, new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String s) {
                if (callback != null) {
                    callback.onAdError(0, s);
                }
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdImpression(String s) {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onContentClick() {
            }

            @Override
            public void onContentImpression(String s) {
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // A null status map is ignored; each field below is appended only when its value
                // has the expected String or Integer type.
                if (map == null) {
                    return;
                }
                Object typeObj = map.get("type");
                Object contentIdObj = map.get("contentId");
                Object actObj = map.get("act");
                Object videoDurationObj = map.get("vduration");
                Object vprogressOjb = map.get("vprogress");
                Object webContentHightObj = map.get("webContentH");
                Object webScroolYObjjj = map.get("webScroolY");
                StringBuilder sb = new StringBuilder();
                if (typeObj instanceof String) {
                    sb.append("type = ").append(typeObj);
                }
                if (contentIdObj instanceof String) {
                    sb.append(",contentId = ").append(contentIdObj);
                }
                if (actObj instanceof String) {
                    sb.append(",act =  ").append(actObj);
                }
                if (videoDurationObj instanceof Integer) {
                    sb.append(",vduration =  ").append(videoDurationObj);
                }
                if (vprogressOjb instanceof Integer) {
                    sb.append(",vprogress = ").append(vprogressOjb);
                }
                if (webContentHightObj instanceof Integer) {
                    sb.append(", webContentH = ").append(webContentHightObj);
                }
                if (webScroolYObjjj instanceof Integer) {
                    sb.append(",webScroolY = ").append(webScroolYObjjj);
                }
            }
        });
        // The request starts before the view is attached; the container is cleared first so the
        // content view becomes its only child.
        cpuAdView.requestData();
        container.removeAllViews();
        container.addView(cpuAdView);
    }

    /**
     * 加载feed流广告
     */
    public static void loadFeed(Activity activity, ViewGroup container, String adCode, AdShowCallback adViewCallback) {
        // Wraps the ad code and container into a default config for loadFeedAd.
        AdSlotConfig config = new AdSlotConfig().setContainer(container);
        config.setAdCode(adCode);
        loadFeedAd(activity, config, adViewCallback);
    }

    /**
     * 加载Feed流广告
     */
    public static void loadFeedAd(Activity activity, AdSlotConfig config, AdShowCallback adViewCallback) {
        final ViewGroup container = config == null ? null : config.getContainer();
        // Returns silently with no callback when the activity is null or finishing, or when there
        // is no config or container.
        if (activity == null || activity.isFinishing() || container == null) {
            return;
        }
        String adCode = config.getAdCode();

        if (TextUtils.isEmpty(adCode)) {
            // An empty ad code falls back to the activity's simple class name, e.g.
            // "MainActivity".
            adCode = activity.getClass().getSimpleName();
        }

        // Requested width is screen width minus 76dp, with height 0.
        final AdRequest adRequest = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(DisplayUtils.getScreenWidth(activity) - DisplayUtils.dipToPx(activity, 76.0F), 0)
                .userId(AdHelper.getMemberId())
                .build();

        AdProvider adLoader;
        // Both keys non-empty select the bidding provider; otherwise the plain provider is used.
        if (!TextUtils.isEmpty(config.getKeyOne()) && !TextUtils.isEmpty(config.getKeyTwo())) {
            adLoader = AdConfigManager.getLoaderFactory().createBiddingProvider(adRequest, activity);
        } else {
            adLoader = AdConfigManager.getLoaderFactory().createProvider(adRequest, activity);
        }

        ObserverHub observer = new ObserverHub(adViewCallback) {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Clicking removes the ad from the container only when the config asks for it.
                if (config.isRemoveOnClick()) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // With backup enabled, every error rewrites both keys to "backup" and reloads with
                // the same config, so the retry always takes the bidding branch at 665.
                if (config.isBackupEnabled()) {
                    config.setFallback(false);
                    config.setBackupCode("backup").setKeyOne("backup");
                    config.setBackupCodeId("backup").setKeyTwo("backup");
                    loadFeedAd(activity, config, adViewCallback);
                }

            }
        };
        if (adLoader == null) {
            // A missing loader goes through the observer so the caller's error callback and the
            // backup retry behave exactly as for a load error.
            observer.onError(404, "AppCompatFeedAdLoader is null");
            return;
        }
        adLoader.loadFeed(container, observer, config.getAdParams());
        // The container's screen-status tracking is reset right after the load starts.
        ScreenStatusReporter.resetView(container);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycleOwner.getLifecycle().removeObserver(this);
                        // The feed loader is destroyed with the activity; this applies only to
                        // ComponentActivity instances.
                        adLoader.destroy();
                    }
                }
            });
        }
    }

    public static void loadFeedToGroup(Activity activity, int viewType, ViewGroup container, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // Zero sizes make loadFeedInternal derive the default width and half-width height.
        loadFeedWithSize(activity, viewType, container, 0, 0, adCode, callback);
    }

    /**
     * 加载feed流广告
     */
    public static void loadFeedSimple(Activity activity, int viewType, ViewGroup container, int height, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // Width 0 selects the default width; a height of 0 or less also falls back to half of that
        // width.
        loadFeedWithSize(activity, viewType, container, 0, height, adCode, callback);
    }


    public static void loadFeedWithFlag(Activity activity, int viewType, ViewGroup container, boolean removeAllViews, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        int width = 0;
        int height = 0;
        // Both sizes 0, so the defaults from loadFeedInternal apply, and removeAllViews controls
        // clearing on click.
        loadFeedInternal(activity, viewType, container, removeAllViews, width, height, adCode, callback);
    }

    public static void loadFeedAdWithIndex(Activity activity, int viewType, ViewGroup container, boolean removeAllViews, int height, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // Only the height is fixed, and the width falls back to the default.
        loadFeedInternal(activity, viewType, container, removeAllViews, 0, height, adCode, callback);
    }

    public static void loadFeedWithSize(Activity activity, int viewType, ViewGroup container, int width, int height, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // Always clears the container when the ad is clicked.
        loadFeedInternal(activity, viewType, container, true, width, height, adCode, callback);
    }

    /**
     * 通用加载广告内容
     */
    public static void loadFeedInternal(Activity activity, int viewType, ViewGroup container, boolean removeAllViews, int width, int height, String adCode, QfqAdLoader.QfqFeedCallback callback) {
        // A null or finishing activity returns silently with no callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int adWidth = width;
        int adHeight = height;

        // Example: a 1080px screen where 76dp is 228px gives width 852 and, with no height given,
        // integer height 852 / 2 = 426.
        if (adWidth <= 0) {
            adWidth = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dipToPx(activity, 76.0F);
        }
        if (adHeight <= 0) {
            adHeight = adWidth / 2;
        }

        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder
                .adCode(adCode)
                .adViewAcceptedSize(adWidth, adHeight)
                .userId(AdHelper.getMemberId())
                .build();
        // A missing express loader reports 404 "no adloader".
        ExpressAd adLoader = AdConfigManager.getLoaderFactory().createExpressAd(adRequest, activity);
        if (adLoader == null) {
            if (callback != null) {
                callback.onAdError(404, "no adloader");
            }
            return;
        }
        // show runs only once the loader signals readiness, so the callbacks below fire
        // asynchronously after this method returns.
        adLoader.whenReady(() -> adLoader.show(new ExpressAd.ExpressListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onAdError(code, message);
                }
            }

            @Override
            public void onAdClicked() {
                if (removeAllViews) {
                    container.removeAllViews();
                }
                if (callback instanceof FeedCallbackExt) {
                    ((FeedCallbackExt) callback).onFeedClick();
                }
            }

            @Override
            public <T> void onRenderSuccess(T entry) {
                // A hidden container is made visible before rendering so the ad can be seen.
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }
                // The rendered entry is cast to GMNativeAd, so this path requires the loader to
                // deliver that type.
                NativeAdRenderer.render(activity, viewType, container, (GMNativeAd) entry);
                if (callback != null) {
                    callback.onAdShow();
                }
            }
        }));
        // The reset runs right after scheduling, before the deferred show above.
        ScreenStatusReporter.resetView(container);
    }

    /**
     * 加载全屏视频
     */
    public static void loadFullScreenVideo(Activity activity, String adCode, ResponseCallback callback) {
        // Default config: only the ad code is set, so orientation comes from AdSlotConfig's
        // default isVertical().
        final AdSlotConfig slotConfig = new AdSlotConfig().setAdCode(adCode);
        loadFullScreenVideoInternal(activity, slotConfig, callback);
    }

    public static void loadFullScreenVideoInternal(Activity activity, AdSlotConfig config, ResponseCallback callback) {
        // A null activity or a null config both log the same message and report (false, null).
        if (activity == null || config == null) {
            Log.e(TAG, "activity is null");
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        String adCode = config.getAdCode();

        final AdRequest adRequest = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .orientation(config.isVertical() ? AdRequest.VIDEO_ORIENTATION_VERTICAL : AdRequest.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        FullScreenAd videoAd;
        // Both keys non-empty select the keyed factory method; the keys themselves are not passed
        // to the factory here.
        if (!TextUtils.isEmpty(config.getKeyOne()) && !TextUtils.isEmpty(config.getKeyTwo())) {
            videoAd = AdConfigManager.getLoaderFactory().createFullScreenAdWithKeys(adRequest, activity);
        } else {
            videoAd = AdConfigManager.getLoaderFactory().createFullScreenAd(adRequest, activity);
        }

        if (videoAd == null) {
            Log.e(TAG, "无法获取QfqFullScreenAdLoader");
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        videoAd.show(new FullScreenListener() {
            @Override
            public void onAdComplete(String adResp) {
                super.onAdComplete(adResp);
                if (callback != null) {
                    // Completion reports (true, adResp) with the loader's response string.
                    callback.onResponse(true, adResp);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null && callback instanceof SkipCallback) {
                    ((SkipCallback) callback).onSkip();
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                // With backup enabled, every error rewrites both keys to "backup" and reloads with
                // the same config, which then takes the keyed branch at 829; otherwise the caller
                // gets (false, null).
                if (config.isBackupEnabled()) {
                    config.setFallback(false);
                    config.setBackupCode("backup").setKeyOne("backup");
                    config.setBackupCodeId("backup").setKeyTwo("backup");
                    loadFullScreenVideoInternal(activity, config, callback);
                } else if (callback != null) {
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onAdShow(String response) {
                super.onAdShow(response);
                if (callback != null) {
                    // As in the rewarded path, VideoShowListener wins over JsonUtils when a
                    // callback implements both.
                    if (callback instanceof VideoShowListener) {
                        ((VideoShowListener) callback).onVideoShow();
                    } else if (callback instanceof JsonUtils) {
                        ((JsonUtils) callback).handleData(response);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
            }
        });
    }

    /**
     * Returns the live static map itself, so changes made by a caller alter the cached pop-window
     * handles.
     */
    public static Map getDialogHandlers() {
        return dialogHandlers;
    }

    /**
     * Returns the live pending-callback map; removing an entry here stops that dialog's result
     * from being delivered.
     */
    public static Map getDialogCallbacks() {
        return callbackHandlers;
    }

    /**
     * Returns the live map of classes with a registered destroy observer; removing an entry lets a
     * second observer be added for that class.
     */
    public static Map getPendingKeys() {
        return pendingKeys;
    }

    public static String getTag() {
        return TAG;
    }
}
