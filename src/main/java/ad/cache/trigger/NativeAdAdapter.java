/*
 * Adapts the mediation SDK's native express ad to the app's ad interfaces. Loading goes through an
 * AdCacheTrigger built from the source's channel and ad id, with this adapter passed in as its
 * delegate: loadAdAsync requests one ad from the SDK, showAd attaches listeners and renders it,
 * and notifyError reports failures. Both entry points, setListener and requestAd, wait for the SDK
 * config to finish loading before they call the trigger. The container given to requestAd is
 * shared state: a successful render puts the ad view into it and a dislike choice empties it,
 * while show and click events are recorded and reported with ecpm details.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;

import app.ads2.AppHelper;
import app.ads2.DisplayUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import adlistener.AdRequestParams;

import adapi.AdLoader2;
import adapi.AdProvider;

import adrecord.AdRecordDao;

/**
 * Acts as the trigger's delegate for GMNativeAd results, which are delivered to
 * AdProvider.AdCallback listeners.
 */
public class NativeAdAdapter extends AdEventTracker implements AdProvider, AdLoader2, AdCacheTrigger.AdDelegate<GMNativeAd, AdProvider.AdCallback> {

    private AdCacheTrigger<GMNativeAd, AdProvider.AdCallback> adLoader;
    /**
     * Set by requestAd and read through getContainer from the SDK callbacks; it stays null until
     * requestAd runs.
     */
    private ViewGroup container;

    public NativeAdAdapter(final AdRequest adRequest, AdConfigParams adItem, Activity activity) {
        super(adRequest, adItem, activity, false);
        // Report params are built once from the request and source info; onAdShow later adds
        // platform, code id and ecpm to them.
        reportParams = AdReport.create(adRequest, 0, getSourceInfo());
        // A null ad id becomes an empty string for the trigger, while loadAdAsync still passes the
        // raw ad id to the SDK.
        adLoader = new AdCacheTrigger<>(getSourceInfo().getChannel(), 0, getSourceInfo().getAdId() == null ? "" : getSourceInfo().getAdId());
    }

    @Override
    public void destroy() {
    }

    /**
     * The callback may be null; every use below checks it before calling it.
     */
    private void bindAdListener(GMNativeAd nativeAd, AdCallback callback) {
        nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                GMAdEcpmInfo adEcpmInfo = nativeAd.getShowEcpm();
                String extValue = null;
                String requestId = null;
                String price = null;
                if (adEcpmInfo != null) {
                    extValue = AppHelper.resolvePlatform(adEcpmInfo.getAdNetworkPlatformName(), adEcpmInfo.getCustomAdNetworkPlatformName());
                    // Platform, code id and extValue are overwritten only when a platform name
                    // resolves to something non-empty; ecpm is set whenever the info exists.
                    if (!AppHelper.isNullOrEmpty(extValue)) {
                        reportParams.platform(extValue).codeId(adEcpmInfo.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = adEcpmInfo.getRequestId();
                    price = adEcpmInfo.getPreEcpm();
                    reportParams.ecpm(price);
                }
                // With no ecpm info, extValue, requestId and price stay null and are passed on as
                // null.
                String csjRequestId = resolveRequestId(extValue, requestId);
                // Display and click are both recorded under the same type 5 with this request id.
                AdRecordDao.getInstance().recordDisplay(csjRequestId, 5, price, extValue);
                reportAdEvent("QFQFeedAd", "onAdShow", "", csjRequestId);
                if (callback != null) callback.onAdShow();
            }

            @Override
            public void onAdClick() {
                GMAdEcpmInfo adEcpmInfo = nativeAd.getShowEcpm();
                String extValue = null;
                String requestId = null;
                if (adEcpmInfo != null) {
                    extValue = AppHelper.resolvePlatform(adEcpmInfo.getAdNetworkPlatformName(), adEcpmInfo.getCustomAdNetworkPlatformName());
                    requestId = adEcpmInfo.getRequestId();
                }
                String csjRequestId = resolveRequestId(extValue, requestId);
                AdRecordDao.getInstance().recordClick(csjRequestId, 5, extValue);
                reportMethod("QFQFeedAd", "onAdClicked", "");
                // The click also goes to AdSdkManager's trigger report with the resolved platform,
                // which may be null.
                AdSdkManager.getInstance().reportAdTrigger(extValue, 0);
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // Any earlier view in the container is removed, so only the newly rendered express
                // view remains.
                if (nativeAd != null && nativeAd.getExpressView() != null) {
                    getContainer(NativeAdAdapter.this).removeAllViews();
                    getContainer(NativeAdAdapter.this).addView(nativeAd.getExpressView());
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                String message = String.format("onRenderFail,%d,%s", code, msg);
                // Render failures share error code 11000 with load failures; for example, code 3
                // with message x gives the message onRenderFail,3,x.
                NativeAdAdapter.this.notifyError(11000, message, callback);
            }
        });


        // The dislike callback is attached only when the ad offers dislike and an activity is
        // still available.
        if (nativeAd.hasDislike()) {
            Activity activity = getActivity();
            if (activity != null) {
                nativeAd.setDislikeCallback(activity, new GMDislikeCallback() {
                    @Override
                    public void onSelected(int position, @Nullable String value) {
                        //用户选择不喜欢原因后，移除广告展示
                        if (getContainer(NativeAdAdapter.this) != null) {
                            getContainer(NativeAdAdapter.this).removeAllViews();
                        }
                    }

                    @Override
                    public void onCancel() {}
                    @Override
                    public void onRefuse() {}
                    @Override
                    public void onShow() {}
                });
            }
        }

    }

