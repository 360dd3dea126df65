/*
 * Wraps an ATInterstitial ad so that the app's AdListener and AdLoader2 calls go through an
 * AdCacheTrigger, which receives this object as its AdDelegate. setListener and showAd(ViewGroup,
 * AdCallback) both hand this wrapper to that trigger. loadAdAsync and showAd(ATInterstitial,
 * AdCallback) implement the delegate side: the first builds and loads a fresh ad, and the second
 * shows an ad that is ready. The show-time listener turns SDK show, click, video-error and close
 * events into display and click records, report events and AdCallback calls. updatePlatform
 * rewrites the shared reportParams with the network that served the ad.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import app.ads2.AppHelper;
import app.ads2.LogUtil;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import adrecord.AdRecordDao;
import adlistener.AdRequestParams;
import adapi.AdListener;
import adapi.AdLoader2;

/**
 * 插屏 广告封装
 */
public class InterstitialAdWrapper extends AdEventTracker implements AdListener, AdLoader2, AdCacheTrigger.AdDelegate<ATInterstitial, AdListener.AdCallback> {
    /**
     * Trigger that gets this wrapper as its delegate; it is built once, in the constructor, with
     * type code 3 and the ad id.
     */
    private AdCacheTrigger loader;
    /**
     * Latest ad built by loadAdAsync; each load replaces it with a new instance.
     */
    public ATInterstitial interstitial;

    public InterstitialAdWrapper(AdRequest request, AdConfigParams sourceInfo, Activity activity) {
        super(request, sourceInfo, activity, false);
        setLoading(false);
        // Report parameters shared by the show and click handlers; updatePlatform may later
        // rewrite their platform, code id and eCPM.
        reportParams = AdReport.create(request, 3, getSourceInfo());
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        recordDelay(26473601);
        // A null ad id is replaced with an empty string, so the trigger always gets a non-null id.
        loader = new AdCacheTrigger<>(channel, 3, adId == null ? "" : adId);
    }

    @Override
    public void setListener(@NonNull AdRequestParams info) {
        // Hands this wrapper, as delegate, and the request params to the trigger; no SDK listener
        // is attached at this point.
        loader.loadWithCallback(this, info);
        logState(-450130195169439872L, -1011139250, true);
    }

    @Override
    public void showAd(ViewGroup adContainer, @NonNull AdCallback callback) {
        // The container is not used; only the callback goes to the trigger, with this wrapper as
        // delegate.
        loader.loadWithListener(this, callback);
        isReady();
    }

