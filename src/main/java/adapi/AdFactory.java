package adapi;

import android.app.Activity;

import ad.config.model.AdRequest;

/**
 * Builds one ad per request for the channel the ad config names (AdRouter, over AdLoaderFactory).
 * Type numbers: 0 feed, 1 splash, 2 banner, 3 interstitial, 4 reward, 5 full-screen, 7
 * full-screen interstitial.
 */
public interface AdFactory {
    /** Reward video (4). */
    RewardAd loadCsjAd(AdRequest request, Activity activity);

    /** Full-screen video (5). */
    FullScreenAd loadNativeAd(AdRequest request, Activity activity);

    /** Reward video (4) from the backup lookup; errChannel names the failed channel. */
    RewardAd loadSplashAd(AdRequest request, String errChannel, String sceneCode, Activity activity);

    /** Full-screen interstitial (7). */
    InterstitialAd loadFullScreenAd(AdRequest request, Activity activity);

    /** Full-screen video (5) from the backup lookup. */
    FullScreenAd loadNativeFeedAd(AdRequest request, Activity activity);

    void showRewardAd(Activity activity, String adId, RewardCallback callback);

    /** Self-rendered native feed. */
    ExpressAd loadExpressAd(AdRequest request, Activity activity);

    /** Banner (2). */
    BannerAdCallback loadIconAd(AdRequest request, Activity activity);

    /** Interstitial (3). */
    AdListener loadCardAd(AdRequest request, Activity activity);

    /** Feed (0) from the backup lookup. */
    AdProvider loadPopupAd(AdRequest request, Activity activity);

    AdBridge createAdBridge(Activity activity);

    /** Splash (1). */
    adcallback.SplashAdCallback loadBannerAd(AdRequest request, Activity activity);

    /** Reward vs full-screen by eCPM. */
    AdController createAdWrapper(Activity activity, String rewardCode, String fullScreenCode);

    /** Splash (1) from the backup lookup. */
    adcallback.SplashAdCallback loadSplashWithFallback(AdRequest request, String errChannel, Activity activity);

    /** Feed (0). */
    AdProvider loadInterstitialAd(AdRequest request, Activity activity);
}
