/*
 * Wraps the mediation SDK's banner ad behind BannerAdCallback. showBanner stores the target
 * container, then loadWhenConfigReady loads at once if the mediation config is ready, or registers
 * a config callback that loads later. loadBanner builds a fresh GMBannerAd with fixed slot
 * settings and attaches a listener that fills reportParams with network, code id and ecpm and
 * forwards show, click and failure to the caller's BannerListener. On a successful load it puts
 * the banner view into the container. The fields bannerContainer, bannerAd and configCallback
 * carry state between these steps, and destroy releases the pending callback and the current ad.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;
import app.ads2.AppHelper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import adapi.BannerAdCallback;

public class BannerAdAdapter extends AdEventTracker implements BannerAdCallback {

    /**
     * Set only by showBanner. While it is null, onAdLoaded treats a successful load as a failure
     * and reports error 2200.
     */
    private ViewGroup bannerContainer;
    private GMBannerAd bannerAd;
    /**
     * Non-null only while a deferred load is waiting for the mediation config. Kept so that
     * destroy can unregister it.
     */
    private GMSettingConfigCallback configCallback;

    public BannerAdAdapter(AdRequest adRequest,
                           AdConfigParams formatResponse,
                           Activity activity) {
        super( adRequest,formatResponse,activity, false);
        // The report type passed here is 2, where the splash adapter passes 1.
        this.reportParams = AdReport.create(adRequest,
                2, getSourceInfo());
    }

    /**
     * Each call destroys the previous GMBannerAd before creating a new one, so destroy() only
     * needs to reach the most recent one.
     */
    private void loadBanner(BannerListener listener) {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(getActivity(), getSourceInfo().getAdId());
        // All slot values are fixed constants and are not taken from adRequest.
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(600, 90)
                .setRefreshTime(30)
                .setAllowShowCloseBtn(true)
                .setBidNotify(true)
                .build();
        bannerAd.setAdBannerListener(new GMBannerAdListener() {


            @Override
            public void onAdClicked() {
                reportMethod("QFQBannerAd", "onAdClicked", "");
                // getShowEcpm can return null. In that case no trigger report is sent, but the
                // click is still logged and forwarded.
                GMAdEcpmInfo gmAdEcpmInfo = bannerAd.getShowEcpm();
                if (gmAdEcpmInfo != null) {
                    String adnName = AppHelper.resolvePlatform(gmAdEcpmInfo.getAdNetworkPlatformName(), gmAdEcpmInfo.getCustomAdNetworkPlatformName());
                    AdSdkManager.getInstance().reportAdTrigger(adnName, 2);
                }
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                // reportParams is filled before reportAdEvent so that the show event carries the
                // platform, code id and ecpm. If there is no ecpm info, requestId stays null and
                // reportParams keeps whatever it held before.
                GMAdEcpmInfo gmAdEcpmInfo = bannerAd.getShowEcpm();
                String adnName;
                String adCode;
                String adPrice;
                String requestId = null;
                if (gmAdEcpmInfo != null) {
                    adnName = AppHelper.resolvePlatform(gmAdEcpmInfo.getAdNetworkPlatformName(), gmAdEcpmInfo.getCustomAdNetworkPlatformName());
                    // Platform and code id are written only when the resolved network name is
                    // non-empty. The ecpm is written whenever ecpm info exists.
                    if (!AppHelper.isNullOrEmpty(adnName)) {
                        adCode = gmAdEcpmInfo.getAdNetworkRitId();
                        reportParams.platform(adnName).codeId(adCode).extValue("csj_un");
                    }
                    requestId = gmAdEcpmInfo.getRequestId();
                    adPrice = gmAdEcpmInfo.getPreEcpm();
                    reportParams.ecpm(adPrice);
                }
                reportAdEvent("QFQBannerAd", "onAdShow", "", requestId);
                listener.onAdShow();
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                reportMethod("QFQBannerAd", "onRenderFail", adError.message);
                // Display failures use code 11200, while load and render failures below use 2200.
                listener.onError(11200, "banner广告异常");
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        bannerAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // Clearing the container first means a reload replaces the earlier banner view
                // instead of stacking a second one beside it.
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                    View bannerView = bannerAd.getBannerView();
                    if (bannerView != null) {
                        bannerContainer.addView(bannerView);
                        // Returning here skips the error path. Reaching the report below means the
                        // container was null or the ad gave no view.
                        return;
                    }
                }
                reportMethod("QFQBannerAd", "onRenderFail", "banner广告异常");
                listener.onError(2200, "banner广告异常");
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdError adError) {
                reportMethod("QFQBannerAd", "onRenderFail", "banner广告异常");
                listener.onError(2200, "banner广告异常");
            }
        });
    }


    private void loadWhenConfigReady(BannerListener listener) {
        // When the config is already loaded, the banner load starts synchronously inside
        // showBanner.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner(listener);
        } else {
            // Load once the mediation config has arrived
            configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadBanner(listener);
                }
            };
            // The callback is kept in a field so that destroy can unregister it before the config
            // arrives.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


    @Override
    public void showBanner(ViewGroup container, BannerListener listener) {
        // Without an ad manager, the call fails with 11200 before the container is stored or any
        // load starts.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            listener.onError(11200, "banner广告异常");
            return;
        }
        bannerContainer = container;
        loadWhenConfigReady(listener);
    }

    @Override
    public void destroy() {
        // Unregistering first removes the pending deferred load, so a config arriving after
        // destroy is no longer routed to loadBanner.
        if (configCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
            configCallback = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