    @Override
    public void notifyError(int errCode, String errMsg, AdCallback callback) {
        reportMethod("QFQFeedAd", "onError", errMsg);
        if (callback != null) callback.onError(errCode, errMsg);
    }

    @Override
    public void setListener(@NonNull AdRequestParams params) {
        // If the SDK config is not loaded yet, a one-shot callback defers the load; it unregisters
        // itself first, so a later config load does not start a second load.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.loadWithCallback(NativeAdAdapter.this, params);
                }
            });
        } else {
            adLoader.loadWithCallback(NativeAdAdapter.this, params);
        }

    }

    @Override
    public void loadAdAsync(final AdCacheTrigger.LoadCallback<GMNativeAd> callback) {
        GMUnifiedNativeAd nativeAd = new GMUnifiedNativeAd(getActivity(), getSourceInfo().getAdId());
        // The slot requests one ad whose width is the accepted width converted from pixels to dp,
        // with height 0; download type is 1 when getAdPopConfirm is non-zero and 0 otherwise.
        nativeAd.loadAd(new GMAdSlotNative.Builder()
                        .setAdStyleType(1)
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setImageAdSize(DisplayUtils.pxToDip(getActivity(), this.adRequest.getAcceptedWidth()), 0)
                        .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() != 0 ? 1 : 0)
                        .setAdCount(1)
                        .setBidNotify(true)
                        .build(),
                new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                        // Only the first ad is used; an empty list is reported as error 11000.
                        if (ads != null && ads.size() > 0) {
                            if (callback != null) callback.onSuccess(getSourceInfo().getAdId(), ads.get(0));
                        } else {
                            if (callback != null) callback.onError(11000, "没广告返回");
                        }
                    }

                    @Override
                    public void onAdLoadedFail(@NonNull AdError error) {
                        // For example, SDK error code 4 with message m becomes onAdLoadedFail,4,m
                        // under code 11000.
                        String errorMsg = String.format("onAdLoadedFail,%d,%s", error.code, error.message);
                        if (callback != null) callback.onError(11000, errorMsg);
                    }
                });
    }

    @Override
    public void showAd(GMNativeAd ad, AdCallback callback) {
        // Listeners are bound before render so that the render callbacks have a listener to reach.
        bindAdListener(ad, callback);
        ad.render();
    }


    @Override
    public void requestAd(ViewGroup container, @NonNull AdCallback callback, boolean createNew) {
        // The container is stored first, so the render callback can find it even when loading
        // waits for the config.
        this.container = container;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.loadWithListener(NativeAdAdapter.this, callback);
                }
            });
        } else {
            // With createNew false, the trigger reloads after the show; the config-wait path leaves
            // it as it was.
            if (!createNew) adLoader.enableReloadOnShow();
            adLoader.loadWithListener(NativeAdAdapter.this, callback);
        }
    }


    @Override
    public void loadAd(ViewGroup container, @NonNull AdCallback callback) {
        // Passes createNew as true, so the trigger keeps its reload setting.
        requestAd(container, callback, true);
    }

    /**
     * Static accessors expose the trigger and the container; the listener classes above read the
     * container through getContainer.
     */
    public static AdCacheTrigger getAdLoader(NativeAdAdapter adapter) {
        return adapter.adLoader;
    }

    public static ViewGroup getContainer(NativeAdAdapter adapter) {
        return adapter.container;
    }
}
