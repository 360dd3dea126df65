package app.ads2;

import android.app.Activity;

import ad.cache.trigger.FeedAdProvider;
import ad.cache.trigger.NativeAdAdapter;
import ad.cache.trigger.TopOnNativeFeedAd;
import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;
import adapi.AdProvider;

/**
 * Makes the feed ad that fills an ad page or popup, by the platform the ad config names for the
 * slot: "csj" Pangle feed, "csj_un" GroMore native, "top_un" TopOn native. Null for a missing or
 * unusable slot, or another platform.
 */
public final class AdFactory {
    private AdFactory() {
    }

    public static AdProvider create(AdConfigParams adInfo, AdRequest adRequest, Activity activity) {
        if (adInfo == null || adRequest == null || activity == null
                || AppHelper.isNullOrEmpty(adInfo.getAdId()) || adInfo.getChannel() == null) {
            return null;
        }
        switch (adInfo.getChannel()) {
            case "csj":
                return new FeedAdProvider(adRequest, adInfo, activity);
            case "csj_un":
                return new NativeAdAdapter(adRequest, adInfo, activity);
            case "top_un":
                return new TopOnNativeFeedAd(adRequest, adInfo, activity);
            default:
                return null;
        }
    }
}
