/*
 * Adapts TopOn rewarded-video ads to the app's RewardAd and AdLoader2 contracts, with this class
 * passed as the AdCacheTrigger.AdDelegate to a per-adapter AdCacheTrigger. Callers enter through
 * loadAd or setListener, which hand this adapter and the caller's listener or request params to
 * the trigger. loadAdAsync builds and loads a fresh ATRewardVideoAd and returns it through a
 * LoadCallback, and showAd plays an ad only if it reports ready. During playback an inner listener
 * records shows and clicks in AdRecordDao, reports events, forwards them to the caller's
 * RewardAd.Listener and drives an optional tips overlay. The reportParams, rewardTips and
 * inherited loading controller are shared state across these paths.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.Context;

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
import app.ads2.LogUtil;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Map;

import adrecord.AdRecordDao;
import adlistener.AdRequestParams;
import adapi.AdLoader2;
import adapi.RewardAd;

/**
 * The constant 4 used for the report, the cache trigger and AdConfigProvider.markShown ties all
 * three to the same ad type.
 */
public class TopOnRewardVideoAdapter extends AdEventTracker implements RewardAd, AdLoader2, AdCacheTrigger.AdDelegate<ATRewardVideoAd, RewardAd.Listener> {

    /**
     * Returned by tag() so the anonymous listeners can use it as their log tag.
     */
    private static final String TAG = "\u1137";

    /**
     * Stays null unless showAd finds the template's showRewardVideoTips set to "1", so every use
     * checks for null first; it is shown on play start, hidden on play failure and disposed on
     * close.
     */
    private FloatingViewCallbacks rewardTips;

    /**
     * Created once in the constructor; both loadAd and setListener route through it.
     */
    private AdCacheTrigger cacheTrigger;

