package ads;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;

import ad.config.model.AdRequest;
import adcallback.FullScreenListener;
import adcallback.VideoAdListener;
import adloader.AdConfigManager;
import adloader.AdListener;

/**
 * Builds the ads the JS bridge asks for, on top of the app's ad layer
 * (adloader.AdConfigManager.getLoaderFactory()): each method returns null when the ad layer has
 * no ad for the request, and otherwise an ad that plays once its listener is set and reports in
 * the bridge's terms.
 */
public final class AdFactory {
    private static final AdFactory INSTANCE = new AdFactory();

    private AdFactory() {
    }

    public static AdFactory getInstance() {
        return INSTANCE;
    }

    /** An interstitial; show(container, callback) opens it. */
    public AdListener createAdListener(AdRequest adRequest, Activity activity) {
        return AdConfigManager.getLoaderFactory().createInteractionAd(adRequest, activity);
    }

    public RewardAd createRewardAd(AdRequest adRequest, Activity activity) {
        return wrap(AdConfigManager.getLoaderFactory().createRewardAd(adRequest, activity));
    }

    /**
     * The retry after a failure, with the backup ids the failure named; null without them.
     */
    public RewardAd createRewardAdWithInfo(AdRequest adRequest, String className, String actionInfo, Activity activity) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(actionInfo)) {
            return null;
        }
        return wrap(AdConfigManager.getLoaderFactory().createRewardAdWithKeys(adRequest, className, actionInfo, activity));
    }

    public FullScreenAd createFullScreenAd(AdRequest adRequest, Activity activity) {
        final adloader.FullScreenAd ad = AdConfigManager.getLoaderFactory().createFullScreenAd(adRequest, activity);
        if (ad == null) {
            return null;
        }
        return listener -> ad.show(new FullScreenListener() {
            @Override
            public void onAdShow(String response) {
                super.onAdShow(response);
                listener.onTokenReceived(response);
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onAdComplete(String adResp) {
                listener.onSuccess(adResp);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onAdError(int code, String message, String backupRitId, String backupRid) {
                super.onAdError(code, message, backupRitId, backupRid);
                listener.onError(code, message);
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                listener.onError(code, error);
            }
        });
    }

    private static RewardAd wrap(final adloader.RewardAd ad) {
        if (ad == null) {
            return null;
        }
        return listener -> ad.show(new VideoAdListener() {
            @Override
            public void onAdShow(String response) {
                super.onAdShow(response);
                listener.onTokenReceived(response);
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onRewardVerify(boolean verify) {
                super.onRewardVerify(verify);
                if (verify) {
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onAdComplete(String adResp) {
                listener.onSuccess(adResp);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onAdError(int code, String message, String backupRitId, String backupRid) {
                super.onAdError(code, message, backupRitId, backupRid);
                listener.onRetry(code, message, backupRitId, backupRid);
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                listener.onVideoError(code, error);
            }
        }, new HashMap<>());
    }
}
