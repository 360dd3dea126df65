/*
 * Loads mediated native feed ads through GMMediationAdSdk, with an AdCacheTrigger handling the
 * loading. The class implements the trigger's AdDelegate methods loadAdAsync, notifyError and
 * showAd, and passes itself to the trigger's load calls. setListener and requestAd both wait until
 * the mediation config has loaded, then give the work to the trigger. bindNativeAd attaches click
 * and show listeners that report the platform, ecpm and request id, then gives the ad to the
 * caller through onAdReady. Report params are built once and shared by every later show event.
 */
package ad.cache.trigger;

import android.app.Activity;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import adrecord.AdRecordDao;
import adlistener.AdRequestParams;
import adapi.AdLoader2;
import adapi.ExpressAd;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;
import app.ads2.DisplayUtils;

/**
 * 原生feed广告加载类
 */
public class NativeFeedAd extends AdEventTracker implements ExpressAd, AdLoader2, AdCacheTrigger.AdDelegate<GMNativeAd, ExpressAd.ExpressAdCallback> {

    /**
     * One trigger per instance, keyed by channel, 0 and the ad id; a null ad id becomes an empty
     * string.
     */
    private AdCacheTrigger adLoader;

    public NativeFeedAd(AdRequest adRequest, AdConfigParams sourceInfo, Activity activity) {
        super(adRequest, sourceInfo, activity, false);
        // Built once here; later show events add the platform, code id and ecpm to this same
        // object.
        this.reportParams = AdReport.create(adRequest, 0, getSourceInfo());
        String channel = this.getSourceInfo().getChannel();
        String adId = this.getSourceInfo().getAdId();
        adLoader = new AdCacheTrigger(channel, 0, adId == null ? "" : adId);
    }

    @Override
    public void whenConfigReady(ReadyCallback callback) {
        if (callback == null) {
            return;
        }
        // If the config is already loaded the callback runs at once on this thread. Otherwise a
        // registered callback removes itself before firing, so it runs only once.
        if (GMMediationAdSdk.configLoadSuccess()) {
            callback.onConfigReady();
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    callback.onConfigReady();
                }
            });
        }
    }

    // 当前代码位的预加载位置
    @Override
    public void setListener(@NonNull AdRequestParams params) {
        // Before the config loads, the preload is put off until the config callback fires;
        // getAdLoader returns this same adLoader field.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    getAdLoader(NativeFeedAd.this).loadWithCallback(NativeFeedAd.this, params);
                }
            });
            return;
        }
        adLoader.loadWithCallback(NativeFeedAd.this, params);
    }

    /**
     * 请求广告，并将广告返回
     */
    @Override
    public void requestAd(ExpressAdCallback listener) {
        // Same wait as in setListener, but the trigger is given the caller's callback instead of
        // request params.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    getAdLoader(NativeFeedAd.this).loadWithListener(NativeFeedAd.this, listener);
                }
            });
            return;
        }
        adLoader.loadWithListener(NativeFeedAd.this, listener);
    }

    @Override
    public void loadAdAsync(AdCacheTrigger.LoadCallback<GMNativeAd> listener) {
        // This local adLoader hides the trigger field; a new GMUnifiedNativeAd is created for each
        // load.
        GMUnifiedNativeAd adLoader = new GMUnifiedNativeAd(getActivity(), getSourceInfo().getAdId());
        // Asks for one muted ad with style 2 and bid notify on. The image size comes from the
        // request's pixel size passed through pxToDip. The download type is 0 when the ad config's
        // pop confirm is 0 and 1 otherwise.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setAdStyleType(2)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setImageAdSize(DisplayUtils.pxToDip(getActivity(), this.adRequest.getAcceptedWidth()), DisplayUtils.pxToDip(getActivity(), this.adRequest.getAcceptedHeight()))
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setAdCount(1)
                .setBidNotify(true)
                .setMuted(true)
                .build();
        adLoader.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                // An empty list gives 11000; otherwise only the first ad is passed on, with the
                // source's ad id. A null listener drops the result.
                if (ads == null || ads.size() <= 0) {
                    if (listener != null) {
                        listener.onError(11000, "没广告返回");
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(getSourceInfo().getAdId(), ads.get(0));
                    }
                }
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // The SDK's code and message are folded into the text; for example code 5 and
                // message x give "onAdLoadedFail,5,x", which is sent with code 11000.
                String loadSDKError = String.format("onAdLoadedFail,%d,%s", adError.code, adError.message);
                if (listener != null) {
                    listener.onError(11000, loadSDKError);
                }
            }
        });
    }

    @Override
    public void notifyError(int errorCode, String errorMessage, ExpressAdCallback listener) {
        // The error is reported before the caller is told.
        reportMethod("QFQFeedAd", "onError", errorMessage);
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void showAd(GMNativeAd ad, ExpressAdCallback listener) {
        // Showing only attaches the listeners and passes the ad on; it does not render anything
        // itself.
        bindNativeAd(ad, listener);
    }


    private void bindNativeAd(GMNativeAd ad, ExpressAdCallback listener) {
        ad.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdClick() {
                reportMethod("QFQFeedAd", "onAdClicked", "");
                // When ecpm info is present, the platform is worked out from the network name and
                // the custom network name and reported as a trigger with 0; if it is absent only
                // the caller is told.
                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                if (showEcpm != null) {
                    String platform = AppHelper.resolvePlatform(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    AdSdkManager.getInstance().reportAdTrigger(platform,0);
                }
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // Platform, ecpm and request id stay null when no ecpm info exists. Code id and
                // ext value are set only for a non-empty platform, while ecpm is set whenever the
                // info exists. The saved id is then recorded as a display with 5 and reported. The
                // caller's listener gets no show event here.
                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                String platform = null;
                String ecpm = null;
                String requestId = null;
                if (showEcpm != null) {
                    platform = AppHelper.resolvePlatform(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    if (!AppHelper.isNullOrEmpty(platform)) {
                        reportParams.platform(platform).codeId(showEcpm.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = showEcpm.getRequestId();
                    ecpm = showEcpm.getPreEcpm();
                    reportParams.ecpm(ecpm);
                }
                String savedId = NativeFeedAd.this.resolveRequestId(platform, requestId);
                AdRecordDao.getInstance().recordDisplay(savedId, 5, ecpm, platform);
                NativeFeedAd.this.reportAdEvent("QFQFeedAd", "onAdShow", "", savedId);
            }
        });
        // onAdReady comes after the listeners are attached, so clicks and shows from the caller's
        // rendering reach them.
        if (listener != null) {
            listener.onAdReady(ad);
        }
    }

    /**
     * Static accessor used by the config callbacks; it returns the same trigger held in the field.
     */
    public static AdCacheTrigger getAdLoader(NativeFeedAd ad) {
        return ad.adLoader;
    }
}