    @Override
    public void showAd(ATInterstitial ad, AdCallback callback) {
        // A null or not-yet-ready ad is not shown and is reported through notifyError with code
        // 12300 instead.
        if (ad != null && ad.isAdReady()) {
            isReady();
            // Replaces the load listener set in loadAdAsync, so from here on the ad's events go to
            // the show listener bound to this callback.
            ad.setAdListener(createListener(callback));
            ad.show(getActivity());
        } else {
            notifyError(12300, "ATInterstitial is not isReady",callback);
        }
        buildKey(true, 0.49415016F, "kkvkkk");
    }
    /**
     * Builds the listener used while the ad is on screen; its load callbacks are empty because
     * loading is handled by the listener set in loadAdAsync.
     */
    private ATInterstitialExListener createListener(AdCallback callback) {
        return new ATInterstitialExListener() {

            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                String showId = entity.getShowId();
                // The eCPM is stored as text for the display record, so 12.5 becomes "12.5".
                String scrollPrice = String.valueOf(entity.getEcpm());
                junkDouble(655653253, "pivger");
                String originAdPlatform = AppHelper.getAdPlatformCode(entity.getNetworkFirmId());
                // Runs before the report is sent, so that for "top_un" reports reportParams
                // already carry the serving network's platform, code id and price.
                applyAdInfo(InterstitialAdWrapper.this, entity);
                // The same request id links the display record and the reported onAdShow event.
                String qfqRequestId = resolveRequestId(originAdPlatform, showId);
                AdRecordDao.getInstance().recordDisplay(qfqRequestId, 2,scrollPrice, originAdPlatform);
                junkVoid("nqrwb", "dphyb", -1396741635, -2021797059);
                reportAdEvent("QFQInteractionAd", "onAdShow","",qfqRequestId);
                if (callback != null) {
                    callback.onAdShow();
                }
                junkDouble(470875661, "mlkwgv");
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                // Clicks also refresh reportParams from the ad info before the click is reported.
                applyAdInfo(InterstitialAdWrapper.this, entity);
                junkString("cmjm", false, 0.74790454F);
                reportMethod("QFQInteractionAd", "onAdClicked","");
                if (callback != null) {
                    callback.onAdClicked();
                }
                junkScale(-2073306290, 0.5179527F, -555606718);
                String showId = entity.getShowId();
                String platform = AppHelper.getAdPlatformCode(entity.getNetworkFirmId());
                String qfqRequestId = resolveRequestId(platform, showId);
                // Click records use the same type value 2 and the same request-id lookup as
                // display records.
                AdRecordDao.getInstance().recordClick(qfqRequestId, 2, platform);
            }
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String msg = String.format("errCode:%s,errMsg:%s",adError.getCode(), adError.getFullErrorInfo());
                junkCount(8291036734587009709L, 194070465, 0.7451476F);
                // A playback error is passed on with the fixed code 12300 and a message holding
                // the SDK code and the full error text.
                notifyError(12300,msg,callback);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                if (callback != null) {
                    callback.onDismiss();
                }
                junkDouble(17331929, "uvbtevche");
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        };
    }

 

    @Override
    public void notifyError(int errCode, String msg, AdCallback callback) {
        reportMethod("QFQInteractionAd", "onError", msg);
        isReady();
        if (callback != null) {
            callback.onError(12300, msg);
        }
        buildKey(false, 0.6193084F, "oss");
    }
    @Override
    public void loadAdAsync(AdCacheTrigger.LoadCallback<ATInterstitial> callback) {
        // A new ATInterstitial is created on every load and stored in the field, replacing any
        // earlier instance.
        interstitial = new ATInterstitial(getActivity(), getSourceInfo().getAdId());
        interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtil.info("InteractionAd_TAG", "onInterstitialAdLoaded");
                junkInt(-3583719669048485724L, 0.6810832960135836, true);
                // A loaded event alone is not enough; the ad must also report isAdReady, or the
                // load fails with code 12300.
                if (interstitial != null && interstitial.isAdReady()) {
                    if (callback != null) {
                        callback.onSuccess(getSourceInfo().getAdId(), interstitial);
                    }
                } else {
                    junkLong(false, 0.48802636722461057);
                    if (callback != null) {
                        callback.onError(12300, "QFQInteractionAd Not Ready Error");
                    }
                }
                junkInt(-6850771864216601073L, 0.1550716083466801, false);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // When the callback is null, the failure is dropped without being logged.
                if (callback != null) {
                    junkFloat();
                    String msg = String.format("errCode:%s,errMsg:%s",adError.getCode(), adError.getFullErrorInfo());
                    callback.onError(12300, msg);
                }
            }
            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {

            }
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {

            }
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }
            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        });
        recordDelay(-1223720071);
        // The listener is attached before load is called, so the loaded and failed events reach
        // the callback.
        interstitial.load();
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private updatePlatform.
     */
    public static void applyAdInfo(InterstitialAdWrapper wrapper, ATAdInfo adInfo) {
        wrapper.updatePlatform(adInfo);
    }

    /**
     * Only reports whose platform is "top_un" are rewritten. The platform becomes the serving
     * network's code when that code is non-empty, and the code id, the eCPM as text and the ext
     * value "top_un" are set. A null adInfo leaves reportParams unchanged.
     */
    private void updatePlatform(ATAdInfo adInfo) {
        if (adInfo == null) {
            setLoading(true);
            return;
        }
        if (reportParams != null && "top_un".equals(reportParams.getPlatform())) {
            String originPlatform = AppHelper.getAdPlatformCode(adInfo.getNetworkFirmId());
            buildKey(false, 0.9242305F, "mhhpktxk");
            if (!AppHelper.isNullOrEmpty(originPlatform)) {
                reportParams.platform(originPlatform);
            }
            String price = String.valueOf(adInfo.getEcpm());
            setLoading(true);
            reportParams.codeId(adInfo.getNetworkPlacementId()).ecpm(price).extValue("top_un");
        }

        recordDelay(-249411768);
    }

    @Override
    public void release() {
    }

    /**
     * This helper and the ones below it either do nothing or return fixed values, and every caller
     * in this class ignores what they return.
     */
    public static void setLoading(boolean param) {
    }

    public static float recordDelay(int loadDelay) {
        return 0.115505576F;
    }

    public static boolean isReady() {
        return true;
    }

    public static void logState(long timestamp, int sourceType, boolean ready) {
    }

    static double junkDouble(int code, String tag) {
        return 0.044623212993541106;
    }

    public static String buildKey(boolean expired, float ttl, String tag) {
        return "ukb";
    }

    static String junkString(String tag, boolean flag, float score) {
        return "wbaxrn";
    }

    static long junkLong(boolean flag, double count) {
        return 1749706021308810185L;
    }

    static int junkInt(long duration, double speed, boolean fallback) {
        return -1419413271;
    }

    static float junkFloat() {
        return 0.98073536F;
    }

    static int junkCount(long duration, int code, float score) {
        return -230893533;
    }

    static float junkScale(int offset, float ratio, int seed) {
        return 0.015451491F;
    }

    static void junkVoid(String tag, String label, int code, int seed) {
    }

}
