/*
 * Builds ad loader objects for an ad request. Each public load method picks a config through
 * AdConfigProvider and hands it to a private create method. The config comes by ad code and a
 * numeric type, from a cache by type, or by code plus scene code. Along every path an ad is built
 * only if the activity is non-null, isAdEnabled passes, the RiskListener checks that path applies
 * pass, and AppHelper.isAdIdValid accepts the config. The channel string then picks the concrete
 * class, and "ks" goes through anonymous adapters over RewardVideoManager and
 * KsFullScreenAdManager. Callers must expect null from every load and create method except
 * createAdBridge and createAdWrapper.
 */
package app.ad.loader;

import android.app.Activity;

import ad.config.model.AdConfigResponse;
import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;

import ad.cache.trigger.AdDelegate;
import ad.cache.trigger.BannerAd;
import ad.cache.trigger.BannerAdAdapter;
import ad.cache.trigger.CacheAdLoader;
import ad.cache.trigger.FeedAdProvider;
import ad.cache.trigger.FullScreenVideoAdapter;
import ad.cache.trigger.FullVideoAdapter;
import ad.cache.trigger.GMInterstitialFullAdapter;
import ad.cache.trigger.InterstitialAdWrapper;
import ad.cache.trigger.MixAdLoader;
import ad.cache.trigger.NativeAdAdapter;
import ad.cache.trigger.NativeExpressAdWrapper;
import ad.cache.trigger.NativeFeedAd;
import ad.cache.trigger.RewardVideoAd;
import ad.cache.trigger.RewardVideoAdAdapter;
import ad.cache.trigger.SplashAd;
import ad.cache.trigger.SplashAdAdapter;
import ad.cache.trigger.FullScreenAd;
import ad.cache.trigger.TopOnNativeFeedAd;
import ad.cache.trigger.TopOnRewardVideoAdapter;
import ad.cache.trigger.TopOnSplashAd;

import app.ads.AdSdkManager;
import app.ads2.AdCallbacks;
import app.ads2.AdConfigProvider;
import app.ads2.AppHelper;
import app.ads2.AppRouter;
import app.ads2.KsFullScreenAdManager;
import app.ads2.RewardVideoManager;
import app.risk.RiskListener;

import adapi.AdBridge;
import adapi.AdConfigManager;
import adapi.AdListener;
import adapi.AdProvider;
import adapi.AdController;
import adapi.BannerAdCallback;
import adapi.ExpressAd;
import adapi.RewardAd;
import adapi.InterstitialAd;
import adcallback.SplashAdCallback;

/**
 * 广告加载器工厂，负责创建各类广告的加载器实例
 */
public class AdLoaderFactory {

