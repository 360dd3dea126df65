/*
 * Connects the app's ad service interface to ad loaders from AdConfigManager's factory and from
 * AdLoaderManager, turning each loader's callback events into calls on the caller's listeners.
 * Most entry methods follow one path. They reject an invalid activity or a missing container, then
 * build an AdRequest from the slot's label, size and member id. Next they pick a loader by whether
 * the slot has both a slot name and a description, and start it with an anonymous callback. Some
 * error callbacks retry by rewriting the slot's name and description and calling the same method
 * again, which then takes the other loader branch. The only mutable shared state is a map of
 * banner loaders reused across loadFeedAd calls and cleared through lifecycle observers.
 */
package ads.bridge.loader;

import android.app.Activity;
import android.content.Context;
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
import ad.config.model.AdCacheInfo;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.app.sdk.splash.SplashManager;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.DisplayUtils;
import app.util.ScreenStatusReporter;

import app.reward.AdSlotParams;
import app.reward.RewardDialogInfo;

import callback.Logger;

import app.popupwindow.AdHelper;

import ads.video.BaseVideoAdAdapter;
import ads.video.VideoAdCallbackAdapter;

import app.services.AdService;
import app.services.AdServiceKt;
import app.services.ServiceManager;

import adcallback.AdListeners;
import adcallback.RewardListener;

import adapi.AdConfigManager;
import adapi.FullScreenAd;
import adapi.AdController;
import adapi.RewardAd;
import adapi.BannerAdCallback;
import adapi.ExpressAd;
import adapi.InterstitialAd;
import adloader.AdListener;
import adapi.AdProvider;
import adloader.AdLoader;

import adcallback.NativeAdRenderer;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * Every method here returns void except getName and getVersion. Where a method takes a listener,
 * its outcome arrives only through that listener, and that includes the early rejections.
 */
public class AdBridgeProvider implements AdService {

    // 日志标签
    private final String className;

    // Banner广告加载器映射表
    private Map<String, BannerAdCallback> bannerLoaders;

    public AdBridgeProvider() {
        className = this.getClass().getSimpleName();
        bannerLoaders = new HashMap<>();
    }

    /**
     * 绑定广告
     */
    private void bindNativeAd(ExpressAd expressAd, ViewGroup exFeedAdContainer, Activity activity,
                              AdSlotParams slot, AdListeners.InterstitialListener callback) {
        // Requests the express ad and wires its three events to the container and the interstitial
        // listener. loadInterstitialAd calls this only once the loader reports its config ready.
        expressAd.requestAd(new ExpressAd.ExpressAdCallback() {
            @Override
            public <T> void onAdReady(T data) {
                //展示广告
                if (exFeedAdContainer.getVisibility() != View.VISIBLE) {
                    exFeedAdContainer.setVisibility(View.VISIBLE);
                }

                // The ready payload must be a GMNativeAd. Any other type throws ClassCastException
                // here, before anything is rendered or reported.
                GMNativeAd ad = (GMNativeAd) data;

                // 绑定信息流广告
                NativeAdRenderer.render(activity, slot.getRadius(), exFeedAdContainer, ad);

                // 触发广告展示回调
                if (callback != null) {
                    // Reported only after rendering, carrying the ad's interaction type and action
                    // text.
                    callback.onAdShow(ad.getInteractionType(), ad.getActionText());
                }
            }

            @Override
            public void onAdClicked() {
                // 点击后清空容器
                if (slot.isCancelable()) {
                    exFeedAdContainer.removeAllViews();
                }

                // 触发点击回调
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    /**
     * True for a null, finishing or destroyed activity. Only loadRewardVideo uses it, because that
     * method receives a bare Activity instead of a slot.
     */
    private boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 加载插屏类广告
     *
     * @param slot     广告参数槽位
     * @param callback 插屏广告回调
     */
    @Override
    public void bindBannerAd(AdSlotParams slot, AdListeners.ClickListener callback) {
        // An invalid activity reports error 404 followed by onClose(false). This is the same pair
        // the loader's own error path sends, so listeners see one shape of failure.
        if (slot.isActivityInvalid()) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed");
                callback.onClose(false);
            }
            return;
        }

        // Loading and showing are delegated to AdLoaderManager with the slot's layout type, label
        // and interactive flag. A dismissal maps to onClose(true), and an error maps to onError
        // followed by onClose(false).
        AdLoaderManager.loadInteractionInternal(slot.getActivity(), slot.getLayoutType(), slot.getLabel(), slot.isInteractive(), new AdListener.AdCallback() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onClose(true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                    callback.onClose(false);
                }
            }
        });
    }

