/*
 * Implements AdFactory by passing each load or create call straight to the static AdLoaderFactory
 * method of the same name and returning its result unchanged. Only the two splash paths and
 * showRewardAd add their own steps. The splash paths change the caller's request before
 * delegating. showRewardAd builds a new request, gets a RewardAd from whatever factory
 * AdConfigManager holds, and turns that ad's listener events into the smaller RewardCallback.
 */
package ad.cache.trigger;

import android.app.Activity;

import ad.config.model.AdRequest;

import app.ad.loader.AdLoaderFactory;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;

import adapi.AdBridge;
import adapi.AdConfigManager;
import adapi.AdController;
import adapi.AdFactory;
import adapi.AdListener;
import adapi.AdProvider;
import adapi.BannerAdCallback;
import adapi.ExpressAd;
import adapi.FullScreenAd;
import adapi.InterstitialAd;
import adapi.RewardAd;
import adapi.RewardCallback;
import adcallback.SplashAdCallback;

public class AdRouter implements AdFactory {
    @Override
    public RewardAd loadCsjAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadCsjAd(adRequestParams, activity);
    }

    @Override
    public FullScreenAd loadNativeAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadNativeAd(adRequestParams, activity);
    }

    @Override
    public RewardAd loadSplashAd(AdRequest adRequestParams, String errChannel, String sceneCode, Activity activity) {
        // Splash requests always go out with param 1, overwriting any value the caller set;
        // only sceneCode is passed on to the loader.
        adRequestParams.setParam(1);
        // The error channel is stored on the caller's AdRequest object, so the caller still sees
        // it, and the forced param, after this returns.
        adRequestParams.setErrChannel(errChannel);
        return AdLoaderFactory.loadSplashAd(adRequestParams, sceneCode, activity);
    }

    @Override
    public InterstitialAd loadFullScreenAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadFullScreenAd(adRequestParams, activity);
    }

    @Override
    public FullScreenAd loadNativeFeedAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadNativeFeedAd(adRequestParams, activity);
    }

    @Override
    public void showRewardAd(Activity ac, String adId, RewardCallback callback) {
        String codeId = adId;
        // When AppHelper.isNullOrEmpty accepts the id, the builder is given null for the ad code
        // instead of the raw value.
        if (AppHelper.isNullOrEmpty(codeId)) {
            codeId = null;
        }
        // The device id doubles as the user id, with the fixed "userId123" string used whenever
        // the check above treats it as empty.
        String userId = AdSdkManager.getInstance().getDeviceId();
        if (AppHelper.isNullOrEmpty(userId)) {
            userId = "userId123";
        }
        // The accepted view size is always 1080 by 1920, whatever the activity's screen is.
        AdRequest adRequest = new AdRequest.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(userId)
                .build();

        // The ad comes from the factory registered in AdConfigManager, not from this object's own
        // loadCsjAd. When that factory is an AdRouter, the call ends in AdLoaderFactory.loadCsjAd.
        // The result is used without a null check.
        RewardAd rewardAd = AdConfigManager.getAdFactory().loadCsjAd(adRequest, ac);
        // Only error, show, skip and close reach the callback. Reward verification, bar clicks and
        // download events end here.
        rewardAd.loadAd(new RewardAd.Listener() {
            @Override
            public void onError(int code, String message, String timeCost, String adInfo) {
                callback.onVideoError();
            }

            @Override
            public void onSkippedVideo() {
                callback.onRewardSkip();
            }

            @Override
            public void onAdShow(String msg) {
                callback.onVideoShow();
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose(String extraInfo) {
                // Closing reports the same onRewardSkip as skipping, so RewardCallback has no
                // separate close event.
                callback.onRewardSkip();
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onDownloadFailed(int error, String message) {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }
        });
    }

    @Override
    public ExpressAd loadExpressAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadExpressAd(adRequestParams, activity);
    }

    @Override
    public BannerAdCallback loadIconAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadIconAd(adRequestParams, activity);
    }

    @Override
    public AdListener loadCardAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadCardAd(adRequestParams, activity);
    }

    @Override
    public AdProvider loadPopupAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadPopupAd(adRequestParams, activity);
    }

    @Override
    public AdBridge createAdBridge(Activity activity) {
        return AdLoaderFactory.createAdBridge(activity);
    }

    @Override
    public SplashAdCallback loadBannerAd(AdRequest param, Activity activity) {
        return AdLoaderFactory.loadBannerAd(param, activity);
    }

    @Override
    public AdController createAdWrapper(Activity activity, String postId, String adId) {
        return AdLoaderFactory.createAdWrapper(activity, postId, adId);
    }

    @Override
    public SplashAdCallback loadSplashWithFallback(AdRequest params, String errChannel, Activity activity) {
        // As in loadSplashAd, param is forced to 1. Here the error channel goes to the loader as
        // an argument instead of being stored on the request.
        params.setParam(1);
        return AdLoaderFactory.loadSplashWithFallback(params, errChannel, activity);
    }

    @Override
    public AdProvider loadInterstitialAd(AdRequest adRequestParams, Activity activity) {
        return AdLoaderFactory.loadInterstitialAd(adRequestParams, activity);
    }
}