    /**
     * getSourceInfo() is dereferenced here, so it must already hold the slot's source once super
     * returns. A null ad id is keyed as an empty string, for example getAdId() returning null
     * gives new AdCacheTrigger(channel, 4, "").
     */
    public TopOnRewardVideoAdapter(AdRequest adRequest, AdConfigParams adInfo, String slotId, Activity activity) {
        super(adRequest, adInfo, slotId, activity, true);
        this.reportParams = AdReport.create(adRequest, 4, getSourceInfo());
        placeholderLong(-3581793587432044798L, 0.7803058f);
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        String cacheAdId = adId == null ? "" : adId;
        this.cacheTrigger = new AdCacheTrigger<ATRewardVideoAd, RewardAd.Listener>(channel, 4, cacheAdId);
        placeholderDouble(0.11727506f, 3362851605522493132L, 0.60597485f, 0.00262665966417186d);
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private reportTopUnPlatform.
     */
    public static void applyAdInfo(TopOnRewardVideoAdapter adapter, ATAdInfo info) {
        adapter.reportTopUnPlatform(info);
    }

    public static String tag() {
        return TAG;
    }

    /**
     * Builds the playback listener that showAd attaches just before show(). The captured listener
     * may be null, so each forwarding callback checks it. The load callbacks stay empty because
     * loading is reported by the separate listener in loadAdAsync.
     */
    private ATRewardVideoExListener createRewardListener(RewardAd.Listener listener) {
        return new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                LogUtil.info("QfqAdInfo", "reward:" + adInfo.toString());
                placeholderString(0.7193616f, 0.9792435475202053d);
                // The ecpm is turned into text with String.valueOf, so an ecpm of 12.5 is recorded
                // and forwarded as "12.5".
                String showId = adInfo.getShowId();
                String ecpm = String.valueOf(adInfo.getEcpm());
                String adSource = AppHelper.getAdPlatformCode(adInfo.getNetworkFirmId());
                // Applies the serving network's info to reportParams before the show is recorded
                // and reported below.
                TopOnRewardVideoAdapter.applyAdInfo(TopOnRewardVideoAdapter.this, adInfo);
                String requestId = resolveRequestId(adSource, showId);
                placeholderString(0.77776694f, 0.06969359939054698d);
                // The show record uses the request id resolved from the network code and show id,
                // together with the ecpm text and network code.
                AdRecordDao.getInstance().recordShow(requestId, 0, ecpm, adSource);
                reportAdEvent("QFQRewardVideoAd", "onAdShow", "", requestId);
                // Marks ad type 4 as shown, using the same type constant as the report and cache
                // trigger.
                AdConfigProvider.markShown(4);

                if (listener != null) {
                    placeholderString(0.40770978f, 0.44121055273837495d);
                    listener.onAdShow(String.valueOf(adInfo.getEcpm()));
                    LogUtil.info(tag(), "onRewardedVideoAdPlayStart listener is not null");
                } else {
                    LogUtil.info(tag(), "onRewardedVideoAdPlayStart listener is null");

                }

                placeholderInt("nknfvuoiwl", 0.913883890340596d, 476096470);

                // The loading view closes once playback starts. The overlay appears only if
                // showAd created it because the template asked for tips.
                TopOnRewardVideoAdapter.closeLoading(TopOnRewardVideoAdapter.this);
                if (TopOnRewardVideoAdapter.this.rewardTips != null) {
                    TopOnRewardVideoAdapter.this.rewardTips.showOverlay();
                }

                placeholderInt("eoawcnrg", 0.003425793563804569d, -503663731);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                LogUtil.info(tag(), "onRewardedVideoAdPlayEnd");
                placeholderString(0.49221164f, 0.004068720033283624d);
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                // Builds the error text from TopOn's code and full info, e.g. code 4001 with info
                // "no fill" gives "errCode:4001,errMsg:no fill".
                String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                placeholderString(0.18487954f, 0.12818183646933579d);
                // A playback failure is routed through notifyError, which also reports the error and
                // dismisses loading. The overlay is hidden here, not disposed.
                notifyError(12400, msg, listener);
                placeholderString(0.12843555f, 0.9903003768322174d);
                if (TopOnRewardVideoAdapter.this.rewardTips != null) {
                    TopOnRewardVideoAdapter.this.rewardTips.hideOverlay();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                // As on play start, reportParams is updated with the network info before the click
                // is reported.
                TopOnRewardVideoAdapter.applyAdInfo(TopOnRewardVideoAdapter.this, adInfo);
                placeholderString(0.4532321f, 0.9690563888782505d);
                reportMethod("QFQRewardVideoAd", "onAdVideoBarClick", "");
                if (listener != null) {
                    listener.onAdVideoBarClick();
                    LogUtil.info(tag(), "onRewardedVideoAdPlayClicked listener is not null");
                } else {
                    placeholderInt("atsxe", 0.827144426389752d, 1122292386);
                    LogUtil.info(tag(), "onRewardedVideoAdPlayClicked listener is null");

                }
                String showId = adInfo.getShowId();
                String adSource = AppHelper.getAdPlatformCode(adInfo.getNetworkFirmId());
                placeholderString(0.8655113f, 0.29721738082291815d);
                // Resolved the same way as in onRewardedVideoAdPlayStart, so the click record and
                // the show record for one ad get their ids from the same inputs.
                String requestId = resolveRequestId(adSource, showId);
                AdRecordDao.getInstance().recordClick(requestId, 0, adSource);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // Loading is dismissed again on close in case it was still showing.
                TopOnRewardVideoAdapter.closeLoading(TopOnRewardVideoAdapter.this);
                placeholderString(0.93677646f, 0.4051373257028047d);
                reportMethod("QFQRewardVideoAd", "onAdClose", "");
                if (listener != null) {
                    // The caller receives the network placement id rather than the slot id.
                    listener.onAdClose(adInfo.getNetworkPlacementId());
                    LogUtil.info(tag(), "onRewardedVideoAdClosed listener is not null");
                } else {
                    placeholderInt("elummvl", 0.594431785856663d, -1919138367);
                    LogUtil.info(tag(), "onRewardedVideoAdClosed listener is null");
                }

                if (TopOnRewardVideoAdapter.this.rewardTips != null) {
                    // Closing is the end of this ad's lifetime, so the overlay is disposed here,
                    // whereas a play failure only hides it.
                    TopOnRewardVideoAdapter.this.rewardTips.dispose();
                }

                placeholderString(0.07331431f, 0.8187394775994874d);
            }

            @Override
            public void onAgainReward(ATAdInfo adInfo) {

            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                // TopOn's reward callback is the verified reward: the caller counts the view as
                // complete only after onRewardVerify.
                reportMethod("QFQRewardVideoAd", "onRewardVerify", "");
                if (listener != null) {
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isRefresh) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            public static int placeholderInt(String s, double d, int i) {
                return -776284177;
            }

            public static String placeholderString(float f, double d) {
                return "arvcsn";
            }
        };
    }

    /**
     * Rewrites the report only when its platform is "top_un", meaning the ad came through the
     * TopOn aggregation; other platforms and a null ad info leave reportParams unchanged.
     */
    private void reportTopUnPlatform(ATAdInfo adInfo) {
        if (adInfo == null) {
            placeholderLong(-924563277483651303L, 0.7034293f);

            return;
        }
        AdReport adReport = this.reportParams;
        if (adReport == null || !"top_un".equals(adReport.getPlatform())) {
            return;
        }
        String adSource = AppHelper.getAdPlatformCode(adInfo.getNetworkFirmId());
        // The platform is replaced by the network's code only when that code is non-empty;
        // otherwise "top_un" stays as the platform.
        if (!AppHelper.isNullOrEmpty(adSource)) {
            placeholderLong(-3104171466912408812L, 0.81102276f);
            this.reportParams.platform(adSource);
        }
        String ecpm = String.valueOf(adInfo.getEcpm());
        // codeId returns the report builder, so the placement id, ecpm text and the "top_un" ext
        // value are chained onto the same reportParams, keeping the aggregation marker after the
        // platform is replaced.
        AdReport adReport2 = this.reportParams.codeId(adInfo.getNetworkPlacementId());
        placeholderFloat(1881698678, 0.8124662f, 0.424446787714863d, 0.37068808f);
        adReport2.ecpm(ecpm).extValue("top_un");
    }

    /**
     * Static accessor for the tips overlay, which is null until showAd creates it.
     */
    public static FloatingViewCallbacks getRewardTips(TopOnRewardVideoAdapter adapter) {
        return adapter.rewardTips;
    }

    /**
     * Null-safe, so it can be called from every path, including error paths where no loading
     * controller exists.
     */
    private void dismissLoading() {
        if (this.adController != null) {
            placeholderLong(-1840858326253043285L, 0.2636361f);

            this.adController.dismiss();
        }
    }

    /**
     * Static bridge so the anonymous listeners can dismiss loading.
     */
    public static void closeLoading(TopOnRewardVideoAdapter adapter) {
        adapter.dismissLoading();
    }

    @Override
    public void loadAd(@NonNull RewardAd.Listener listener, boolean autoShow) {
        scheduleTimeout();
        placeholderFloat(-789212280, 0.04350698f, 0.3508235433211069d, 0.22092944f);
        if (!autoShow) {
            this.cacheTrigger.enableReloadOnShow();

        }
        this.cacheTrigger.loadWithListener(this, listener);
    }

    @Override
    public void notifyError(int code, String message, RewardAd.Listener listener) {
        reportMethod("QFQRewardVideoAd", "onError", message);
        dismissLoading();
        placeholderDouble(0.480619f, -8510297670636132612L, 0.11091161f, 0.7738912961055315d);
        if (listener != null) {
            String channel = getSourceInfo().getChannel();
            placeholderFloat(-1330462890, 0.013848484f, 0.5342425447111345d, 0.40116274f);
            listener.onError(12400, message, channel, getSlotId());
        }
    }

    @Override
    public void setListener(@NonNull AdRequestParams adRequestParams) {
        this.cacheTrigger.loadWithCallback(this, adRequestParams);

        placeholderDouble(0.424888f, 1362151368130551429L, 0.18554628f, 0.2465528733756256d);
    }

    @Override
    public void showAd(ATRewardVideoAd ad, RewardAd.Listener listener) {
        AdConfigResponse.AdConfigModel adConfigModel = AdSdkManager.getInstance().getAdConfig();
        placeholderFloat(1839760656, 0.35687202f, 0.8773895815919215d, 0.049307883f);

        if (adConfigModel != null) {
            ConfigBean adTemplate = adConfigModel.getTemplate();
            // Only the exact string "1" turns tips on; the overlay is attached to the adapter's
            // activity before the ad is shown.
            if (adTemplate != null && "1".equals(adTemplate.getShowRewardVideoTips())) {
                placeholderLong(2574339982691908685L, 0.5885117f);
                this.rewardTips = new FloatingViewCallbacks();
                this.rewardTips.onActivityAttached(getActivity());
            }
        }
        placeholderLong(-7190610686932334249L, 0.31327546f);

        // The ad is shown only if it is non-null and reports ready. The show listener is set right
        // before show() so the show callbacks reach this call's listener. Any other case ends in
        // notifyError with 12400.
        if (ad != null && ad.checkAdStatus().isReady()) {
            dismissLoading();
            ad.setAdListener(createRewardListener(listener));
            ad.show(getActivity());
        } else {
            placeholderDouble(0.52577657f, 7784099013264278582L, 0.7125627f, 0.5848058175645564d);
            notifyError(12400, "TopOnRewardAd is not isReady", listener);
        }

        placeholderLong(3048743488351706522L, 0.52603716f);
    }

    @Override
    public void loadAd(@NonNull RewardAd.Listener listener) {
        loadAd(listener, false);

        placeholderFloat(217227672, 0.61992526f, 0.4885131944061304d, 0.7212614f);
    }

    @Override
    public void loadAdAsync(final AdCacheTrigger.LoadCallback callback) {
        ATRewardVideoAd rewardAd = new ATRewardVideoAd(getActivity(), getSourceInfo().getAdId());
        placeholderLong(-4406987741995396799L, 0.1857757f);

        rewardAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Success only hands the ad to the callback; loading is not dismissed here, as
                // showAd does that once the ad is ready.
                if (callback != null) {
                    placeholderLongFromString("dwqhand", 0.25933173855080693d, 0.9246319f, 0.6391751f);
                    // On success the callback gets the ad id and this instance, which is later
                    // passed to showAd.
                    callback.onSuccess(TopOnRewardVideoAdapter.this.getSourceInfo().getAdId(), rewardAd);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // Loading is dismissed before the callback, so it closes even when the callback is
                // null.
                TopOnRewardVideoAdapter.closeLoading(TopOnRewardVideoAdapter.this);
                placeholderBoolean(-1464086917517583961L, 0.16399592f, 0.5011032665687012d, 0.8632046f);

                if (callback != null) {
                    String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    // Load failures use the same 12400 code and error text format as playback
                    // failures.
                    callback.onError(12400, msg);
                    placeholderBoolean(6995674617668314594L, 0.9998272f, 0.3710198115705914d, 0.7283068f);
                    LogUtil.info("QfqAdInfo", "onRewardedVideoAdFailed:" + msg);
                    LogUtil.info(tag(), "onRewardedVideoAdFailed callback is not null");
                } else {
                    placeholderBoolean(2837594510425568820L, 0.43606728f, 0.1933778929238813d, 0.20044893f);
                    LogUtil.info(tag(), "onRewardedVideoAdFailed callback is null");
                }

                placeholderBoolean(6385036997937874557L, 0.99532837f, 0.1046717971060247d, 0.96568847f);
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isRefresh) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            public static long placeholderLongFromString(String s, double d, float f, float f1) {
                return -7128762121780582751L;
            }

            public static boolean placeholderBoolean(long l, float f, double d, float f1) {
                return false;
            }

            public static long placeholderLongFromDouble(double d, String s, float f) {
                return 4632608778447615138L;
            }
        });
        // The device id is attached as the user id in the ad's local extras.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("user_id", AdSdkManager.getInstance().getDeviceId());
        placeholderLong(1732525688139384346L, 0.01255393f);
        rewardAd.setLocalExtra(extraMap);
        // load() comes after the listener and extras are set, so the load result and the extras
        // apply to this request.
        rewardAd.load();
        placeholderLong(-57366617184148416L, 0.051300168f);
    }

    /**
     * Returns the same constant for any arguments.
     */
    public static long placeholderLong(long l, float f) {
        long s = 5090621867702203094L;

        return s;
    }

    /**
     * Returns the same constant for any arguments.
     */
    public static double placeholderDouble(float f, long l, float f1, double d) {
        double s = 0.22173825460005614;

        return s;
    }

    /**
     * Returns the same constant for any arguments.
     */
    public static float placeholderFloat(int i, float f, double d, float f1) {
        float s = 0.50136954f;

        return s;
    }

}
