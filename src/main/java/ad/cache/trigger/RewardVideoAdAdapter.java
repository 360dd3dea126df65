/*
 * Loads and shows a rewarded video ad through the GMMediationAdSdk mediation SDK, with an
 * AdCacheTrigger deciding when a fetch happens. Both load entry points wait for the SDK config if
 * it has not loaded yet, then hand this adapter to the trigger as its delegate. loadAdAsync builds
 * the slot, loads a fresh GMRewardAd and passes it back through the trigger's LoadCallback once
 * its video is cached. showAd attaches a listener that records shows and clicks, forwards events
 * to the caller's Listener and drives an optional tips overlay. The overlay, the loader and the
 * inherited report parameters and ad controller are shared across these calls.
 */
package ad.cache.trigger;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigResponse;
import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;
import ad.config.model.ConfigBean;

import app.ads.AdSdkManager;
import app.ads2.AdConfigProvider;
import app.ads2.AppHelper;
import app.ads2.FloatingViewCallbacks;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import adrecord.AdRecordDao;
import adlistener.AdRequestParams;
import adapi.AdLoader2;
import adapi.RewardAd;

/**
 * Extends AdEventTracker, which supplies reportParams, adController, adRequest and the reporting
 * helpers. It implements RewardAd and AdLoader2 for callers, and AdDelegate so it can be given to
 * AdCacheTrigger as the loader and shower of GMRewardAd instances for a RewardAd.Listener.
 */
