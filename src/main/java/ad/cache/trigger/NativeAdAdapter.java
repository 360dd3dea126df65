package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.config.model.AdInfo;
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

import params.AdRequestParams;

import provider.AdLoader2;
import provider.AdProvider;

import record.AdRecordDao;

/**
 * Loads one native express ad through the mediation SDK and renders it into the container given to
 * bindContainer or show.
 */
public class NativeAdAdapter extends AdBaseController implements AdProvider, AdLoader2, AdWrapper.AdLoadCallback<GMNativeAd, AdProvider.AdCallback> {

    private AdWrapper<GMNativeAd, AdProvider.AdCallback> adLoader;
    private ViewGroup container;

    public NativeAdAdapter(final AdRequest adRequest, AdInfo adItem, Activity activity) {
        super(adRequest, adItem, activity, false);
        adReport = AdReport.create(adRequest, 0, getAdRequest());
        // A null ad id is passed to the wrapper as an empty string.
        adLoader = new AdWrapper<>(getAdRequest().getChannel(), 0, getAdRequest().getAdId() == null ? "" : getAdRequest().getAdId());
    }

    @Override
    public void destroy() {
    }

    /**
     * Must run before render(), since render results arrive only through this listener.
     */
    private void bindAdListener(GMNativeAd nativeAd, AdCallback callback) {
        nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                GMAdEcpmInfo adEcpmInfo = nativeAd.getShowEcpm();
                String extValue = null;
                String requestId = null;
                String price = null;
                // Without show eCPM info, the platform, request id and price stay null and are
                // passed on as null.
                if (adEcpmInfo != null) {
                    extValue = AppHelper.resolvePlatform(adEcpmInfo.getAdNetworkPlatformName(), adEcpmInfo.getCustomAdNetworkPlatformName());
                    // Platform and code id go into the report only when a platform name resolves.
                    if (!AppHelper.isNullOrEmpty(extValue)) {
                        adReport.platform(extValue).codeId(adEcpmInfo.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = adEcpmInfo.getRequestId();
                    price = adEcpmInfo.getPreEcpm();
                    adReport.ecpm(price);
                }
                String csjRequestId = resolveRequestId(extValue, requestId);
                AdRecordDao.getInstance().recordClick(csjRequestId, 5, price, extValue);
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
                AdRecordDao.getInstance().recordDisplay(csjRequestId, 5, extValue);
                reportMethod("QFQFeedAd", "onAdClicked", "");
                AdSdkManager.getInstance().reportAdTrigger(extValue, 0);
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // Replaces whatever the container holds so ads don't stack. It relies on the
                // container set by bindContainer.
                if (nativeAd != null && nativeAd.getExpressView() != null) {
                    getContainer(NativeAdAdapter.this).removeAllViews();
                    getContainer(NativeAdAdapter.this).addView(nativeAd.getExpressView());
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Forwarded as error 11000; for example, code 3 with message msg gives
                // "onRenderFail,3,msg".
                String message = String.format("onRenderFail,%d,%s", code, msg);
                NativeAdAdapter.this.onError(11000, message, callback);
            }
        });


        // Dislike handling is attached only when the ad supports it and the activity is still
        // available.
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
    public void onError(int errCode, String errMsg, AdCallback callback) {
        reportMethod("QFQFeedAd", "onError", errMsg);
        if (callback != null) callback.onError(errCode, errMsg);
    }

    @Override
    public void loadAd(@NonNull AdRequestParams params) {
        // Fetching waits for the SDK config. The callback unregisters itself first so it runs only
        // once.
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.fetchAd(NativeAdAdapter.this, params);
                }
            });
        } else {
            adLoader.fetchAd(NativeAdAdapter.this, params);
        }

    }

    @Override
    public void loadNativeAd(final AdWrapper.LoadResultCallback<GMNativeAd> callback) {
        GMUnifiedNativeAd nativeAd = new GMUnifiedNativeAd(getActivity(), getAdRequest().getAdId());
        // Requests a single ad, with the width converted from pixels to dip. Download type is 1
        // only when the pop-confirm setting is non-zero.
        nativeAd.loadAd(new GMAdSlotNative.Builder()
                        .setAdStyleType(1)
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setImageAdSize(DisplayUtils.pxToDip(getActivity(), this.adInfo.getAdWidth()), 0)
                        .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() != 0 ? 1 : 0)
                        .setAdCount(1)
                        .setBidNotify(true)
                        .build(),
                new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                        // Only the first ad is used; an empty list is reported as error 11000.
                        if (ads != null && ads.size() > 0) {
                            if (callback != null) callback.onSuccess(getAdRequest().getAdId(), ads.get(0));
                        } else {
                            if (callback != null) callback.onError(11000, "没广告返回");
                        }
                    }

                    @Override
                    public void onAdLoadedFail(@NonNull AdError error) {
                        String errorMsg = String.format("onAdLoadedFail,%d,%s", error.code, error.message);
                        if (callback != null) callback.onError(11000, errorMsg);
                    }
                });
    }

    @Override
    public void showAd(GMNativeAd ad, AdCallback callback) {
        bindAdListener(ad, callback);
        ad.render();
    }


    @Override
    public void bindContainer(ViewGroup container, @NonNull AdCallback callback, boolean createNew) {
        // Stored before any config wait, so a render that finishes later still finds it.
        this.container = container;
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    adLoader.showWith(NativeAdAdapter.this, callback);
                }
            });
        } else {
            // With createNew false, the previous ad is released before showing; the config-wait
            // path shows without releasing.
            if (!createNew) adLoader.release();
            adLoader.showWith(NativeAdAdapter.this, callback);
        }
    }


    @Override
    public void show(ViewGroup container, @NonNull AdCallback callback) {
        // Passes createNew as true, so the wrapper is never released first.
        bindContainer(container, callback, true);
    }

    /**
     * Static accessors let the anonymous listeners reach these fields.
     */
    public static AdWrapper getAdLoader(NativeAdAdapter adapter) {
        return adapter.adLoader;
    }

    public static ViewGroup getContainer(NativeAdAdapter adapter) {
        return adapter.container;
    }
}
