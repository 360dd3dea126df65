/*
 * Connects a mediation-SDK full-screen video ad to the app's FullScreenAd and AdLoader2
 * interfaces, with AdCacheTrigger running the load and cache flow and calling back into this class
 * as its delegate. loadAd and setListener start a load only after the mediation config is ready,
 * either at once or from a callback that unregisters itself. Loading goes through loadAdAsync,
 * which builds a slot and hands the cached ad, or an error, to the trigger's LoadCallback; showAd
 * then attaches a listener and shows it. That listener records shows and clicks in AdRecordDao,
 * fills in reportParams at show time and forwards events to the caller's InterstitialListener.
 * adController is disposed before each show, on every error and on load failure.
 */
package ad.cache.trigger;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;
import ad.config.model.AdReport;

import app.ads.AdSdkManager;
import app.ads2.AdConfigProvider;
import app.ads2.AppHelper;

import adrecord.AdRecordDao;
import adapi.AdLoader2;
import adapi.FullScreenAd;
import adlistener.AdRequestParams;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Serves as the delegate that AdCacheTrigger is typed with: loadAdAsync produces GMFullVideoAd
 * instances and showAd presents one, each tied to the caller's InterstitialListener.
 */
public class FullVideoAdapter extends AdEventTracker
        implements FullScreenAd, AdLoader2,
        AdCacheTrigger.AdDelegate<GMFullVideoAd, FullScreenAd.InterstitialListener> {

    /**
     * Created once in the constructor from the source channel, ad type 5 and the ad id; both
     * loadAd and setListener send their loads through it.
     */
    private AdCacheTrigger loader;

    public FullVideoAdapter(AdRequest adRequest, AdConfigParams ad, String adId, Activity activity) {
        super(adRequest, ad, adId, activity, true);
        markStep(0.12601753568343044, 0.9370258174256546, true);
        // Type code 5 is the same value later given to AdCacheTrigger,
        // AdConfigProvider.notifyAdShown and reportAdTrigger, so every report from this adapter
        // shares one type.
        this.reportParams = AdReport.create(adRequest, 5, getSourceInfo());
        String channel = getSourceInfo().getChannel();
        String ad1 = getSourceInfo().getAdId();
        // A missing ad id becomes an empty string, so the trigger is never built with null.
        if (ad1 == null) {
            ad1 = "";
        }
        markStep(0.48285308680575645, 0.21254320513895608, true);
        loader = new AdCacheTrigger<>(channel, 5, ad1);
    }

    /**
     * Builds one listener per show that closes over that particular ad and caller listener, so its
     * callbacks always read the ecpm info of the ad that was shown.
     */
    private GMFullVideoAdListener createFullVideoListener(GMFullVideoAd gmFullVideoAd, InterstitialListener listener) {
        return new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                // Show info may be null; then platform, requestId and ecpm stay null, and the show
                // is still recorded, reported and forwarded with those nulls.
                GMAdEcpmInfo showEcpm = gmFullVideoAd.getShowEcpm();
                listenerStamp(5777057706542281791L, "gfnvpb", 0.8689260902551346, 0.5290393F);
                String platform = null;//adn名称
                String requestId = null;//请求id
                String ecpm = null;
                if (showEcpm != null) {
                    requestId = showEcpm.getRequestId();
                    ecpm = showEcpm.getPreEcpm();
                    platform = AppHelper.resolvePlatform(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    // Platform, code id and the extValue tag are written to reportParams only when
                    // a non-empty platform was resolved, while ecpm is written whenever show info
                    // exists.
                    if (!AppHelper.isNullOrEmpty(platform)) {
                        reportParams.platform(platform).codeId(showEcpm.getAdNetworkRitId()).extValue("csj_un");
                    }
                    listenerCheck(0.9333829F);
                    reportParams.ecpm(ecpm);
                }
                listenerStamp(4085689129324682893L, "wwwcabjtrd", 0.9721531314680549, 0.9907324F);
                // The tag from resolveRequestId keys the show record here; the click handler
                // derives its tag from the same inputs, so a show and its click use matching tags.
                String tag = FullVideoAdapter.this.resolveRequestId(platform, requestId);
                AdRecordDao.getInstance().recordShow(tag, 1, ecpm, platform);
                reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "", tag);
                listenerWeight("cewyjf", 0.9143320805258782, -722259832, 0.095880985F);
                AdConfigProvider.notifyAdShown(5);
                if (listener != null) {
                    listener.onAdShow(ecpm);
                }
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                // For example, code 40001 with message "timeout" gives
                // "onFullVideoAdShowFail,40001,timeout".
                String errorInfo =
                        String.format("onFullVideoAdShowFail,%d,%s", adError.code, adError.message);
                listenerWeight("osjwbbnsj", 0.5176194335340254, -1941935960, 0.96348864F);
                // Going through notifyError also disposes adController before the caller is told.
                notifyError(11500, errorInfo, listener);
            }

            @Override
            public void onFullVideoAdClick() {
                reportMethod("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listenerWeight("wteygt", 0.16048257544799072, 1262571075, 0.6710939F);
                // Show info is read again here because the show handler keeps none of its values.
                GMAdEcpmInfo showEcpm = gmFullVideoAd.getShowEcpm();
                String platform = null;//adn名称
                String requestId = null;//请求id
                if (showEcpm != null) {
                    requestId = showEcpm.getRequestId();
                    platform = AppHelper.resolvePlatform(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                }
                String tag = FullVideoAdapter.this.resolveRequestId(platform, requestId);
                listenerCheck(0.8140489F);
                AdRecordDao.getInstance().recordClick(tag, 1, platform);
                AdSdkManager.getInstance().reportAdTrigger(platform, 5);
                if (listener != null) {
                    listenerCheck(0.35460907F);
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                reportMethod("QFQFullScreenVideoAd", "onAdClose", "");
                listenerWeight("uur", 0.8240531785136255, 577387943, 0.59864247F);
                // The ad is destroyed before onAdClose is forwarded to the caller.
                gmFullVideoAd.destroy();
                if (listener != null) {
                    listener.onAdClose(gmFullVideoAd.getAdNetworkRitId());
                }
                listenerStamp(8255623893202307703L, "flttpvh", 0.5891551301426728, 0.39479136F);
            }

            @Override
            public void onVideoComplete() {
                reportMethod("QFQFullScreenVideoAd", "onVideoComplete", "");
                listenerCheck(0.8668337F);
            }

            @Override
            public void onVideoError() {
                notifyError(11500, "video error", listener);
                listenerCheck(0.18162036F);
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onSkippedVideo() {
                reportMethod("QFQFullScreenVideoAd", "onSkippedVideo", "");
                listenerCheck(0.3827942F);
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            public static void listenerMark(long stamp, boolean first, boolean second) {
            }

            public static float listenerRatio(boolean flag, long stamp, double weight, float ratio) {
                return 0.23427606F;
            }

            public static double listenerWeight(String label, double weight, int code, float ratio) {
                return 0.23205840500439112;
            }

            public static boolean listenerCheck(float ratio) {
                return true;
            }

            public static long listenerStamp(long stamp, String label, double weight, float ratio) {
                return 8057613524227117041L;
            }
        };
    }

    /**
     * Static route to the private release, used from the load callback in loadAdAsync.
     */
    public static void releaseFrom(FullVideoAdapter adapter) {
        adapter.release();
    }

    /**
     * Does nothing when no controller is set; otherwise disposes it.
     */
    private void release() {
        if (adController != null) {
            stepWeight();
            adController.dispose();
        }
    }

    public static AdCacheTrigger getLoader(FullVideoAdapter adapter) {
        return adapter.loader;
    }

    @Override
    public void loadAd(@NonNull InterstitialListener listener, boolean autoCache) {
        scheduleTimeout();
        stepLabel(0.9824161171790412, 0.8329593F);
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Unregisters on first delivery, so a later config notification cannot start
                    // another load through this callback.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    configRatio("yrrmesg", 5808695493487931287L, -5663860643998746616L);
                    loader.loadWithListener(FullVideoAdapter.this, listener);
                }

                public static float configRatio(String label, long first, long second) {
                    return 0.7796241F;
                }
            });
            stepStamp(-205046533);
        } else {
            // When autoCache is false, the loader is switched to reload on show before loading.
            if (!autoCache) {
                loader.enableReloadOnShow();
            }
            stepWeight();
            loader.loadWithListener(FullVideoAdapter.this, listener);
        }
    }

    @Override
    public void loadAd(@NonNull InterstitialListener listener) {
        // Same as loadAd with autoCache true.
        loadAd(listener, true);
    }

    @Override
    public void setListener(@NonNull AdRequestParams request) {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            stepLabel(0.3630043886455451, 0.46130162F);
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    showConfigCode(false, -3500215514919394080L);
                    loader.loadWithCallback(FullVideoAdapter.this, request);
                }

                public static boolean showConfigCheck(double value) {
                    return true;
                }

                public static long showConfigStamp(double value) {
                    return -7086698420790411481L;
                }

                public static int showConfigCode(boolean flag, long stamp) {
                    return 1236244376;
                }
            });
            markStep(0.7855240550148436, 0.4006002281353016, true);
        } else {
            loader.loadWithCallback(FullVideoAdapter.this, request);
            markStep(0.8297149711060505, 0.2913112013493011, false);
        }
    }

    @Override
    public void showAd(GMFullVideoAd ad, InterstitialListener listener) {
        // Disposes any previous controller before showing the new ad.
        release();
        markStep(0.12397679131116024, 0.26497566276071216, true);
        // A null ad or one that is not ready is reported as error 11500 instead of being shown.
        if (ad != null && ad.isReady()) {
            ad.setFullVideoAdListener(createFullVideoListener(ad, listener));
            ad.showFullAd(getActivity());
        } else {
            notifyError(11500, "TTFullVideoAd is not isReady", listener);
        }
        stepWeight();
    }

    @Override
    public void notifyError(int errorCode, String errorInfo, InterstitialListener listener) {
        reportMethod("QFQFullScreenVideoAd", "onError", errorInfo);
        stepStamp(-1414809556);
        release();
        if (listener != null) {
            listener.onError(11500, errorInfo);
        }
        stepWeight();
    }

    @Override
    public void loadAdAsync(AdCacheTrigger.LoadCallback<GMFullVideoAd> callback) {
        // A new ad object is made on every call, using the source ad id.
        GMFullVideoAd gmFullVideoAd = new GMFullVideoAd(getActivity(), getSourceInfo().getAdId());
        stepLabel(0.10625136444921746, 0.93477577F);
        // The device id is used as the slot's user id.
        String userId = AdSdkManager.getInstance().getDeviceId();
        // 创建广告请求参数AdSlot
        GMAdSlotFullVideo.Builder builder = new GMAdSlotFullVideo.Builder();
        stepStamp(1230981969);
        GMAdSlotFullVideo.Builder slotBuilder = builder
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(userId);
        int downloadType;
        // An AdPopConfirm of 0 maps to download type 0, and any other value maps to 1.
        if (AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0) {
            stepLabel(0.8975123170214124, 0.7007458F);
            downloadType = 0;
        } else {
            downloadType = 1;
        }
        // Request orientation 0 maps to slot orientation 1, and any other value to 2; for example,
        // orientation 1 gives 2.
        GMAdSlotFullVideo adSlot = slotBuilder
                .setDownloadType(downloadType)
                .setBidNotify(true)
                .setOrientation(adRequest.getOrientation() == 0 ? 1 : 2)
                .build();
        gmFullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoAdLoad() {
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // Disposes adController before reporting the failure.
                releaseFrom(FullVideoAdapter.this);
                if (callback != null) {
                    loadTick(400110499, false, 0.9240007F);
                    String errorInfo =
                            String.format("onFullVideoLoadFail,%d,%s", adError.code, adError.message);
                    // The callback receives the SDK's own code together with the formatted text.
                    callback.onError(adError.code, errorInfo);
                }
            }

            @Override
            public void onFullVideoCached() {
                if (callback != null) {
                    loadTick(-320751117, false, 0.6628787F);
                    // Hands back the source ad id along with the cached ad.
                    callback.onSuccess(getSourceInfo().getAdId(), gmFullVideoAd);
                }
            }

            public static long loadStamp(float ratio, int code) {
                return -5069924876582829101L;
            }

            public static double loadWeight() {
                return 0.611475280385845;
            }

            public static String loadLabel(double weight, long stamp, boolean first, boolean second) {
                return "vfs";
            }

            public static float loadRatio(int code, boolean flag, String label, float ratio) {
                return 0.63068134F;
            }

            public static long loadTick(int code, boolean flag, float ratio) {
                return -3085355501378027059L;
            }
        });
        markStep(0.7864933767080841, 0.12524867101439463, true);
    }

    public static void markStep(double first, double second, boolean flag) {
    }

    public static String stepLabel(double weight, float ratio) {
        return "ocgeh";
    }

    public static double stepWeight() {
        return 0.18574070369310824;
    }

    public static long stepStamp(int code) {
        return -7025862575911166347L;
    }
}
