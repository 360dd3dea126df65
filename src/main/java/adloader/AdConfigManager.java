package adloader;

import android.app.Activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import ad.config.model.AdRequest;
import adrecord.AdRecordDao;
import app.ads.AdSdkManager;
import app.ads.sdk.core.risk.RiskActivity;
import app.popupwindow.AdHelper;
import app.popupwindow.SensorsAnalytics;

/**
 * Entry point of the ad layer for AdLoaderManager. getLoaderFactory gives the factory that builds
 * one ad per request for the channel the ad config names; the ad SDK set-up installs it with
 * setLoaderFactory. Until then no ad network is set up, every create method returns null, and
 * the callers report "no loader" to their screens (which then go on without the ad).
 */
public class AdConfigManager {

    /**
     * Builds the ad of one kind for a request; null when no ad can be had for it (no config, ads
     * switched off, risk block, unknown channel).
     */
    public interface LoaderFactory {
        SplashAdCallback createSplashAd(AdRequest adRequest, Activity activity);

        RewardAd createRewardAd(AdRequest adRequest, Activity activity);

        RewardAd createRewardAdWithKeys(AdRequest adRequest, String keyTwo, String keyOne, Activity activity);

        FullScreenAd createFullScreenAd(AdRequest adRequest, Activity activity);

        FullScreenAd createFullScreenAdWithKeys(AdRequest adRequest, Activity activity);

        InterstitialAd createInterstitialAd(AdRequest adRequest, Activity activity);

        AdListener createInteractionAd(AdRequest adRequest, Activity activity);

        BannerAdCallback createBannerAd(AdRequest adRequest, Activity activity);

        AdProvider createProvider(AdRequest adRequest, Activity activity);

        AdProvider createBiddingProvider(AdRequest adRequest, Activity activity);

        ExpressAd createExpressAd(AdRequest adRequest, Activity activity);
    }

    /**
     * The factory in force while no ad network is set up: it has no ad for any request.
     */
    private static class NoNetworkFactory implements LoaderFactory {
        public SplashAdCallback createSplashAd(AdRequest r, Activity a) { return null; }
        public RewardAd createRewardAd(AdRequest r, Activity a) { return null; }
        public RewardAd createRewardAdWithKeys(AdRequest r, String k2, String k1, Activity a) { return null; }
        public FullScreenAd createFullScreenAd(AdRequest r, Activity a) { return null; }
        public FullScreenAd createFullScreenAdWithKeys(AdRequest r, Activity a) { return null; }
        public InterstitialAd createInterstitialAd(AdRequest r, Activity a) { return null; }
        public AdListener createInteractionAd(AdRequest r, Activity a) { return null; }
        public BannerAdCallback createBannerAd(AdRequest r, Activity a) { return null; }
        public AdProvider createProvider(AdRequest r, Activity a) { return null; }
        public AdProvider createBiddingProvider(AdRequest r, Activity a) { return null; }
        public ExpressAd createExpressAd(AdRequest r, Activity a) { return null; }
    }

    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static volatile LoaderFactory loaderFactory = new NoNetworkFactory();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public static LoaderFactory getLoaderFactory() {
        return loaderFactory;
    }

    /**
     * Installed by the ad SDK set-up; null puts back the no-network factory.
     */
    public static void setLoaderFactory(LoaderFactory factory) {
        loaderFactory = factory != null ? factory : new NoNetworkFactory();
    }

    /**
     * The feed ad provider for a request (type 0), from the installed factory; null without one.
     */
    public AdProvider createProvider(AdRequest adRequest, Activity activity) {
        return loaderFactory.createProvider(adRequest, activity);
    }

    /**
     * A risk rule of the ad records was hit (AdRecordDao): the hit is counted in MMKV
     * "AD_RISK_TIMES" and sent as the "risk_event" analytics event; with showExitNow the risk
     * screen for the reason opens (on the main thread), and closing it quits the app.
     */
    public void report(final boolean showExitNow, final String reason, String info) {
        MMKV mmkv = MMKV.defaultMMKV();
        int riskTimes = mmkv.decodeInt("AD_RISK_TIMES") + 1;
        mmkv.encode("AD_RISK_TIMES", riskTimes);
        JSONObject event = new JSONObject();
        try {
            event.put("risk_desc", reason);
            event.put("risk_info", info);
            event.put("riskTimes", riskTimes);
            event.put("showExitNow", showExitNow);
        } catch (Exception ignored) {
            // the event goes out with the fields set so far
        }
        SensorsAnalytics.trackEvent2("risk_event", event);
        if (!showExitNow) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = AdSdkManager.getInstance().getContext();
                if (AdRecordDao.REASON_DISPLAYS_TOO_MANY.equals(reason)) {
                    RiskActivity.showAdShowLimit(context);
                } else if (AdRecordDao.REASON_CLICKS_TOO_MANY.equals(reason)) {
                    RiskActivity.showAdClickLimit(context);
                } else if (AdRecordDao.REASON_CTR_TOO_HIGH.equals(reason)) {
                    RiskActivity.showClickRateTooHigh(context);
                } else if (AdRecordDao.REASON_HIGH_ECPM.equals(reason)) {
                    RiskActivity.showHighEcpm(context);
                } else {
                    RiskActivity.showLocalRisk(context);
                }
            }
        });
    }

    /**
     * Opens the plain app popup window (type 0) for the key, with the key as its task id. The
     * popup handle is dismissed once the popup closes. tryLoad is accepted for the callers'
     * signature; the popup page loads its own content.
     */
    public void showPopup(Activity activity, String key, boolean tryLoad) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Logger handle = AdHelper.createRewardParams();
        if (handle == null) {
            return;
        }
        handle.show(activity, 0, key == null ? "" : key, new Logger.Listener() {
            @Override
            public void onDialogButtonClick(String message, String taskResult) {
            }

            @Override
            public void onDialogClose() {
                handle.dismiss();
            }
        });
    }
}
