/*
 * Adapts a mediation SDK full-screen interstitial to the app's InterstitialAd and AdLoader2
 * interfaces, with loading and display handed to an AdCacheTrigger. Both entry points, setListener
 * and showAdInView, wait for the mediation config before asking the trigger to load; the trigger
 * calls back into loadAdAsync to fetch an ad and into showAd to present it. Display callbacks feed
 * reporting through reportParams, AdRecordDao and AdSdkManager, then reach the caller's listener.
 * Any load, show or video failure ends in notifyError, which closes the shared adController before
 * reporting.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;
import app.ads2.AppHelper;

import adrecord.AdRecordDao;
import adlistener.AdRequestParams;
import adapi.AdLoader2;
import adapi.InterstitialAd;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAdapter extends AdEventTracker implements InterstitialAd, AdLoader2, AdCacheTrigger.AdDelegate<GMInterstitialFullAd, InterstitialAd.Listener> {
    /**
     * Shared by every load and show request on this adapter; built once in the constructor with
     * the same ad type 7 used for reporting.
     */
    private AdCacheTrigger loader;

    public GMInterstitialFullAdapter(AdRequest adRequest, AdConfigParams adInfo, String slotId, Activity activity) {
        super(adRequest, adInfo, slotId, activity, true);
        // reportParams must exist before any display callback, because onInterstitialFullShow
        // writes platform, codeId and ecpm into it.
        this.reportParams = AdReport.create(adRequest, 7, getSourceInfo());
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        // A null adId becomes an empty string, so the trigger always gets a non-null id.
        this.loader = new AdCacheTrigger(channel, 7, adId == null ? "" : adId);
    }

    @Override
    public void setListener(@NonNull final AdRequestParams requestParams) {
        // If the config is not loaded yet, the load waits for configLoad instead of starting an ad
        // that would have no mediation settings.
        if (GMMediationAdSdk.configLoadSuccess()) {
            this.loader.loadWithCallback(this, requestParams);
        } else {
            // Wait until the mediation config is ready before loading
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override // com.bytedance.msdk.api.v2.GMSettingConfigCallback
                public void configLoad() {
                    // The callback unregisters itself before loading, so a later config
                    // notification cannot start a second load for the same request.
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    GMInterstitialFullAdapter.this.loader.loadWithCallback(GMInterstitialFullAdapter.this, requestParams);
                }
            });
        }
    }

    @Override
    public void showAdInView(ViewGroup viewGroup, @NonNull final InterstitialAd.Listener listener) {
        // The timeout is scheduled before the config check, so it also covers time spent waiting
        // for the mediation config.
        scheduleTimeout();
        if (!GMMediationAdSdk.configLoadSuccess()) {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override // com.bytedance.msdk.api.v2.GMSettingConfigCallback
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    // Same self-unregistering pattern as setListener, but this path uses
                    // loadWithListener so the result goes to the display listener.
                    GMInterstitialFullAdapter.this.loader.loadWithListener(GMInterstitialFullAdapter.this, listener);
                }
            });
        } else {
            this.loader.loadWithListener(this, listener);
        }
    }

    @Override
    public void showAd(GMInterstitialFullAd interstitialAd, InterstitialAd.Listener listener) {
        // A null ad or one that is not ready is reported as error 11600 rather than shown.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            notifyError(11600, "TTInterstitialAd is not isReady", listener);
        } else {
            // The event listener is attached before showAd, so the show, click and close callbacks
            // of this display reach createAdListener.
            interstitialAd.setAdInterstitialFullListener(createAdListener(interstitialAd, listener));
            interstitialAd.showAd(getActivity());
        }
    }

    @Override
    public void loadAdAsync(final AdCacheTrigger.LoadCallback<GMInterstitialFullAd> loadCallback) {
        // The SDK ad is built from the current activity, so without one the load fails at once
        // with "activity is null".
        if (getActivity() != null) {
            final GMInterstitialFullAd interstitialAd = new GMInterstitialFullAd(getActivity(), getSourceInfo().getAdId());
            interstitialAd.loadAd(buildAdSlot(), new GMInterstitialFullAdLoadCallback() {
                // Success is not reported here; it waits for the cached callback, when the ad can
                // be shown.
                @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
                public void onInterstitialFullAdLoad() {
                }

                @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
                public void onInterstitialFullCached() {
                    // Only a cached ad that reports isReady is passed to onSuccess with the ad id;
                    // otherwise the callback gets error 11600.
                    if (interstitialAd != null && interstitialAd.isReady()) {
                        AdCacheTrigger.LoadCallback callback = loadCallback;
                        if (callback != null) {
                            callback.onSuccess(GMInterstitialFullAdapter.this.getSourceInfo().getAdId(), interstitialAd);
                            return;
                        }
                        return;
                    }
                    AdCacheTrigger.LoadCallback callback = loadCallback;
                    if (callback != null) {
                        callback.onError(11600, "QFQInteractionAd Not Ready Error");
                    }
                }

                @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
                public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                    if (loadCallback != null) {
                        // The SDK code and message go into the text, e.g. code 20001 and message
                        // "no fill" give "onInterstitialLoadFail,20001,no fill".
                        loadCallback.onError(11600, String.format("onInterstitialLoadFail,%d,%s", Integer.valueOf(adError.code), adError.message));
                    }
                }
            });
        } else if (loadCallback != null) {
            loadCallback.onError(11600, "activity is null");
        }
    }

    @Override
    public void notifyError(int code, String message, InterstitialAd.Listener listener) {
        // The adController is closed before the listener hears of the error.
        release();
        reportMethod("QFQInteractionFullAd", "onError", message);
        if (listener != null) {
            // The listener always receives 11600 together with the channel and slot id, whatever
            // code was passed in.
            listener.onError(11600, message, getSourceInfo().getChannel(), getSlotId());
        }
    }

    private void release() {
        // adController may be null, so release can be called at any point in the flow.
        if (this.adController != null) {
            this.adController.close();
        }
    }

    private GMInterstitialFullAdListener createAdListener(final GMInterstitialFullAd interstitialAd, final InterstitialAd.Listener listener) {
        return new GMInterstitialFullAdListener() {
            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onInterstitialFullShow() {
                // The adController is closed as soon as the ad is on screen.
                GMInterstitialFullAdapter.this.release();
                GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
                String platform = null;
                String requestId;
                String preEcpm;
                // Without show ecpm info, platform, requestId and preEcpm all stay null and the
                // report uses only what resolveRequestId makes of nulls.
                if (showEcpm != null) {
                    platform = AppHelper.resolvePlatform(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                    // Platform and code id are written only for a non-empty platform, but ecpm
                    // below is written whenever show info exists.
                    if (!AppHelper.isNullOrEmpty(platform)) {
                        GMInterstitialFullAdapter.this.reportParams.platform(platform).codeId(showEcpm.getAdNetworkRitId()).extValue("csj_un");
                    }
                    requestId = showEcpm.getRequestId();
                    preEcpm = showEcpm.getPreEcpm();
                    GMInterstitialFullAdapter.this.reportParams.ecpm(preEcpm);
                } else {
                    preEcpm = null;
                    requestId = null;
                }
                String resolveRequestId = GMInterstitialFullAdapter.this.resolveRequestId(platform, requestId);
                // The display is recorded under the resolved request id with type 2 before the
                // show event is reported and the listener is told.
                AdRecordDao.getInstance().recordDisplay(resolveRequestId, 2, preEcpm, platform);
                GMInterstitialFullAdapter.this.reportAdEvent("QFQInteractionFullAd", "onAdShow", "", resolveRequestId);
                InterstitialAd.Listener callback = listener;
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onInterstitialFullClick() {
                GMInterstitialFullAdapter.this.reportMethod("QFQInteractionFullAd", "onAdClicked", "");
                // The click path reads the same show ecpm info as the show path, to tie the click
                // to the same platform and request id.
                GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
                String platform = null;
                String requestId;
                if (showEcpm != null) {
                    requestId = showEcpm.getRequestId();
                    platform = AppHelper.resolvePlatform(showEcpm.getAdNetworkPlatformName(), showEcpm.getCustomAdNetworkPlatformName());
                } else {
                    requestId = null;
                }
                // The click is recorded with type 4, then the platform is reported to AdSdkManager
                // as an ad trigger for type 7.
                AdRecordDao.getInstance().recordClick(GMInterstitialFullAdapter.this.resolveRequestId(platform, requestId), 4, platform);
                AdSdkManager.getInstance().reportAdTrigger(platform, 7);
                InterstitialAd.Listener callback = listener;
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onInterstitialFullClosed() {
                GMInterstitialFullAd ad = interstitialAd;
                if (ad != null) {
                    // The SDK ad is destroyed before onDismiss, so the listener is told only after
                    // the ad's resources are given back.
                    ad.destroy();
                }
                InterstitialAd.Listener callback = listener;
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                // Show failures go through notifyError with the SDK code and message in the text,
                // as in load failures.
                GMInterstitialFullAdapter.this.notifyError(11600, String.format("onInterstitialFullShowFail,%d,%s", Integer.valueOf(adError.code), adError.message), listener);
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onAdLeftApplication() {
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onAdOpened() {
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onVideoError() {
                // A video error is treated as a failure of the whole ad and reported through
                // notifyError.
                GMInterstitialFullAdapter.this.notifyError(11600, "onVideoError", listener);
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onVideoComplete() {
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override // com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
            public void onSkippedVideo() {
            }
        };
    }

    private GMAdSlotInterstitialFull buildAdSlot() {
        // Builds the request slot: 600x600 images, half volume, orientation 1, bid notify on and
        // the device id as user id; download type is 0 when adPopConfirm is 0 and 1 for any other
        // value.
        GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()).setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()).setImageAdSize(600, 600).setVolume(0.5F).setOrientation(1).setBidNotify(true).setUserID(AdSdkManager.getInstance().getDeviceId()).setDownloadType(AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 0 ? 0 : 1);
        return builder.build();
    }

    public static double constantDouble(double first, int value, double second, float ratio) {
        return 0.7359878693758724;
    }

    public static long constantLong(int value, double ratio, long number, String text) {
        return 130755208161349865L;
    }

    public static boolean alwaysTrue(boolean first, boolean second, double ratio) {
        return true;
    }

    @Override
    public void onDestroy() {
    }
}