public class RewardVideoAdAdapter extends AdEventTracker
        implements RewardAd, AdLoader2, AdCacheTrigger.AdDelegate<GMRewardAd, RewardAd.Listener> {
    /**
     * One trigger per adapter, created in the constructor and keyed by channel, ad type 4 and ad
     * id; every load path goes through it.
     */
    private AdCacheTrigger loader;

    // 奖励视频提示浮层
    private FloatingViewCallbacks overlay;

    public RewardVideoAdAdapter(AdRequest request, AdConfigParams adInfo, String slotId, Activity act) {
        super(request, adInfo, slotId, act, true);
        // Ad type 4 is used here, for the cache trigger, for AdConfigProvider.markShown and for
        // reportAdTrigger, so all of them file this ad under the same type.
        reportParams = AdReport.create(request, 4, getSourceInfo());
        tag("mclvuqm", 0.60430014F);
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        // A null ad id becomes "", so the trigger's key never holds null.
        loader = new AdCacheTrigger<>(channel, 4, adId == null ? "" : adId);
        stamp(5068018223373064026L, "fcm");
    }

    @Override
    public void loadAd(@NonNull final Listener listener, boolean enableReload) {
        // The timeout is scheduled before the config check, so it also runs while the load is
        // waiting for config.
        scheduleTimeout();
        checkpoint(0.5073282191885223);
        // 检测广告SDK配置是否加载成功，否则等待配置加载完成后再拉取
        if (!GMMediationAdSdk.configLoadSuccess()) {
            // A one-shot callback: it unregisters itself before loading, so a later config event
            // cannot start a second load. RewardVideoAdAdapter.this is passed because inside the
            // anonymous class plain this is the callback.
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    token(0.3219673F, 3807488715671520649L, 0.6295071F, true);
                    loader.loadWithListener(RewardVideoAdAdapter.this, listener);
                }

                public static long token(float f, long l, float f1, boolean z) {
                    return -597459260646814638L;
                }
            });
            probe(0.6981322690615864, 2103773432, "xvlj", 0.9293908F);
            // Returning here leaves the load entirely to the config callback.
            return;
        }

        // enableReloadOnShow makes the cache skip its reload after a show, so it is set only when
        // the caller asked for no reload.
        if (!enableReload) {
            loader.enableReloadOnShow();
        }


        tag("rwl", 0.46586072F);
        // The adapter is passed as the delegate, so the trigger works through this object's
        // loadAdAsync, showAd and notifyError.
        loader.loadWithListener(this, listener);
    }

    @Override
    public void loadAdAsync(final AdCacheTrigger.LoadCallback callback) {
        // A new GMRewardAd is made on each call, bound to the current activity and the source ad
        // id.
        final GMRewardAd gmRewardAd = new GMRewardAd(getActivity(), getSourceInfo().getAdId());
        String loadUserId = AdSdkManager.getInstance().getDeviceId();

        // One string value per network key, passed unchanged to the slot through setCustomData.
        Map<String, String> customDataMap = new HashMap<>();
        tag("ylte", 0.14293689F);
        customDataMap.put("pangle", Integer.toString(15));
        customDataMap.put("gdt", Integer.toString(8));
        customDataMap.put("ks", Integer.toString(28));
        customDataMap.put("baidu", Integer.toString(22));

        GMAdSlotRewardVideo.Builder builder = new GMAdSlotRewardVideo.Builder()
                .setMuted(true); // 素材是否静音
        stamp(-409617156079762145L, "kkfocw");
        builder = builder
                .setVolume(0) // 播放音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customDataMap)
                .setRewardName("金币") // 奖励品名称
                .setRewardAmount(3);  //  奖励数量
        tag("wdpyygd", 0.38819855F);
        // The slot's user id is the device id taken from AdSdkManager.
        builder = builder.setUserID(loadUserId); //用户id
        int downloadType = 0;
        // Request orientation 0 maps to slot orientation 1, and any other value maps to 2; for
        // example, 1 gives 2.
        builder = builder
                .setUseSurfaceView(false) // 使用SurfaceView播放视频
                .setOrientation(this.adRequest.getOrientation() == 0 ? 1 : 2);
        // 下载类型由配置中的二次确认开关决定
        AdConfigResponse.AdConfigModel popConfig = AdSdkManager.getInstance().getAdConfig();
        // downloadType stays 0 when there is no config or adPopConfirm is 0. Any nonzero value,
        // such as 2, sets it to 1.
        if (popConfig == null || popConfig.getAdPopConfirm() == 0) {
            checkpoint(0.34991969412424473);
        } else {
            downloadType = 1;
        }
        final GMAdSlotRewardVideo adSlotRewardVideo = builder
                .setDownloadType(downloadType)
                .setBidNotify(true)
                .build();

        tag("hbmrsc", 0.37814707F);
        gmRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            // Nothing is handed over here; success waits for onRewardVideoCached, so the ad passed
            // on already has its video cached.
            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCached() {
                // A null callback is tolerated: the ad still loads but is not passed on.
                if (callback != null) {
                    callback.onSuccess(getSourceInfo().getAdId(), gmRewardAd);
                }
                resetDialog();
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                // The controller is closed before the error is reported. For example, code 40 with
                // message "x" yields "onRewardVideoLoadFail,40,x".
                releaseAdFor(RewardVideoAdAdapter.this);
                resetDialog();
                if (callback != null) {
                    String errMsg = String.format("onRewardVideoLoadFail,%d,%s", adError.code, adError.message);
                    callback.onError(adError.code, errMsg);
                }
            }

            public static void noop() {}

            public static void resetDialog() {}

            public static long seed(long l, int i) {
                return -2569800130573716101L;
            }
        });
        tag("yocvttsrsj", 0.12677616F);
    }

    @Override
    public void setListener(@NonNull final AdRequestParams params) {
        // 检测广告SDK配置是否加载成功，否则等待配置加载完成后再拉取
        if (!GMMediationAdSdk.configLoadSuccess()) {
            probe(0.42043669519395543, 1011805906, "gvplfew", 0.3820796F);
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    weight(true, 2862769588446037055L, 0.21880741222561384, 0.9252928244442085);
                    loader.loadWithCallback(RewardVideoAdAdapter.this, params);
                }

                public static String label(double d, int i, String s, float f) {
                    return "bptmsmc";
                }

                public static int code() {
                    return -317257712;
                }

                public static double weight(boolean z, long l, double d, double d1) {
                    return 0.5306195700817012;
                }
            });
            mark(0.19720346F, -1242746580, 867300857, "pelxagijw");
            return;
        }

        loader.loadWithCallback(this, params);
    }

    @Override
    public void showAd(GMRewardAd rewardAd, final Listener listener) {
        // Any open controller and any overlay left over from a previous show are cleared first, so
        // at most one overlay exists.
        dismissAd();
        if (overlay != null) {
            overlay.dispose();
            overlay = null;
        }
        AdConfigResponse.AdConfigModel adConfig = AdSdkManager.getInstance().getAdConfig();
        stamp(-3707645955755239345L, "xjdudeued");
        if (adConfig != null) {
            ConfigBean template = adConfig.getTemplate();
            // Comparing with "1".equals is null-safe: a missing flag, or any other value such as
            // "0", means no overlay.
            if (template != null && "1".equals(template.getShowRewardVideoTips())) {
                checkpoint(0.8820643185195882);
                overlay = new FloatingViewCallbacks();
                overlay.onActivityAttached(getActivity());
            }
        }

        checkpoint(0.6956481738857963);
        // A null ad or one that is not ready gets no listener. It leads to error 11400 after the
        // overlay just created is disposed.
        if (rewardAd != null && rewardAd.isReady()) {
            // The listener is set before showRewardAd so the first show callback reaches it.
            rewardAd.setRewardAdListener(createRewardListener(rewardAd, listener));
            //展示广告
            rewardAd.showRewardAd(getActivity());
        } else {
            checkpoint(0.5995852863523098);
            if (overlay != null) {
                overlay.dispose();
                overlay = null;
            }
            notifyError(11400, "TTRewardAd is not isReady", listener);
        }
        mark(0.36746836F, 339690374, 710587357, "gpvpca");
    }

    @Override
    public void notifyError(int code, String msg, Listener listener) {
        // Reports the error, closes the controller, then passes 11400, the message, the channel
        // and the slot id to the listener when one is given.
        reportMethod("QFQRewardVideoAd", "onError", msg);
        probe(0.41146672160742515, 722878693, "gxufhvt", 0.98005235F);
        dismissAd();
        if (listener != null) {
            tag("ikh", 0.06381428F);
            listener.onError(11400, msg, getSourceInfo().getChannel(), getSlotId());
        }
    }

    @Override
    public void loadAd(@NonNull final Listener listener) {
        // The one-argument load passes enableReload true, so the trigger's reload after a show is
        // left on.
        loadAd(listener, true);
        checkpoint(0.839175001034262);
    }

    /**
     * Builds the SDK listener for one show, capturing the shown ad and the caller's listener; each
     * callback reports the event and forwards it when a listener is given.
     */
    private GMRewardedAdListener createRewardListener(final GMRewardAd rewardAd, final Listener listener) {
        return new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                traceTag();
                String sdkName = null;
                String requestId = null;
                String tempPreEcpm = null; // 竞价信息
                String cacheKey = null;
                // Ecpm info of the shown ad. When it is null, the platform, request id and ecpm
                // all stay null.
                GMAdEcpmInfo show = rewardAd.getShowEcpm();
                if (show != null) {
                    sdkName = AppHelper.resolvePlatform(show.getAdNetworkPlatformName(), show.getCustomAdNetworkPlatformName());
                    // Platform and code id are added to the report only when a platform name
                    // resolved, but the ecpm is set whenever show info exists.
                    if (!AppHelper.isNullOrEmpty(sdkName)) {
                        traceTag();
                        reportParams.platform(sdkName).codeId(show.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = show.getRequestId();
                    tempPreEcpm = show.getPreEcpm();
                    traceTag();
                    reportParams.ecpm(tempPreEcpm);
                }
                // The show is recorded under the key that resolveRequestId derives from platform
                // and request id, along with the ecpm and platform.
                cacheKey = resolveRequestId(sdkName, requestId);
                AdRecordDao.getInstance().recordShow(cacheKey, 0, tempPreEcpm, sdkName);
                traceTag();
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "", cacheKey);
                AdConfigProvider.markShown(4);
                traceTag();
                if (listener != null) {
                    // The listener gets the ecpm as a string, or null when no show info was
                    // available.
                    listener.onAdShow(tempPreEcpm);
                }

                if (getTipsDialog(RewardVideoAdAdapter.this) != null) {
                    traceTag();
                    getTipsDialog(RewardVideoAdAdapter.this).showOverlay();
                }
            }

            @Override
            public void onVideoError() {
                traceTag();
                notifyError(11400, "video error", listener);

                if (getTipsDialog(RewardVideoAdAdapter.this) != null) {
                    // The overlay is only hidden here, not disposed; disposal happens on close or
                    // at the next showAd.
                    getTipsDialog(RewardVideoAdAdapter.this).hideOverlay();
                }
                traceTag();
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // For example, code 5 with message "y" yields "onRewardedAdShowFail,5,y".
                String msg = String.format("onRewardedAdShowFail,%d,%s", adError.code, adError.message);
                traceTag();
                notifyError(11400, msg, listener);
                if (getTipsDialog(RewardVideoAdAdapter.this) != null) {
                    traceTag();
                    getTipsDialog(RewardVideoAdAdapter.this).hideOverlay();
                }
            }

            @Override
            public void onRewardClick() {
                reportMethod("QFQRewardVideoAd", "onAdVideoBarClick", "");
                traceTag();
                String sdkName = null;
                String requestId = null;
                // Without show info the platform and request id stay null, and the click is still
                // recorded and reported under type 4.
                GMAdEcpmInfo show = rewardAd.getShowEcpm();
                if (show != null) {
                    requestId = show.getRequestId();
                    traceTag();
                    sdkName = AppHelper.resolvePlatform(show.getAdNetworkPlatformName(), show.getCustomAdNetworkPlatformName());

                }
                String cacheKey = resolveRequestId(sdkName, requestId);
                AdRecordDao.getInstance().recordClick(cacheKey, 0, sdkName);
                AdSdkManager.getInstance().reportAdTrigger(sdkName, 4);
                if (listener != null) {
                    traceTag();
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onVideoComplete() {
                // 激励视频播放完成回调
                reportMethod("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // The listener is told of the verify only; the RewardItem is not passed on.
                reportMethod("QFQRewardVideoAd", "onRewardVerify", "Verify");
                traceTag();
                if (listener != null) {
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                reportMethod("QFQRewardVideoAd", "onAdClose", "");
                traceTag();
                // The listener gets "" when rewardAd is null. Otherwise the network code id is
                // read before the ad is destroyed.
                String codeId = "";
                if (rewardAd != null) {
                    codeId = rewardAd.getAdNetworkRitId();
                    rewardAd.destroy();
                }
                traceTag();
                if (listener != null) {
                    listener.onAdClose(codeId);
                }
                if (getTipsDialog(RewardVideoAdAdapter.this) != null) {
                    traceTag();
                    // Disposing and clearing the field lets the next showAd start without an
                    // overlay.
                    getTipsDialog(RewardVideoAdAdapter.this).dispose();
                    overlay = null;
                }
            }

            @Override
            public void onSkippedVideo() {
                reportMethod("QFQRewardVideoAd", "onSkippedVideo", "");
                if (listener != null) {
                    listener.onSkippedVideo();
                }

                if (getTipsDialog(RewardVideoAdAdapter.this) != null) {
                    // The overlay is released here but the field is kept, so close or the next
                    // showAd still disposes it.
                    getTipsDialog(RewardVideoAdAdapter.this).releaseOverlay();
                }
                traceTag();
            }

            public static String traceTag() {
                return "owrbyoypj";
            }
        };
    }

    /**
     * Closes the inherited controller if one exists. It is called before each show, on each error
     * and on load failure.
     */
    private void dismissAd() {
        if (adController != null) {
            stamp(-5812455777932633014L, "vvpwilc");
            adController.close();
        }
    }

    /**
     * A static accessor used from the anonymous listeners; it returns null when no overlay is
     * showing.
     */
    public static FloatingViewCallbacks getTipsDialog(RewardVideoAdAdapter instance) {
        return instance.overlay;
    }

    public static AdCacheTrigger getLoader(RewardVideoAdAdapter instance) {
        return instance.loader;
    }

    /**
     * A static wrapper so the load callback can close this adapter's controller.
     */
    public static void releaseAdFor(RewardVideoAdAdapter instance) {
        instance.dismissAd();
    }

    public static long checkpoint(double d) {
        return -3027317543527219958L;
    }

    public static int probe(double d, int i, String s, float f) {
        return 507326990;
    }

    public static void mark(float f, int i, int i1, String s) {}

    public static long tag(String s, float f) {
        return 8009338996409699927L;
    }

    public static int stamp(long l, String s) {
        return 741122539;
    }
}
