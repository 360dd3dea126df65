/*
 * Requests and shows a full-screen splash ad through the mediation SDK. requestSplash checks that
 * the container is visible and sizes the slot from the request or from the screen. Unless
 * force-waterfall is configured, it also requires a fallback slot id and bottom code and passes
 * both as PangleNetworkRequestInfo. SplashLoadCallback receives the load result and calls
 * showSplashAd on success or notifyError on failure or timeout. showSplashAd attaches a listener
 * that records displays and clicks in AdRecordDao, updates reportParams and forwards events to the
 * SplashListener. It then shows the ad only when the container is visible both as a view and in
 * its window.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import adrecord.AdRecordDao;

import app.ads.AdSdkManager;
import app.ads2.AdConfigProvider;
import app.ads2.AppHelper;
import app.ads2.DisplayUtils;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import adcallback.SplashAdCallback;

public class  SplashAdAdapter extends AdEventTracker implements SplashAdCallback {
    private ViewGroup container;
    /**
     * Once set to true it stays true for the life of this adapter, so listener.onShow fires at
     * most once even if onAdShow repeats.
     */
    private boolean adShown;
    /**
     * Passed to the slot builder as its load timeout.
     */
    private static final int TIMEOUT = 10_000;

    public SplashAdAdapter(AdRequest adRequest,
                           AdConfigParams formatResponse,
                           String slotId,
                           Activity activity){
        // The slotId given here is what notifyError later reports back through getSlotId.
        super(adRequest, formatResponse, slotId,activity,false);
        this.adShown = false;
        // The report type passed here is 1, where the banner adapter passes 2.
        this.reportParams = AdReport.create(adRequest,
                1, getSourceInfo());
    }

    private boolean isForceWaterfall() {
        // Only a config value of exactly 1 forces waterfall. Any other value, including 0, takes
        // the path that needs fallback codes.
        return (AdSdkManager.getInstance().getAdConfig().getIsForceWaterfall() == 1)
                ? true
                : false;
    }

    public boolean isAdShown() {
        return adShown;
    }

    @Override
    public void requestSplash(ViewGroup adContainer, @NonNull SplashListener listener, boolean isLoad) {
        reportMethod("QFQSplashAd", "OnAdRequest", "");
        this.container = adContainer;
        // The container is stored before this check so that showSplashAd can use it later. An
        // invisible container fails before any SDK object is created.
        if (container.getVisibility() != View.VISIBLE) {
            notifyError(11100, "启动图容器必须可见", listener);
            return;
        }
        GMSplashAd gmSplashAd = new GMSplashAd(getActivity(), getSourceInfo().getAdId());
        // A value of zero means the size is unspecified. For example, an accepted width of 0 on a
        // screen 1080 wide gives 1080, while a nonzero accepted height such as 1600 is used as is.
        int adWidth = adRequest.getAcceptedWidth() == 0 ? DisplayUtils.getScreenWidth(getActivity()) : adRequest.getAcceptedWidth();
        int adHeight = adRequest.getAcceptedHeight() == 0 ? DisplayUtils.getScreenHeight(getActivity()) : adRequest.getAcceptedHeight();
        // The download type is 0 when the popup-confirm config is 0 and 1 otherwise. loaderId tags
        // the slot with this GMSplashAd instance's hash code.
        GMAdSlotSplash slotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(adWidth, adHeight)
                .setMuted(false)
                .setVolume(1.0f)
                .setTimeOut(TIMEOUT)
                .setSplashButtonType(1)
                .setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1)
                .setBidNotify(true)
                .setExtraObject("loaderId", String.valueOf(gmSplashAd.hashCode()))
                .build();

        boolean isForceWaterfall = isForceWaterfall();
        PangleNetworkRequestInfo pangleNetworkRequestInfo = null;
        if (!isForceWaterfall) { //非强制瀑布流
            String unEnableSlotId = AdConfigProvider.getSlotIdByChannel("csj");
            String splashBottomCode = null;
            // When getCsj_unEnable is null, splashBottomCode stays null and the check below
            // rejects the request.
            if (AdSdkManager.getInstance().getAdConfig().getCsj_unEnable() != null) {
                if (!AppHelper.isNullOrEmpty(AdSdkManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode())) {
                    splashBottomCode = AdSdkManager.getInstance().getAdConfig().getCsj_unEnable().getSplashBottomCode();
                }
            }
            // Both values must be non-empty. Otherwise the error is reported and the method
            // returns before loadAd, so no load callback ever fires.
            if (AppHelper.isNullOrEmpty(unEnableSlotId) || AppHelper.isNullOrEmpty(splashBottomCode)) {
                notifyError(11100, "兜底广告位为空", listener);
                return;
            }
            // In force-waterfall mode this stays null and loadAd receives null for it.
            pangleNetworkRequestInfo = new PangleNetworkRequestInfo(unEnableSlotId, splashBottomCode);
        }
        // The callback carries this adapter, the listener and this exact ad instance, so that
        // success shows the same ad that was loaded.
        SplashLoadCallback callback = new SplashLoadCallback(this, listener, gmSplashAd);
        gmSplashAd.loadAd(slotSplash, pangleNetworkRequestInfo, callback);
    }

    @Override
    public void loadSplash(ViewGroup adContainer, @NonNull SplashListener listener) {
        // Delegates to requestSplash with isLoad set to true.
        requestSplash(adContainer, listener, true);
    }

    /**
     * Logs the error message first, then forwards it with this adapter's slot id. With a null
     * listener, the error is only logged.
     */
    public void notifyError(int code, String errorMsg, SplashListener listener) {
        reportMethod("QFQSplashAd", "onError", errorMsg);
        if (listener!=null){
            listener.onError(11100, errorMsg, getSlotId());
        }
    }

    public void showSplashAd(GMSplashAd gmSplashAd, SplashListener listener) {

        gmSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                GMAdEcpmInfo gmAdEcpmInfo = gmSplashAd.getShowEcpm();
                String adnName = null;
                String adCode = null;
                String adPrice = null;
                String requestId = null;

                if (gmAdEcpmInfo != null) {
                    adnName = AppHelper.resolvePlatform(gmAdEcpmInfo.getAdNetworkPlatformName(), gmAdEcpmInfo.getCustomAdNetworkPlatformName());
                    // Unlike the banner adapter, adCode is read even when the network name is
                    // empty, and it is still passed to onShow.
                    adCode = gmAdEcpmInfo.getAdNetworkRitId();
                    if (!AppHelper.isNullOrEmpty(adnName)) {
                        reportParams.platform(adnName).codeId(adCode).extValue("csj_un");
                    }
                    requestId = gmAdEcpmInfo.getRequestId();
                    adPrice = gmAdEcpmInfo.getPreEcpm();
                    reportParams.ecpm(adPrice);
                }
                // The value from resolveRequestId serves both as the record key and as the id of
                // the show event.
                String userId = resolveRequestId(adnName,requestId);
                // adPrice and adnName are null here when there was no ecpm info.
                AdRecordDao.getInstance().recordDisplay(userId, 3, adPrice, adnName);
                reportAdEvent("QFQSplashAd", "onAdShow", "", userId);
                // The display is recorded and reported on every onAdShow call, but the listener
                // hears onShow only on the first.
                if (listener != null && !isAdShown()) {
                    listener.onShow(adCode, adPrice);
                    adShown = true;
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                String errMsg = String.format("onAdShowFail,%d,%s", adError.code, adError.message);
                notifyError(11100, errMsg, listener);
            }

            @Override
            public void onAdDismiss() {
                // Dismissal is logged as onAdTimeOver and forwarded as onTimeout, so the caller
                // gets the same callback for a dismissed ad and an expired one.
                reportMethod("QFQSplashAd", "onAdTimeOver", "");
                if (listener != null) {
                    listener.onTimeout();
                }
            }

            @Override
            public void onAdSkip() {
                reportMethod("QFQSplashAd", "onAdSkip", "");
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onAdClicked() {
                GMAdEcpmInfo gmAdEcpmInfo = gmSplashAd.getShowEcpm();
                String adnName = null;
                String requestId = null;
                if (gmAdEcpmInfo != null) {
                    requestId = gmAdEcpmInfo.getRequestId();
                    adnName = AppHelper.resolvePlatform(gmAdEcpmInfo.getAdNetworkPlatformName(), gmAdEcpmInfo.getCustomAdNetworkPlatformName());
                }
                String userId =  resolveRequestId(adnName,requestId);
                AdRecordDao.getInstance().recordClick( userId, 3,adnName);

                reportMethod("QFQSplashAd", "onAdClicked", "");
                // The trigger is reported with type 1, where the banner uses 2. adnName is null
                // here when there was no ecpm info.
                AdSdkManager.getInstance().reportAdTrigger(adnName, 1);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });

        // Both checks must pass. For example, an activity moved to the background during loading
        // fails the window check, so the error is reported instead of showing the ad.
        if (container.getWindowVisibility() == View.VISIBLE && container.getVisibility() == View.VISIBLE) {
            gmSplashAd.showAd(container);
            return;
        }
        // 广告显示失败
        notifyError(11100, "sdk检测容器不可见", listener);
    }
}
