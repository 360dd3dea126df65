package ad.cache.trigger;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;
import adapi.AdListener;
import adrecord.AdRecordDao;
import app.ads.AdSdkManager;

/**
 * Interstitial ("interaction", ad type 3) through GroMore ("csj_un"): loads a GroMore interstitial
 * for the slot, shows it over the activity once it is cached, and reports show, click and close to
 * the caller (close as onDismiss, any load or show failure as onError with 12300).
 */
public class AdDelegate extends AdEventTracker implements AdListener {

    private GMInterstitialFullAd interstitialAd;

    public AdDelegate(AdRequest adRequest, AdConfigParams adInfo, Activity activity) {
        super(adRequest, adInfo, activity, false);
        this.reportParams = AdReport.create(adRequest, 3, getSourceInfo());
    }

    @Override
    public void showAd(ViewGroup container, final AdCallback callback) {
        reportMethod("QFQInteractionAd", "OnAdRequest", "");
        final Activity activity = getActivity();
        if (activity == null) {
            fail(callback, "activity is gone");
            return;
        }
        interstitialAd = new GMInterstitialFullAd(activity, getSourceInfo().getAdId());
        String userId = AdSdkManager.getInstance().getDeviceId();
        GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull.Builder()
                .setImageAdSize(600, 600)
                .setVolume(0.5F)
                .setUserID(userId == null ? "" : userId)
                .setOrientation(adRequest.getOrientation() != 0 ? adRequest.getOrientation() : 1)
                .build();
        interstitialAd.loadAd(slot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
            }

            @Override
            public void onInterstitialFullCached() {
                if (interstitialAd == null || !interstitialAd.isReady()) {
                    fail(callback, "interstitial not ready");
                    return;
                }
                interstitialAd.setAdInterstitialFullListener(showListener(callback));
                interstitialAd.showAd(activity);
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                fail(callback, adError == null ? "load failed" : adError.code + ":" + adError.message);
            }
        });
    }

    private GMInterstitialFullAdListener showListener(final AdCallback callback) {
        return new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                GMAdEcpmInfo info = interstitialAd == null ? null : interstitialAd.getShowEcpm();
                String platform = info == null ? "csj_un" : info.getAdNetworkPlatformName();
                String ecpm = info == null ? "" : info.getPreEcpm();
                String requestId = resolveRequestId(platform, info == null ? null : info.getRequestId());
                AdRecordDao.getInstance().recordShow(requestId, 2, ecpm, platform);
                reportAdEvent("QFQInteractionAd", "onAdShow", "", requestId);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                fail(callback, adError == null ? "show failed" : adError.code + ":" + adError.message);
            }

            @Override
            public void onInterstitialFullClick() {
                reportMethod("QFQInteractionAd", "onAdClicked", "");
                GMAdEcpmInfo info = interstitialAd == null ? null : interstitialAd.getShowEcpm();
                String platform = info == null ? "csj_un" : info.getAdNetworkPlatformName();
                AdRecordDao.getInstance().recordClick(resolveRequestId(platform, info == null ? null : info.getRequestId()), 2, platform);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                reportMethod("QFQInteractionAd", "onAdDismiss", "");
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        };
    }

    private void fail(AdCallback callback, String message) {
        reportMethod("QFQInteractionAd", "onError", message);
        if (callback != null) {
            callback.onError(12300, message);
        }
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
