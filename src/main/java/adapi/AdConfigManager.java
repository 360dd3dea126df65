package adapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import ad.cache.trigger.AdRouter;
import ad.config.model.AdRequest;
import app.ads.AdSdkManager;
import app.risk.RiskListener;

/**
 * Facade of the ad layer for the loaders in ad.cache.trigger: the factory that builds one ad per
 * request (AdRouter unless another is installed), the risk checks the factory consults, the ad
 * cache bridge, and the first-run state of the app.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static volatile AdFactory adFactory;
    private static volatile RiskListener riskListener;
    private static final String PREFS = "qfq_ad_config";
    private static final String KEY_FIRST_RUN_DONE = "first_run_done";

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static AdFactory getAdFactory() {
        if (adFactory == null) {
            synchronized (AdConfigManager.class) {
                if (adFactory == null) {
                    adFactory = new AdRouter();
                }
            }
        }
        return adFactory;
    }

    public static void setAdFactory(AdFactory factory) {
        adFactory = factory;
    }

    /** The risk checks an ad request must pass; installed by the risk module. */
    public static RiskListener getRiskListener() {
        return riskListener;
    }

    public static void setRiskListener(RiskListener listener) {
        riskListener = listener;
    }

    public AdBridge getAdBridge(Activity activity) {
        return getAdFactory().createAdBridge(activity);
    }

    public RewardAd createRewardAd(AdRequest request, Activity activity) {
        return getAdFactory().loadCsjAd(request, activity);
    }

    /** The reward video of the backup lookup for a request that failed on errChannel. */
    public RewardAd createRewardAd(AdRequest request, String errChannel, String sceneCode, Activity activity) {
        return getAdFactory().loadSplashAd(request, errChannel, sceneCode, activity);
    }

    public RewardAd createRewardAdForActivity(AdRequest request, Activity activity) {
        return getAdFactory().loadCsjAd(request, activity);
    }

    public FullScreenAd createFullScreenAd(AdRequest request, Activity activity) {
        return getAdFactory().loadNativeAd(request, activity);
    }

    /**
     * True until the first user binding of this install has finished (markFirstRunDone is called
     * by tryShow), so the first start shows no popup.
     */
    public boolean isFirstRun() {
        SharedPreferences prefs = prefs();
        return prefs == null || !prefs.getBoolean(KEY_FIRST_RUN_DONE, false);
    }

    /**
     * Marks the first run as done. Returns whether a popup window was already handled by the caller
     * (force false); with force true there is none pending, so the caller shows the default one.
     */
    public boolean tryShow(boolean force) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_FIRST_RUN_DONE, true).apply();
        }
        return !force;
    }

    /** Shows the default popup of the current screen, if the app set one up. */
    public void showDefault() {
        Context context = AdSdkManager.getInstance().getContext();
        if (context instanceof Activity) {
            adloader.AdConfigManager.getInstance().showPopup((Activity) context, "default", false);
        }
    }

    private SharedPreferences prefs() {
        Context context = AdSdkManager.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