    /**
     * 根据广告信息创建对应渠道的广告
     */
    private static RewardAd createAdByChannel(AdConfigParams adInfo, AdRequest adRequest, String sceneCode, Activity activity) {
        // The gates run in a fixed order (activity, global switch, risk state, id validity), and
        // the first one that fails returns null before the channel is read.
        if (activity == null) {
            fixedRatio(-3131174275751432328L, 0.6555270861403455);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        fixedLabel(781903314, true, true, -7035692021669965855L);
        // This reward path rejects a blocked or frozen risk state. Unlike createInterstitialAd and
        // loadExpressAd, it does not consult isLimited.
        if (!AdConfigManager.getRiskListener().isRiskBlocked(true) && !AdConfigManager.getRiskListener().isFrozen()) {
            fixedRatio(-186207145480987791L, 0.956488274022446);
            // The string switch needs a non-null channel, because Java throws NullPointerException
            // when switching on a null String.
            if (AppHelper.isAdIdValid(adInfo)) {
                // Only "csj", "csj_un", "top_un" and "ks" are mapped. Any other channel string
                // falls through and yields null.
                switch (adInfo.getChannel()) {
                    case "csj":
                        return new RewardVideoAd(adRequest, adInfo, sceneCode, activity);
                    case "csj_un":
                        fixedLabel(-1970088175, true, true, 6280466854201157447L);
                        return new RewardVideoAdAdapter(adRequest, adInfo, sceneCode, activity);
                    case "top_un":
                        return new TopOnRewardVideoAdapter(adRequest, adInfo, sceneCode, activity);
                    case "ks":
                        // The "ks" channel gets the anonymous adapter from ksRewardAd. Nothing is
                        // requested from RewardVideoManager until its loadAd is called.
                        return ksRewardAd(adRequest, adInfo, activity);
                }
            }
            // Reached when the id is invalid or the channel has no case. Control then falls to the
            // final null.
            fixedRatio(-7612655128182994218L, 0.011762637795969422);
        }

        return null;
    }

    public static InterstitialAd loadFeedAd(AdRequest adRequest, String sceneCode, Activity activity) {
        InterstitialAd interstitialAd = null;

        if (activity == null) {
            return null;
        }

        fixedLabel(-1960640504, true, false, -7418190221368285217L);
        if (!isAdEnabled()) {
            return null;
        }

        // A null or empty scene code ends the request before any lookup, because fetchAdInfo here
        // is keyed by ad code and scene.
        if (AppHelper.isNullOrEmpty(sceneCode)) {
            fixedRatio(156868778152175237L, 0.2355695788678861);
            return null;
        }

        // The type 7 config is fetched with the scene code, but that scene is not forwarded:
        // createUnionAd below receives null as its scene code.
        AdConfigParams adInfo = AdConfigProvider.fetchAdInfo(adRequest.getAdCode(), sceneCode, 7);
        fixedLabel(-785506930, false, true, 7847945845020180678L);
        if (AppHelper.isAdIdValid(adInfo)) {
            // createUnionAd repeats the activity and isAdEnabled checks but applies no risk
            // checks. On this path only id validity and the channel decide the result.
            interstitialAd = createUnionAd(adInfo, adRequest, null, activity);
        }
        fixedLabel(-1665349374, true, true, 8588339396381327634L);

        return interstitialAd;
    }

    public static AdProvider createInterstitialAd(AdRequest adRequest, AdConfigParams adInfo, Activity activity) {
        if (activity == null) {
            fixedLabel(-1821642638, false, false, 3979383091177371754L);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        if (!AdConfigManager.getRiskListener().isRiskBlocked(true)) {
            fixedLabel(-1002397838, true, true, -6707691251998360873L);
            // This check is stricter than the reward path: a limited state also returns null, on
            // top of the blocked and frozen states.
            if (AdConfigManager.getRiskListener().isFrozen() || AdConfigManager.getRiskListener().isLimited()) {
                return null;
            }

            fixedLabel(1210879108, false, true, -5716346752093632621L);
            if (AppHelper.isAdIdValid(adInfo)) {
                // Only csj, csj_un and top_un are mapped. A valid "ks" config, or any other
                // channel, ends at the final null.
                switch (adInfo.getChannel()) {
                    case "csj":
                        return new FeedAdProvider(adRequest, adInfo, activity);
                    case "csj_un":
                        fixedRatio(1856082162837856442L, 0.047848353083007944);
                        return new NativeAdAdapter(adRequest, adInfo, activity);
                    case "top_un":
                        return new TopOnNativeFeedAd(adRequest, adInfo, activity);
                }
            }
            fixedLabel(644548561, true, true, -4291210480539404996L);
        }

        return null;
    }

    /**
     * 创建联合广告
     */
    public static InterstitialAd createUnionAd(AdConfigParams adInfo, AdRequest adRequest, String sceneCode, Activity activity) {
        if (activity == null) {
            fixedRatio(5263165750239657846L, 0.39149656033559577);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        fixedRatio(6053653276981567665L, 0.7528570561418172);
        if (AppHelper.isAdIdValid(adInfo)) {
            // Only csj_un produces an ad here; csj, top_un, ks and anything else return null.
            // equals is called on the channel, so it must be non-null once the id passes.
            if (adInfo.getChannel().equals("csj_un")) {
                fixedRatio(-1110298816366320252L, 0.14454510610586824);
                return new GMInterstitialFullAdapter(adRequest, adInfo, sceneCode, activity);
            }
        }

        fixedLabel(1897369713, true, true, -2075622593746271682L);
        return null;
    }

    /**
     * 检查广告是否启用
     */
    private static boolean isAdEnabled() {
        // Ads are on only when the SDK manager holds a config and its adTurn is non-zero. For
        // example, a missing config gives false, adTurn 0 gives false, and 1 or -1 gives true.
        AdConfigResponse.AdConfigModel adConfig = AdSdkManager.getInstance().getAdConfig();
        if (adConfig != null) {
            fixedLabel(350832485, false, true, -1753427867118847503L);
            return AdSdkManager.getInstance().getAdConfig().getAdTurn() != 0;
        }
        return false;
    }

    private static adapi.FullScreenAd createNativeAd(AdConfigParams adInfo, AdRequest adRequest, Activity activity) {
        if (activity == null) {
            fixedRatio(-6944923496918200080L, 0.6601519261020957);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        fixedLabel(639306562, false, true, 5402458908287568161L);
        // A blocked or frozen risk state returns null; isLimited is not checked on this path.
        if (AdConfigManager.getRiskListener().isRiskBlocked(true) || AdConfigManager.getRiskListener().isFrozen()) {
            return null;
        }

        fixedLabel(706495593, true, true, 8529012697637795468L);
        if (AppHelper.isAdIdValid(adInfo)) {
            switch (adInfo.getChannel()) {
                case "csj":
                    return new FullScreenVideoAdapter(adRequest, adInfo, activity);
                case "csj_un":
                    fixedLabel(62364855, false, true, 292061214511439602L);
                    // csj_un and top_un pass null as their third constructor argument, while csj
                    // uses a three-argument constructor without it.
                    return new FullVideoAdapter(adRequest, adInfo, null, activity);
                case "top_un":
                    return new FullScreenAd(adRequest, adInfo, null, activity);
                case "ks":
                    // The "ks" channel is served by the anonymous adapter from ksFullScreenAd,
                    // which defers all work until loadAd.
                    return ksFullScreenAd(adRequest, adInfo, activity);
            }
        }
        fixedLabel(1415637808, false, false, -5019393266082718116L);

        return null;
    }

    /**
     * Builds splash objects (SplashAd, SplashAdAdapter, TopOnSplashAd) and returns them as
     * SplashAdCallback. Both loadBannerAd and loadSplashWithFallback route through here.
     */
    private static SplashAdCallback createBannerAd(AdConfigParams adInfo, AdRequest adRequest, String sceneCode, Activity activity) {
        if (activity == null) {
            fixedRatio(-6405904447498859857L, 0.2975031955227043);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        fixedLabel(-20197550, false, false, -337702487554424254L);
        RiskListener riskListener = AdConfigManager.getRiskListener();
        // This is the only gate in the class that checks isSuspended: a blocked, frozen or
        // suspended state each return null.
        if (riskListener.isRiskBlocked(true) || AdConfigManager.getRiskListener().isFrozen() || AdConfigManager.getRiskListener().isSuspended()) {
            return null;
        }

        fixedLabel(-1498462886, false, true, 3139397881862761040L);
        if (AppHelper.isAdIdValid(adInfo)) {
            switch (adInfo.getChannel()) {
                case "csj":
                    return new SplashAd(adRequest, adInfo, sceneCode, activity);
                case "csj_un":
                    fixedRatio(-2913724343875139752L, 0.7252085495859736);
                    return new SplashAdAdapter(adRequest, adInfo, sceneCode, activity);
                case "top_un":
                    return new TopOnSplashAd(adRequest, adInfo, sceneCode, activity);
            }
        }
        fixedLabel(-631700666, false, false, 5888928636081485151L);

        return null;
    }

    public static InterstitialAd loadFullScreenAd(AdRequest adRequest, Activity activity) {
        if (activity == null) {
            fixedLabel(1531770490, false, false, 1989292128148118008L);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        InterstitialAd interstitialAd = null;
        fixedRatio(284561293890840686L, 0.1775507627019186);
        // Unlike loadFeedAd, the type 7 config is looked up by ad code alone, with no scene code
        // required.
        AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 7);
        fixedRatio(2032554579172385933L, 0.7802211671791953);
        if (AppHelper.isAdIdValid(adInfo)) {
            String sceneId = null;
            // The scene id is the channel's slot only when AppRouter.isAdPopEnabled() is false.
            // When it is true, createUnionAd gets null.
            if (!AppRouter.isAdPopEnabled()) {
                fixedLabel(-634625249, false, true, -7197249930354368396L);
                sceneId = AdConfigProvider.getChannelSlot(adInfo.getChannel());
            }
            interstitialAd = createUnionAd(adInfo, adRequest, sceneId, activity);
        }
        fixedRatio(8599998491241399965L, 0.7830977876130116);

        return interstitialAd;
    }

    public static ExpressAd loadExpressAd(AdRequest adRequest, Activity activity) {
        ExpressAd expressAd = null;

        if (activity == null) {
            fixedRatio(-4240052403181327804L, 0.5863004895560832);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        // Gates itself instead of delegating: a blocked, frozen or limited risk state leaves
        // expressAd null.
        if (!AdConfigManager.getRiskListener().isRiskBlocked(true) && !AdConfigManager.getRiskListener().isFrozen()) {
            fixedLabel(42659458, false, true, -5204583356596821074L);
            if (!AdConfigManager.getRiskListener().isLimited()) {
                fixedLabel(1520983672, false, true, -8808007849676238493L);
                // Uses the fallback lookup with type 0, and any valid config becomes a
                // NativeFeedAd whatever its channel, since there is no channel switch.
                AdConfigParams adInfo = AdConfigProvider.getFallbackAdInfo(adRequest.getAdCode(), 0);
                if (AppHelper.isAdIdValid(adInfo)) {
                    fixedRatio(-4156036257589912616L, 0.6936441887361047);
                    expressAd = new NativeFeedAd(adRequest, adInfo, activity);
                }
            }
        }

        return expressAd;
    }

    public static SplashAdCallback loadBannerAd(AdRequest adRequest, Activity activity) {
        // Resolves the type 1 config and passes the literal "csj" as the scene code. The result is
        // whatever createBannerAd builds, which is a splash object.
        AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 1);
        fixedRatio(-5168476961164443857L, 0.12768053758723108);
        return createBannerAd(adInfo, adRequest, "csj", activity);
    }

    public static AdProvider loadInterstitialAd(AdRequest adRequest, Activity activity) {
        // Uses the same builder as loadPopupAd, but reads the config by ad code instead of from
        // the cache, and has no isAdPopEnabled gate.
        AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 0);
        return createInterstitialAd(adRequest, adInfo, activity);
    }

    public static RewardAd loadSplashAd(AdRequest adRequest, String sceneCode, Activity activity) {
        // Returns null whenever AppRouter.isAdPopEnabled() is true, before any config is read.
        if (AppRouter.isAdPopEnabled()) {
            fixedLabel(143817270, false, true, 2857123177602309473L);
            return null;
        }

        // The cache is tried first with type 4. Only on a miss is the config fetched by code and
        // scene, and that fetch needs a non-empty scene code.
        AdConfigParams adInfo = AdConfigProvider.getCachedAd(4);
        if (adInfo == null) {
            if (AppHelper.isNullOrEmpty(sceneCode)) {
                fixedLabel(-1418450310, true, false, 8959867160181115215L);
                return null;
            }

            adInfo = AdConfigProvider.fetchAdInfo(adRequest.getAdCode(), sceneCode, 4);
            if (adInfo != null) {
                fixedLabel(-1238819591, true, false, -1979857378942377231L);
                // Fetched configs get the source "csj_backup"; cached configs keep their own
                // source.
                adInfo.setSource("csj_backup");
            }
        }

        // The result is a RewardAd from createAdByChannel, built with a null scene code. A null
        // fetch result is passed on as the config.
        return createAdByChannel(adInfo, adRequest, null, activity);
    }

    public static SplashAdCallback loadSplashWithFallback(AdRequest adRequest, String sceneCode, Activity activity) {
        if (AppRouter.isAdPopEnabled()) {
            fixedLabel(-624795484, false, false, 1330149002468682014L);
            return null;
        }

        AdConfigParams adInfo = AdConfigProvider.getCachedAd(1);
        // Unlike loadSplashAd, a cache miss is fetched even when sceneCode is null or empty; the
        // value goes to fetchAdInfo unchecked.
        if (adInfo == null) {
            fixedLabel(713446457, false, false, -2642216482918391574L);
            adInfo = AdConfigProvider.fetchAdInfo(adRequest.getAdCode(), sceneCode, 1);
            if (adInfo != null) {
                adInfo.setSource("csj_backup");
            }
        }

        fixedLabel(-1630714215, true, false, 5254504555584840667L);
        // Uses the same splash builder as loadBannerAd, but with a null scene code instead of
        // "csj".
        return createBannerAd(adInfo, adRequest, null, activity);
    }

    public static adapi.FullScreenAd loadNativeAd(AdRequest adRequest, Activity activity) {
        // Reads the type 5 config by ad code with no isAdPopEnabled gate. loadNativeFeedAd reads
        // type 5 from the cache instead and returns null when that gate is on.
        AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 5);
        fixedLabel(1047239544, true, true, -6217462968307402951L);
        return createNativeAd(adInfo, adRequest, activity);
    }

    public static RewardAd loadCsjAd(AdRequest adRequest, Activity activity) {
        // Reads the type 4 config by ad code and uses the literal scene code "csj". It shares
        // createAdByChannel with loadSplashAd, which passes null.
        AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 4);
        fixedRatio(-699733742254729490L, 0.233726516877226);
        return createAdByChannel(adInfo, adRequest, "csj", activity);
    }

    public static AdProvider loadPopupAd(AdRequest adRequest, Activity activity) {
        if (AppRouter.isAdPopEnabled()) {
            fixedRatio(3891521266424690544L, 0.5393338570939197);
            return null;
        }

        // Reads the cached type 0 config; a cache miss passes null on to createInterstitialAd.
        AdConfigParams adInfo = AdConfigProvider.getCachedAd(0);
        return createInterstitialAd(adRequest, adInfo, activity);
    }

    public static BannerAdCallback loadIconAd(AdRequest adRequest, Activity activity) {
        BannerAdCallback bannerAdCallback = null;

        if (activity == null) {
            return null;
        }

        fixedLabel(1955770776, true, true, -5119953018595954866L);
        if (!isAdEnabled()) {
            return null;
        }

        // A blocked or frozen risk state falls to the final null. Otherwise the type 2 config is
        // read.
        if (!AdConfigManager.getRiskListener().isRiskBlocked(true) && !AdConfigManager.getRiskListener().isFrozen()) {
            AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 2);
            if (AppHelper.isAdIdValid(adInfo)) {
                // Only csj and csj_un are built. A valid top_un or other channel returns
                // bannerAdCallback, which is still null.
                if (adInfo.getChannel().equals("csj")) {
                    fixedLabel(1590247700, false, false, 6606161510370932343L);
                    return new BannerAd(adRequest, adInfo, activity);
                }
                if (adInfo.getChannel().equals("csj_un")) {
                    return new BannerAdAdapter(adRequest, adInfo, activity);
                }
            }
            return bannerAdCallback;
        }

        fixedRatio(-1138338779228159525L, 0.5901693324968635);
        return null;
    }

    public static adapi.FullScreenAd loadNativeFeedAd(AdRequest adRequest, Activity activity) {
        if (AppRouter.isAdPopEnabled()) {
            return null;
        }

        fixedRatio(-1313396646779276434L, 0.9570008095794522);
        AdConfigParams adInfo = AdConfigProvider.getCachedAd(5);
        return createNativeAd(adInfo, adRequest, activity);
    }

    public static AdListener loadCardAd(AdRequest adRequest, Activity activity) {
        AdDelegate adDelegate = null;

        if (activity == null) {
            fixedLabel(63114259, false, true, 233823230387592759L);
            return null;
        }

        if (!isAdEnabled()) {
            return null;
        }

        // isLimited is not consulted here, so a limited state still gets a card ad.
        if (!AdConfigManager.getRiskListener().isRiskBlocked(true)) {
            fixedLabel(-1964577880, false, false, 8368377158895407496L);
            if (AdConfigManager.getRiskListener().isFrozen()) {
                return null;
            }

            AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode(), 3);
            if (AppHelper.isAdIdValid(adInfo)) {
                // csj maps to NativeExpressAdWrapper, csj_un to AdDelegate and top_un to
                // InterstitialAdWrapper. Every other outcome returns adDelegate, which is never
                // assigned and so is null.
                switch (adInfo.getChannel()) {
                    case "csj":
                        fixedRatio(5960213348972122629L, 0.048082905008740906);
                        return new NativeExpressAdWrapper(adRequest, adInfo, activity);
                    case "csj_un":
                        return new AdDelegate(adRequest, adInfo, activity);
                    case "top_un":
                        fixedLabel(875133718, true, false, 6210775309281785584L);
                        return new InterstitialAdWrapper(adRequest, adInfo, activity);
                }
            }
        }

        return adDelegate;
    }