    /**
     * 加载原生信息流广告（Feed）
     *
     * @param slot     广告参数槽位
     * @param callback 原生广告回调
     */
    @Override
    public void loadInterstitialAd(AdSlotParams slot, AdListeners.InterstitialListener callback) {
        // 获取参数
        Activity activity = slot.getActivity();
        ViewGroup container = slot.getContainer();

        // 判断activity
        if (slot.isActivityInvalid() || container == null) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }

            return;
        }

        // 设置加载适配器参数
        int width = slot.getWidth();
        // A non-positive width falls back to the screen width minus 76 dp. For example, a 1080 px
        // screen on which 76 dp is 228 px gives a width of 852.
        if (width <= 0) {
            width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dipToPx(activity, 76.0F);
        }

        int height = slot.getHeight();
        // A non-positive height becomes half the width, so the 852 px example requests 852 by 426.
        if (height <= 0) {
            height = width / 2;
        }

        String defaultAdLabel = slot.getLabel();
        // An empty or null label is replaced by the activity's simple class name, for example
        // MainActivity, so the request still carries an ad code.
        if (TextUtils.isEmpty(defaultAdLabel)) {
            defaultAdLabel = activity.getClass().getSimpleName();
        }

        AdRequest adRequest = new AdRequest.Builder()
                .adCode(defaultAdLabel)
                .adViewAcceptedSize(width, height)
                .userId(AdHelper.getMemberId())
                .build();

        // 使用适配工厂获取加载器
        ExpressAd expressAd = AdConfigManager.getAdFactory().loadExpressAd(adRequest, activity);
        // A null loader from the factory ends here with onError(404, "no adloader"), before any
        // view work happens.
        if (expressAd == null) {
            if (callback != null) {
                callback.onError(404, "no adloader");
            }

            return;
        }

        // Binding is deferred until the loader reports its config ready. The lambda captures the
        // container, activity, slot and callback for that later call.
        expressAd.whenConfigReady(() -> bindNativeAd(expressAd, container, activity, slot, callback));

        ScreenStatusReporter.resetView(container);
    }

    /**
     * 显示原生信息流广告（Feed）
     *
     * @param slot     广告参数槽位
     * @param callback Feed类广告回调
     */
    @Override
    public void showInterstitialAd(AdSlotParams slot, AdListeners.ShowListener callback) {
        Activity activity = slot.getActivity();

        // 获取模板Feed广告父容器
        ViewGroup container = slot.getContainer();

        // Activity无效或者容器为空，则无需加载
        if (slot.isActivityInvalid() || container == null) {
            // 触发加载错误回调
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }

            return;
        }

        // 设置默认广告代码
        String defaultAdLabel = slot.getLabel();
        if (TextUtils.isEmpty(defaultAdLabel)) {
            defaultAdLabel = activity.getClass().getSimpleName();
        }

        // Here the width is always the screen width minus 76 dp and the slot's own width is
        // ignored. The height of 0 is passed through unchanged.
        int width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dipToPx(activity, 76.0F);
        int height = 0;

        // Loader配置
        AdRequest appCompatFeedAdRequest = new AdRequest.Builder()
                .adCode(defaultAdLabel)
                .adViewAcceptedSize(width, height)
                .userId(AdHelper.getMemberId())
                .build();

        // 使用适配工厂获取加载器
        AdProvider provider;

        // 槽位名和描述都不为空时使用另一种加载器
        if (TextUtils.isEmpty(slot.getSlotName()) || TextUtils.isEmpty(slot.getSlotDesc())) {
            // If either field is empty, loadInterstitialAd is chosen. The error retry below sets
            // both fields to "backup", so the rerun goes through loadPopupAd instead.
            provider = AdConfigManager.getAdFactory().loadInterstitialAd(appCompatFeedAdRequest, activity);

        } else {
            provider = AdConfigManager.getAdFactory().loadPopupAd(appCompatFeedAdRequest, activity);
        }

        // 判断loader
        if (provider == null) {
            // 没有找到对应的AppCompatFeedAdLoader，直接返回错误
            if (callback != null) {
                callback.onError(404, "AppCompatFeedAdLoader is null");
            }

            return;
        }

        // 绑定广告
        AdProvider.AdCallback adCallback = new AdProvider.AdCallback() {
            @Override
            public void onAdShow() {
                // 触发展示回调
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                // 点击后清空容器
                if (slot.isCancelable()) {
                    // As in bindNativeAd, a cancelable slot loses its ad view on click, and this
                    // happens before the listener is told.
                    container.removeAllViews();
                }

                // 触发点击回调
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            // When slot.isLoaded() is true, the error is not forwarded. Instead the slot is
            // renamed to backup and the whole method runs again, rechecking the activity and
            // container and building a new provider. Otherwise the listener gets the original code
            // and message.
            @Override
            public void onError(int errCode, String errMessage) {
                // 判断是否需要回退
                if (slot.isLoaded()) {
                    // 设置回退槽位信息
                    slot.setSlotInfo( "backup","backup");

                    // 使用备用槽位重新加载
                    showInterstitialAd(slot, callback);
                } else {
                    // 不允许回退
                    if (callback != null) {
                        callback.onError(errCode, errMessage);
                    }
                }
            }
        };

        // 绑定并开始加载
        provider.requestAd(container, adCallback, slot.isEnabled());

        trackImpression(slot.getContainer());

        // 页面销毁时释放加载器
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Only ON_DESTROY matters. The observer unregisters itself before destroying
                    // the provider, so each registration fires once. For an activity that is not a
                    // ComponentActivity, no observer is added and this method never destroys the
                    // provider.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // 移除观察者
                        source.getLifecycle().removeObserver(this);

                        // 触发销毁回调
                        provider.destroy();
                    }
                }
            });
        }
    }

    /**
     * The listener is registered with SplashManager before the start call, so a result produced
     * while startSplash runs still reaches it. A null callback skips registration, but the start
     * still happens. onForward maps to onSuccess with the name, app id and key, and onFinish maps
     * to onError with its code.
     */
    @Override
    public void initAdSdk(Context context, String publisherConfig, AdListeners.InitCallback callback) {
        // 初始化回调
        if (callback != null) {
            SplashManager.getInstance().addCallback(new Logger() {
                @Override
                public void onForward(String name, String appId, String key) {
                    callback.onSuccess(name, appId, key);
                }

                @Override
                public void onFinish(int errorCode) {
                    callback.onError(errorCode);
                }
            });
        }

        // 启动SDK启动流程
        SplashManager.startSplash(context, publisherConfig);
    }

    /**
     * 加载全屏视频
     *
     * @param slot     广告参数槽位
     * @param callback 视频回调
     */
    @Override
    public void loadSplashAd(AdSlotParams slot, AdListeners.AdListener callback) {
        // An invalid activity answers onResponse(isIgnoreAdOnDebug(), null). The success flag
        // therefore comes from that debug setting rather than from any ad, so with the setting on,
        // the caller sees success without a video.
        if (slot.isActivityInvalid()) {
            // 触发回调，广告关闭
            if (callback != null) {
                callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
            }

            return;
        }

        // 获取广告加载器
        String defaultAdLabel = slot.getLabel();

        // The label is passed through unchanged. Unlike the feed methods, there is no fallback to
        // the class name, so an empty label goes into the request as it is.
        String defAdPath = defaultAdLabel;
        // The request has a fixed 1080 by 1920 size. A skippable slot asks for vertical
        // orientation, and any other slot asks for horizontal.
        AdRequest request = new AdRequest.Builder()
                .adCode(defAdPath)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .orientation(slot.isSkippable() ? AdRequest.VIDEO_ORIENTATION_VERTICAL : AdRequest.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        // 需要根据不同的类型和名字创建对应的适配实现
        FullScreenAd fullScreenAd;

        // 槽位名和描述都不为空时使用另一种加载器
        if (TextUtils.isEmpty(slot.getSlotName()) || TextUtils.isEmpty(slot.getSlotDesc())) {
            // If either field is empty, loadNativeAd is chosen. The error retry writes "backup"
            // into both fields, so a rerun uses loadNativeFeedAd.
            fullScreenAd = AdConfigManager.getAdFactory().loadNativeAd(request, slot.getActivity());

        } else {
            fullScreenAd = AdConfigManager.getAdFactory().loadNativeFeedAd(request, slot.getActivity());
        }

        // 判断广告
        if (fullScreenAd == null) {
            // 没有找到对应的fullScreenAd
            Log.e(className, "无法获取QfqFullScreenAdLoader");

            // 触发回调，广告关闭
            if (callback != null) {
                callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
            }

            return;
        }

        // 视频回调
        BaseVideoAdAdapter videoCallback = new BaseVideoAdAdapter() {
            @Override
            public void onAdVideoBarClick() {
                // Each override calls the adapter's own handler first and only then forwards to
                // the listener.
                super.onAdVideoBarClick();

                // 触发点击回调
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();

                // 触发跳过回调
                if (callback != null) {
                    callback.onSkipped();
                }
            }

            @Override
            public void onAdClose(String msg) {
                super.onAdClose(msg);

                // 触发广告关闭回调
                if (callback != null) {
                    // A closed video counts as success, and the close message is passed on as the
                    // response text.
                    callback.onResponse(true, msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // When slot.isLoaded() is true, the error is swallowed and loadSplashAd reruns on
                // the backup slot, repeating the activity check and loader lookup. Otherwise the
                // listener gets the debug-dependent flag with a null message.
                super.onError(code, msg);

                // 是否回退
                if (slot.isLoaded()) {
                    // 使用备用槽位重新加载
                    slot.setSlotInfo("backup","backup");

                    loadSplashAd(slot, callback);

                } else {
                    // 不回退，触发广告关闭回调
                    if (callback != null) {
                        callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
                    }
                }
            }

            @Override
            public void onAdShow(String msg) {
                super.onAdShow(msg);

                // 触发失败回调
                if (callback != null) {
                    // The show event's message is passed to onFailed. loadFullscreen relies on
                    // this call to learn that the video appeared.
                    callback.onFailed(msg);
                }
            }
        };

        // 展示广告
        fullScreenAd.loadAd(videoCallback, slot.isEnabled());
    }

    /**
     * 加载并展示Banner广告
     *
     * @param slot     广告参数槽位
     * @param callback Banner广告回调
     */
    @Override
    public void loadFeedAd(AdSlotParams slot, AdListeners.FeedListener callback) {
        // 获取广告父容器
        ViewGroup container = slot.getContainer();

        // Activity无效或者容器为空，则无需加载
        if (slot.isActivityInvalid() || container == null) {
            // 触发加载错误回调
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }

            return;
        }

        // The banner request is as wide as the screen with height 0. Unlike loadInterstitialAd,
        // the label is not defaulted.
        AdRequest adRequest = new AdRequest.Builder()
                .adCode(slot.getLabel())
                .adViewAcceptedSize(DisplayUtils.getScreenWidth(slot.getActivity()), 0)
                .userId(AdHelper.getMemberId())
                .build();

        // BannerAdLoader实例
        BannerAdCallback bannerAdCallback = null;

        // 是否新建的加载器，新建的需要绑定生命周期
        boolean isNewOne = true;

        // Each shown slot reuses one loader. On a hit, destroy is called on the cached loader, and
        // the same instance is shown again without adding a new observer. On a miss, a loader is
        // created and cached, and it gets an observer. Keys come from hashCode, so slots with
        // equal hash codes share a loader.
        if (slot.isShown()) {
            // 以槽位的hashCode作为key
            String key = String.valueOf(slot.hashCode());

            // 在集合中已经存在
            if (bannerLoaders.containsKey(key)) {
                // 获取实例
                bannerAdCallback = bannerLoaders.get(key);

                // 释放原先的
                bannerAdCallback.destroy();

                isNewOne = false;

            } else {
                // 创建新的实例
                bannerAdCallback = AdConfigManager.getAdFactory().loadIconAd(adRequest, slot.getActivity());

                // 不为空即添加到映射表
                if (bannerAdCallback != null) {
                    bannerLoaders.put(key, bannerAdCallback);
                }

                isNewOne = true;
            }

        } else {
            // 直接创建新的
            bannerAdCallback = AdConfigManager.getAdFactory().loadIconAd(adRequest, slot.getActivity());
        }

        // 判断loader
        if (bannerAdCallback == null) {
            // 没有找到对应的appCompatBannerAdLoader，直接返回错误
            if (callback != null) {
                callback.onError(404, "AppCompatBannerAdLoader is null");
            }

            return;
        }

        // A separate final copy is needed because bannerAdCallback is reassigned above, and the
        // anonymous observer can only capture a final variable.
        BannerAdCallback finalBannerAdLoader = bannerAdCallback;

        // 展示到容器
        bannerAdCallback.showBanner(slot.getContainer(), new BannerAdCallback.BannerListener() {
            @Override
            public void onAdShow() {
                // 触发广告显示回调
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                // 触发广告点击回调
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onClose() {
                // 触发广告关闭回调
                if (callback != null) {
                    callback.onClosed();
                }

                // 清空容器
                if (slot.isPinned()) {
                    // Views are removed on close only for pinned slots, and only after the
                    // listener has been told.
                    container.removeAllViews();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(errorCode, msg);
                }
            }
        });

        // 绑定Activity的生命周期
        if (isNewOne && slot.getActivity() instanceof ComponentActivity) {
            ((ComponentActivity) slot.getActivity()).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // On destroy the observer unregisters itself and releases the loader. It then
                    // removes one map entry whose value is that loader, since values().remove
                    // deletes a single match. Removal goes by value because the key is not
                    // captured.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // 移除观察者
                        source.getLifecycle().removeObserver(this);

                        // 销毁释放
                        if (finalBannerAdLoader != null) {
                            finalBannerAdLoader.destroy();
                        }

                        // 从映射表中移除
                        bannerLoaders.values().remove(finalBannerAdLoader);
                    }
                }
            });
        }

        trackImpression(slot.getContainer());
    }

    /**
     * 加载弹窗广告
     *
     * @param activity   当前页面
     * @param appId      应用ID
     * @param rewardInfo 奖励相关参数
     * @param resultInfo 返回的结果信息
     */
    @Override
    public void loadRewardVideo(Activity activity, String appId, RewardDialogInfo rewardInfo, RewardListener resultInfo) {
        // An invalid activity gets an empty result string through the same callback a finished
        // popup uses. There is no separate error path.
        if (isActivityInvalid(activity)) {
            if (resultInfo != null) {
                resultInfo.onResult("");
            }

            return;
        }

        // rewardInfo must be non-null, because its reward type and toString() text are read here.
        // The popup's result string is relayed unchanged.
        AdLoaderManager.loadPopWindowInternal(activity, appId, rewardInfo.getRewardType(), rewardInfo.toString(), s -> {
            // 回调
            if (resultInfo != null) {
                resultInfo.onResult(s);
            }
        });
    }

    /**
     * 加载激励视频
     *
     * @param slot     广告参数槽位
     * @param callback 视频回调
     */
    @Override
    public void showFeedAd(AdSlotParams slot, AdListeners.AdListener callback) {
        // The invalid-activity answer is the same as in loadSplashAd: onResponse with the debug
        // setting as the success flag and a null message.
        if (slot.isActivityInvalid()) {
            // 触发广告关闭回调
            if (callback != null) {
                callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
            }

            return;
        }

        // 加载激励视频
        String defaultAdLabel = slot.getLabel();

        String defAdPath = defaultAdLabel;
        // Builds the same 1080 by 1920 request as loadSplashAd, with the orientation taken from
        // isSkippable() and the label left undefaulted.
        AdRequest request = new AdRequest.Builder()
                .adCode(defAdPath)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .orientation(slot.isSkippable() ? AdRequest.VIDEO_ORIENTATION_VERTICAL : AdRequest.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        // 激励视频
        RewardAd rewardVideoAd;

        // 槽位名和描述都不为空时使用槽位名和描述创建加载器
        if (TextUtils.isEmpty(slot.getSlotName()) || TextUtils.isEmpty(slot.getSlotDesc())) {
            // If either field is empty, the factory's default reward loader is used. If both are
            // set, the factory's loadSplashAd receives the name and description, which the error
            // retry below fills from msg1 and msg2.
            rewardVideoAd = AdConfigManager.getAdFactory().loadCsjAd(request, slot.getActivity());

        } else {
            rewardVideoAd = AdConfigManager.getAdFactory().loadSplashAd(request, slot.getSlotName(), slot.getSlotDesc(), slot.getActivity());
        }

        // 判断广告
        if (rewardVideoAd == null) {
            if (callback != null) {
                callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
            }

            return;
        }

        // 视频回调
        VideoAdCallbackAdapter videoCallback = new VideoAdCallbackAdapter() {
            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();

                // 触发跳过回调
                if (callback != null) {
                    callback.onSkipped();
                }
            }

            @Override
            public void onAdClose(String msg) {
                super.onAdClose(msg);

                // 触发广告关闭回调
                if (callback != null) {
                    callback.onResponse(true, msg);
                }
            }

            @Override
            public void onDownloadFailed(int code, String msg) {
                super.onDownloadFailed(code, msg);

                // 触发广告关闭回调
                if (callback != null) {
                    // A failed download ends the flow like a load failure, with the
                    // debug-dependent flag and no message.
                    callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
                }
            }

            @Override
            public void onAdShow(String msg) {
                super.onAdShow(msg);

                // 触发失败回调
                if (callback != null) {
                    // As in loadSplashAd, the show event's message is delivered through onFailed.
                    callback.onFailed(msg);
                }
            }

            // The load error is the retry point. When isLoaded() is true and the failed and backup
            // channels (msg1, msg2) are both non-empty, they become the new slot name and
            // description. The rerun then goes through the backup reward loader with them.
            @Override
            public void onError(int rewardVerify, String msg, String msg1, String msg2) {
                super.onError(rewardVerify, msg, msg1, msg2);

                // 判断是否回退
                if (slot.isLoaded() && !TextUtils.isEmpty(msg1) && !TextUtils.isEmpty(msg2)) {
                    // 使用返回的槽位信息重新加载
                    slot.setSlotInfo(msg1, msg2);

                    showFeedAd(slot, callback);

                } else {
                    // 不回退，通知广告关闭
                    if (callback != null) {
                        // Reached when retry is off or either returned channel is empty. The
                        // listener gets the debug-dependent flag and a null message.
                        callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
                    }
                }
            }
        };

        // 展示广告
        rewardVideoAd.loadAd(videoCallback, slot.isEnabled());
    }

    /**
     * 加载Pod广告
     *
     * @param slot 广告参数槽位
     */
    @Override
    public void destroyAd(AdSlotParams slot) {
        // Returns silently on an invalid activity. Otherwise it asks AdLoaderManager to show a
        // popup for the label with the rewarded flag. No listener is involved, so the caller
        // receives no outcome.
        if (slot.isActivityInvalid()) {
            return;
        }

        AdLoaderManager.showPopWindow(slot.getActivity(), slot.getLabel(), slot.isRewarded());
    }

    /**
     * 根据槽位类型选择视频广告的加载方式
     *
     * @param slot     广告参数槽位
     * @param callback 视频回调
     */
    @Override
    public void loadNativeAd(AdSlotParams slot, AdListeners.AdListener callback) {
        // isReady() is checked first and routes to the mix loader. Otherwise isClickable() selects
        // loadSplashAd, and any other slot goes to showFeedAd. All three paths answer through the
        // same AdListener.
        if (slot.isReady()) {
            showNativeAd(slot,callback);

        } else {
            if (slot.isClickable()) {
                loadSplashAd(slot, callback);

            } else {
                showFeedAd(slot, callback);
            }
        }
    }

    /**
     * 加载Mix视频广告
     *
     * @param slot     广告参数槽位
     * @param callback 视频回调
     */
    @Override
    public void showNativeAd(AdSlotParams slot, AdListeners.AdListener callback) {
        // The mix loader is created and started with its listener here. The caller's callback only
        // hears from it through that listener.
        if (slot.isActivityInvalid()) {
            if (callback != null) {
                callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
            }

            return;
        }

        // 创建MixAdLoader
        AdController loader = AdConfigManager.getAdFactory().createAdWrapper(slot.getActivity(), slot.getLabel(), slot.getSlotId());
        // A null wrapper from the factory is logged and answered the same way as an invalid
        // activity.
        if (loader == null) {
            Log.e(className, "无法获取MixAdLoader");
            if (callback != null) {
                callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
            }

            return;
        }

        // 设置回调
        loader.loadAd(new AdController.Callback() {
            @Override
            public void onClick() {
                // 触发点击回调
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkippedVideo() {
                // 触发跳过回调
                if (callback != null) {
                    callback.onSkipped();
                }
            }

            @Override
            public void onLoaded(AdCacheInfo info) {
                // 触发关闭回调
                if (callback != null) {
                    // Load completion is reported as success, with info.getRealShowAdCodeId() as
                    // the message. info must be non-null here, since it is dereferenced.
                    callback.onResponse(true, info.getRealShowAdCodeId());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // 触发广告关闭回调
                if (callback != null) {
                    // An error here reports false no matter what isIgnoreAdOnDebug() returns. The
                    // other video paths use the debug flag instead.
                    callback.onResponse(false, null);
                }
            }

            @Override
            public void onShow(String msg) {
                // 触发失败回调
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }
        });
    }

    /**
     * 加载CPU内容广告
     *
     * @param slot     广告参数槽位
     * @param callback Feed类广告回调
     */
    @Override
    public void showRewardVideo(AdSlotParams slot, AdListeners.ShowListener callback) {
        // 获取广告父容器
        ViewGroup container = slot.getContainer();

        // Activity无效或者容器为空，则无需加载
        if (slot.isActivityInvalid() || container == null) {
            // 触发加载错误回调
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }

            return;
        }

        // The container, page key and timeout are handed to AdLoaderManager.loadCpuAd. This
        // callback only has error and show events, so the listener never hears a click from this
        // method.
        AdLoaderManager.loadCpuAd(slot.getActivity(), container, slot.getPageKey(), slot.getTimeout(), new QfqAdLoader.QfqCpuAdCallback() {
            @Override
            public void onAdError(int errCode, String message) {
                // 触发错误回调
                if (callback != null) {
                    callback.onError(errCode, message);
                }
            }

            @Override
            public void onAdShow() {
                // 触发展示回调
                if (callback != null) {
                    callback.onAdShow();
                }
            }
        });

        trackImpression(slot.getContainer());
    }

    /**
     * 加载全屏插屏广告
     *
     * @param slot     广告参数槽位
     * @param callback 插屏广告回调
     */
    @Override
    public void reportClick(AdSlotParams slot, AdListeners.ClickListener callback) {
        // Every failure path in this method reports onError followed by onClose(false).
        // loadInteraction depends on that order and on the false flag to avoid a second notice.
        if (slot.isActivityInvalid()) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed");
                callback.onClose(false);
            }
            return;
        }

        // 获取广告Label
        String label = slot.getLabel();

        // 封装请求对象
        AdRequest request = new AdRequest.Builder()
                .adCode(label)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .build();

        // 获取广告加载器
        InterstitialAd loader = AdConfigManager.getAdFactory().loadFullScreenAd(request, slot.getActivity());
        // A null loader from loadFullScreenAd ends with the same error-then-close pair.
        if (loader == null) {
            if (callback != null) {
                callback.onError(404, "InteractionFullAdLoader is null");
                callback.onClose(false);
            }

            return;
        }

        // 展示全屏插屏广告
        loader.showAdInView(slot.getContainer(), new InterstitialAd.Listener() {
            @Override
            public void onAdShow() {
                // 触发回调
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                // 触发回调
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onDismiss() {
                // 触发回调
                if (callback != null) {
                    // A dismissal is the only path in this method that closes with true.
                    callback.onClose(true);
                }
            }

            @Override
            public void onError(int code, String msg, String pAppId, String pSlotId) {
                // 触发回调
                if (callback != null) {
                    // The two extra id strings of the error are dropped. Only the code and message
                    // reach the listener.
                    callback.onError(code, msg);
                    callback.onClose(false);
                }
            }
        });
    }

    /**
     * 通过对话框加载视频广告
     *
     * @param slot     广告参数槽位
     * @param callback 视频回调
     */
    @Override
    public void loadDrawAd(AdSlotParams slot, AdListeners.AdListener callback) {
        if (slot.isActivityInvalid()) {
            // 触发广告关闭回调
            if (callback != null) {
                callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
            }

            return;
        }

        // 组装对话框参数
        int adType = slot.getMode();
        // Builds the dialog parameters as JSON. adConfig always holds time 3, the value of
        // resolveOrientation() and the label.
        JSONObject paramsJsonObject = new JSONObject();
        JSONObject adConfig = new JSONObject();
        try {
            adConfig.put("time", 3);
            adConfig.put("adType", slot.resolveOrientation());
            adConfig.put("adCode", slot.getLabel());
            paramsJsonObject.put("adConfig", adConfig);

            // Mode 1 adds a textInfo object built from the title, index and subtitle. Mode 2 adds
            // text1 and text2 from the button text and image URL. Any other mode adds neither.
            if (adType == 1) {
                JSONObject textInfo = new JSONObject();
                textInfo.put("preDesc", slot.getTitle());
                textInfo.put("number", slot.getIndex());
                textInfo.put("unit", slot.getSubtitle());
                paramsJsonObject.put("textInfo", textInfo);

            } else if (adType == 2) {
                paramsJsonObject.put("text1", slot.getButtonText());
                paramsJsonObject.put("text2", slot.getImageUrl());
            }

            // 金币数及折算金额（10000金币折合1元）
            JSONObject accountInfo = new JSONObject();
            int coinCount = ServiceManager.getLifecycleService().getCoinCount();
            // Locale.ENGLISH fixes the dot as the decimal separator. For example, 23456 coins
            // gives 2.3456, which formats as "23456≈2.3元".
            String coinTip = String.format(Locale.ENGLISH, "%d≈%.1f元", coinCount, coinCount / 10000f);

            accountInfo.put("accountDesc", coinTip);
            paramsJsonObject.put("accountInfo", accountInfo);

        } catch (JSONException e) {
            // 捕获并处理可能出现的JSON异常
            e.printStackTrace();
        }

        AdLoader loader;

        // If a put throws, the catch only prints the stack trace, and the dialog still loads with
        // whatever JSON was built so far. AdHelper supplies the dialog loader, and both listener
        // callbacks dismiss it before answering.
        loader = AdHelper.createCallback();

        // 显示对话框
        loader.load(slot.getActivity(), adType, paramsJsonObject.toString(), new AdLoader.Listener() {
            @Override
            public void onDialogError(String msg) {
                // 关闭对话框
                loader.dismiss();

                // 触发广告关闭回调
                if (callback != null) {
                    // A dialog error answers with the debug-dependent flag and no message, while a
                    // normal close answers true.
                    callback.onResponse(ServiceManager.getInstance().isIgnoreAdOnDebug(), null);
                }
            }

            @Override
            public void onDialogClose() {
                // 关闭对话框
                loader.dismiss();

                // 触发广告关闭回调
                if (callback != null) {
                    callback.onResponse(true, null);
                }

            }
        });
    }

    /**
     * Loads and shows the full-screen interstitial of the slot (as reportClick) for a listener of
     * the interstitial kind: shown, clicked, then closed or failed (once).
     */
    @Override
    public void loadInteraction(AdSlotParams slot, AdListeners.InterstitialListener listener) {
        reportClick(slot, new AdListeners.ClickListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    // A shown ad first delivers the container through onLoaded. onShow follows
                    // only when the listener is also a ShowListener.
                    listener.onLoaded(slot.getContainer());
                    if (listener instanceof AdListeners.ShowListener) {
                        ((AdListeners.ShowListener) listener).onShow();
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    // Only the message reaches the listener; the numeric code is dropped.
                    listener.onError(message);
                }
            }

            @Override
            public void onClose(boolean shown) {
                // A failure already reached the listener through onError.
                if (shown && listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    /**
     * Loads and shows the full-screen video of the slot (as loadSplashAd): watched → onClose,
     * otherwise onError with the reason.
     */
    @Override
    public void loadFullscreen(AdSlotParams slot, AdListeners.ShowListener listener) {
        loadSplashAd(slot, new AdListeners.AdListener() {
            @Override
            public void onFailed(String ecpm) {
                // loadSplashAd signals that the video appeared through onFailed, so this maps to
                // onShow. The ecpm argument is ignored.
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onResponse(boolean success, String message) {
                if (listener == null) {
                    return;
                }
                // The success flag is whatever loadSplashAd passes. That is true for a closed
                // video, but it is also the isIgnoreAdOnDebug() value on its early failures. With
                // that setting on, an unloaded video therefore reaches onClose.
                if (success) {
                    listener.onClose();
                } else {
                    // Every failure path of loadSplashAd passes a null message, so those failures
                    // arrive as the fixed text "no full-screen video".
                    listener.onError(message != null ? message : "no full-screen video");
                }
            }
        });
    }

    @Override
    public String getName() {
        // The name comes from AdServiceKt.getServiceName applied to this instance.
        return AdServiceKt.getServiceName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void trackImpression(View view) {}
}
