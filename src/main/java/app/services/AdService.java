/*
 * Contract for the ad-serving module. Each load, show, destroy or click call takes an AdSlotParams
 * for the slot plus a listener from AdListeners suited to that ad kind. loadRewardVideo instead
 * takes an Activity, a tag string and a RewardDialogInfo with a RewardListener. initAdSdk takes a
 * Context, a config key and an InitCallback, and trackImpression works on a View.
 */
package app.services;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.reward.AdSlotParams;
import app.reward.RewardDialogInfo;

import adcallback.AdListeners;
import adcallback.RewardListener;

public interface AdService extends ModuleService {
    void bindBannerAd(AdSlotParams slotParams, AdListeners.ClickListener listener);

    void destroyAd(AdSlotParams slotParams);

    /**
     * Should return AdService.class.getName(), the key getService uses; any other value stores the
     * service where getAdService cannot find it.
     */
    @Override
    String getName();

    void initAdSdk(Context context, String configKey, AdListeners.InitCallback listener);

    void loadDrawAd(AdSlotParams slotParams, AdListeners.AdListener listener);

    void loadFeedAd(AdSlotParams slotParams, AdListeners.FeedListener listener);

    void loadInterstitialAd(AdSlotParams slotParams, AdListeners.InterstitialListener listener);

    /** Loads and shows an interstitial for the slot (label = slot name). */
    void loadInteraction(AdSlotParams slotParams, AdListeners.InterstitialListener listener);

    /** Loads and shows a full-screen video for the slot; the listener hears show, close or error. */
    void loadFullscreen(AdSlotParams slotParams, AdListeners.ShowListener listener);

    void loadNativeAd(AdSlotParams slotParams, AdListeners.AdListener listener);

    void loadRewardVideo(Activity activity, String adTag, RewardDialogInfo dialogInfo, RewardListener listener);

    void loadSplashAd(AdSlotParams slotParams, AdListeners.AdListener listener);

    void reportClick(AdSlotParams slotParams, AdListeners.ClickListener listener);

    void showFeedAd(AdSlotParams slotParams, AdListeners.AdListener listener);

    void showInterstitialAd(AdSlotParams slotParams, AdListeners.ShowListener listener);

    void showNativeAd(AdSlotParams slotParams, AdListeners.AdListener listener);

    void showRewardVideo(AdSlotParams slotParams, AdListeners.ShowListener listener);

    void trackImpression(View view);
}