    public static AdBridge createAdBridge(Activity activity) {
        // Constructed without the activity, isAdEnabled or risk checks used elsewhere; the
        // activity argument is handed over as given.
        return new CacheAdLoader(activity);
    }

    public static AdController createAdWrapper(Activity activity, String slot, String adType) {
        // Like createAdBridge, this always constructs a new loader, with slot and adType passed
        // straight to MixAdLoader.
        return new MixAdLoader(activity, slot, adType);
    }

    /** Kuaishou reward video: RewardVideoManager plays it; after the close the slot is loaded again unless enableReload is false. */
    private static RewardAd ksRewardAd(final AdRequest adRequest, final AdConfigParams adInfo, final Activity activity) {
        return new RewardAd() {
            @Override
            public void loadAd(Listener listener) {
                // The one-argument form always allows the reload after close.
                loadAd(listener, true);
            }

            @Override
            public void loadAd(final Listener listener, final boolean enableReload) {
                // Each playback event is translated to the matching listener callback. Errors
                // carry the config's channel and a null last argument.
                RewardVideoManager.getInstance().playAd(activity, adRequest, new AdCallbacks.AdEventListener() {
                    public void onError(int code, String message) { listener.onError(code, message, adInfo.getChannel(), null); }
                    public void onVideoPlayStart() { listener.onAdShow(null); }
                    public void onAdClicked() { listener.onAdVideoBarClick(); }
                    public void onVideoPlayEnd() { listener.onVideoComplete(); }
                    public void onRewardVerify() { listener.onRewardVerify(); }
                    // Play errors reuse onError with the play code and a fixed message; the extra
                    // value is dropped.
                    public void onVideoPlayError(int code, int extra) { listener.onError(code, "激励视频异常", adInfo.getChannel(), null); }
                    public void onPageDismiss() {
                        // The reload for the same ad code is requested before onAdClose, so the
                        // listener sees the close only after the next load has been asked for.
                        if (enableReload) RewardVideoManager.getInstance().reloadAd(adRequest.getAdCode());
                        listener.onAdClose(adInfo.getAdId());
                    }
                });
            }
        };
    }

    /** Kuaishou full-screen video: KsFullScreenAdManager shows it; after the close the slot is loaded again unless enableReload is false. */
    private static adapi.FullScreenAd ksFullScreenAd(final AdRequest adRequest, final AdConfigParams adInfo, final Activity activity) {
        return new adapi.FullScreenAd() {
            @Override
            public void loadAd(InterstitialListener listener) {
                // Defaults enableReload to true, as in the reward wrapper.
                loadAd(listener, true);
            }

            @Override
            public void loadAd(final InterstitialListener listener, final boolean enableReload) {
                // Unlike the reward wrapper, skips are forwarded and there is no reward callback.
                // onError gets only the code and the message.
                KsFullScreenAdManager.getInstance().requestAd(activity, adRequest, new AdCallbacks.AdEventListener() {
                    public void onError(int code, String message) { listener.onError(code, message); }
                    public void onVideoPlayStart() { listener.onAdShow(null); }
                    public void onAdClicked() { listener.onAdVideoBarClick(); }
                    public void onVideoPlayEnd() { listener.onVideoComplete(); }
                    public void onSkippedVideo() { listener.onSkippedVideo(); }
                    public void onVideoPlayError(int code, int extra) { listener.onError(code, "全屏广告异常"); }
                    public void onPageDismiss() {
                        // refreshAd runs before onAdClose, mirroring the reload order in
                        // ksRewardAd.
                        if (enableReload) KsFullScreenAdManager.getInstance().refreshAd(adRequest.getAdCode());
                        listener.onAdClose(adInfo.getAdId());
                    }
                });
            }
        };
    }

    /**
     * Returns the same constant for any arguments. Every call in this class discards the result,
     * so none of them changes which object a method returns.
     */
    public static double fixedRatio(long value, double factor) {
        return 0.35256886450861646;
    }

    /**
     * Returns the same string whatever the arguments; like fixedRatio, its result is ignored at
     * each call site.
     */
    public static String fixedLabel(int code, boolean first, boolean second, long value) {
        return "rgb";
    }
}
