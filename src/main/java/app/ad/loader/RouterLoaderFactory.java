package app.ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

import ad.config.core.request.model.AdRequestParams;
import ad.config.model.AdRequest;
import adapi.AdConfigManager;
import adapi.AdFactory;
import adcallback.FullScreenListener;
import adcallback.VideoAdListener;

/**
 * The ad layer's factory as the screens reach it: adloader.AdConfigManager.getLoaderFactory()
 * (AdLoaderManager, ads.AdFactory, the popup and redirect pages) and the splash's
 * loader.AdConfigManager source (SplashManager). Every request goes to the ad factory the ad layer
 * registers, adapi.AdConfigManager.getAdFactory() (ServiceLocator's ad.cache.trigger.AdRouter over
 * AdLoaderFactory, which picks the network from the position's ad config), and the ad it builds is handed back under
 * the callers' interfaces, its callbacks passed on one to one.
 * <p>
 * create → ad factory: splash → loadBannerAd (backup: loadSplashWithFallback), reward → loadCsjAd
 * (with keys: loadSplashAd(errChannel = keyTwo, failed slot = keyOne)), full-screen → loadNativeAd
 * (with keys: loadNativeFeedAd), full-screen interstitial → loadFullScreenAd, interstitial →
 * loadCardAd, banner → loadIconAd, feed → loadInterstitialAd (bidding/backup: loadPopupAd),
 * express → loadExpressAd. A null from the ad factory (no config, ads off, risk, no slot) stays null.
 * <p>
 * Installed by {@link #install()} when the ad SDK starts (AdSdkManager.init).
 */
public class RouterLoaderFactory implements adloader.AdConfigManager.LoaderFactory, loader.AdConfigManager.SplashSource {

    private static final RouterLoaderFactory INSTANCE = new RouterLoaderFactory();

    /**
     * Installs this factory for the screens and the splash, and the risk checks the ad factory
     * consults (ServiceLocator's). Safe to call more than once.
     */
    public static void install() {
        AdConfigManager.setAdFactory(ServiceLocator.getNetworkService());
        if (AdConfigManager.getRiskListener() == null) {
            AdConfigManager.setRiskListener(ServiceLocator.getThreadService());
        }
        adloader.AdConfigManager.setLoaderFactory(INSTANCE);
        loader.AdConfigManager.getInstance().setSplashSource(INSTANCE);
    }

    private static AdFactory factory() {
        return AdConfigManager.getAdFactory();
    }

    // ---- splash (SplashManager) ----

    @Override
    public loader.SplashAdCallback loadSplash(AdRequestParams params, String backupCode, Activity activity) {
        AdRequest request = new AdRequest.Builder()
                .adCode(params.getAdCode())
                .adViewAcceptedSize(params.getAcceptedWidth(), params.getAcceptedHeight())
                .build();
        final adcallback.SplashAdCallback ad = backupCode == null || backupCode.isEmpty()
                ? factory().loadBannerAd(request, activity)
                : factory().loadSplashWithFallback(request, backupCode, activity);
        if (ad == null) {
            return null;
        }
        return new loader.SplashAdCallback() {
            @Override
            public void showAd(ViewGroup container, final SplashListener listener, boolean preload) {
                // preload: the next splash may be cached, so the ad reloads on show (not a
                // request that came from a timeout).
                ad.requestSplash(container, new adcallback.SplashAdCallback.SplashListener() {
                    @Override
                    public void onShow(String adCode, String ecpm) {
                        listener.onAdShow(adCode, ecpm);
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onTimeout() {
                        listener.onTimeout();
                    }

                    @Override
                    public void onSkip() {
                        listener.onAdDismiss();
                    }

                    @Override
                    public void onError(int code, String msg, String slotId) {
                        listener.onError(code, msg, slotId);
                    }
                }, !preload);
            }
        };
    }

    @Override
    public adloader.SplashAdCallback createSplashAd(AdRequest adRequest, Activity activity) {
        final adcallback.SplashAdCallback ad = factory().loadBannerAd(adRequest, activity);
        if (ad == null) {
            return null;
        }
        return new adloader.SplashAdCallback() {
            @Override
            public void showAd(ViewGroup container, final SplashListener listener) {
                ad.loadSplash(container, new adcallback.SplashAdCallback.SplashListener() {
                    @Override
                    public void onShow(String adCode, String ecpm) {
                        listener.onAdShow();
                        listener.onAdInfo(adCode, ecpm);
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onTimeout() {
                        listener.onTimeout();
                    }

                    @Override
                    public void onSkip() {
                        listener.onSkip();
                    }

                    @Override
                    public void onError(int code, String msg, String slotId) {
                        listener.onError(code, msg, slotId);
                    }
                });
            }
        };
    }

    // ---- reward video ----

    @Override
    public adloader.RewardAd createRewardAd(AdRequest adRequest, Activity activity) {
        return reward(factory().loadCsjAd(adRequest, activity));
    }

    @Override
    public adloader.RewardAd createRewardAdWithKeys(AdRequest adRequest, String keyTwo, String keyOne, Activity activity) {
        return reward(factory().loadSplashAd(adRequest, keyTwo, keyOne, activity));
    }

    private static adloader.RewardAd reward(final adapi.RewardAd ad) {
        if (ad == null) {
            return null;
        }
        return new adloader.RewardAd() {
            @Override
            public void show(VideoAdListener listener, Map<String, Object> adParams) {
                ad.loadAd(rewardListener(listener));
            }
        };
    }

    /** The ad's callbacks in the SDK's order into the caller's listener, which turns the close into the result. */
    static adapi.RewardAd.Listener rewardListener(final VideoAdListener listener) {
        return new adapi.RewardAd.Listener() {
            @Override
            public void onAdShow(String ecpm) {
                listener.onAdShow(ecpm);
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onRewardVerify() {
                listener.onRewardVerify(true);
            }

            @Override
            public void onAdClose(String codeId) {
                listener.onAdClose(codeId);
            }

            @Override
            public void onSkippedVideo() {
                // The close that follows decides between complete and skipped.
            }

            @Override
            public void onError(int code, String msg, String errChannel, String backupChannel) {
                listener.onAdError(code, msg, errChannel, backupChannel);
            }

            @Override
            public void onDownloadFailed(int code, String message) {
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }
        };
    }

    // ---- full-screen video ----

    @Override
    public adloader.FullScreenAd createFullScreenAd(AdRequest adRequest, Activity activity) {
        return fullScreen(factory().loadNativeAd(adRequest, activity));
    }

    @Override
    public adloader.FullScreenAd createFullScreenAdWithKeys(AdRequest adRequest, Activity activity) {
        return fullScreen(factory().loadNativeFeedAd(adRequest, activity));
    }

    private static adloader.FullScreenAd fullScreen(final adapi.FullScreenAd ad) {
        if (ad == null) {
            return null;
        }
        return new adloader.FullScreenAd() {
            @Override
            public void show(final FullScreenListener listener) {
                ad.loadAd(new adapi.FullScreenAd.InterstitialListener() {
                    private boolean skipped;

                    @Override
                    public void onAdShow(String ecpm) {
                        listener.onAdShow(ecpm);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onAdVideoBarClick();
                    }

                    @Override
                    public void onVideoComplete() {
                        listener.onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        skipped = true;
                    }

                    @Override
                    public void onAdClose(String codeId) {
                        // A network that reports no completion still played to the end unless it
                        // reported a skip.
                        if (!skipped && !listener.isVideoComplete()) {
                            listener.onVideoComplete();
                        }
                        listener.onAdClose(codeId);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code, msg);
                    }
                });
            }
        };
    }

    // ---- full-screen interstitial, interstitial, banner, feed, express ----

    @Override
    public adloader.InterstitialAd createInterstitialAd(AdRequest adRequest, Activity activity) {
        final adapi.InterstitialAd ad = factory().loadFullScreenAd(adRequest, activity);
        if (ad == null) {
            return null;
        }
        return new adloader.InterstitialAd() {
            @Override
            public void show(ViewGroup container, final Listener listener) {
                ad.showAdInView(container, new adapi.InterstitialAd.Listener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onDismiss() {
                        listener.onDismiss();
                    }

                    @Override
                    public void onError(int code, String msg, String errChannel, String backupChannel) {
                        listener.onError(code, msg, errChannel, backupChannel);
                    }
                });
            }
        };
    }

    @Override
    public adloader.AdListener createInteractionAd(AdRequest adRequest, Activity activity) {
        final adapi.AdListener ad = factory().loadCardAd(adRequest, activity);
        if (ad == null) {
            return null;
        }
        return new adloader.AdListener() {
            @Override
            public void show(ViewGroup container, final AdCallback callback) {
                ad.showAd(container, new adapi.AdListener.AdCallback() {
                    @Override
                    public void onAdShow() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onDismiss() {
                        callback.onDismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
            }
        };
    }

    @Override
    public adloader.BannerAdCallback createBannerAd(AdRequest adRequest, Activity activity) {
        final adapi.BannerAdCallback ad = factory().loadIconAd(adRequest, activity);
        if (ad == null) {
            return null;
        }
        return new adloader.BannerAdCallback() {
            @Override
            public void showInto(ViewGroup container, final BannerListener listener) {
                ad.showBanner(container, new adapi.BannerAdCallback.BannerListener() {
                    @Override
                    public void onAdShow() {
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public void onClose() {
                        listener.onAdClose();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code, msg);
                    }
                });
            }

            @Override
            public void destroy() {
                ad.destroy();
            }
        };
    }

    @Override
    public adloader.AdProvider createProvider(AdRequest adRequest, Activity activity) {
        return provider(factory().loadInterstitialAd(adRequest, activity));
    }

    @Override
    public adloader.AdProvider createBiddingProvider(AdRequest adRequest, Activity activity) {
        return provider(factory().loadPopupAd(adRequest, activity));
    }

    private static adloader.AdProvider provider(final adapi.AdProvider ad) {
        if (ad == null) {
            return null;
        }
        return new adloader.AdProvider() {
            @Override
            public void loadFeed(ViewGroup container, final AdCallback callback, Map<String, Object> adParams) {
                ad.loadAd(container, new adapi.AdProvider.AdCallback() {
                    @Override
                    public void onAdShow() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
            }

            @Override
            public void destroy() {
                ad.destroy();
            }
        };
    }

    @Override
    public adloader.ExpressAd createExpressAd(AdRequest adRequest, Activity activity) {
        final adapi.ExpressAd ad = factory().loadExpressAd(adRequest, activity);
        if (ad == null) {
            return null;
        }
        return new adloader.ExpressAd() {
            @Override
            public void whenReady(final Runnable action) {
                ad.whenConfigReady(new adapi.ExpressAd.ReadyCallback() {
                    @Override
                    public void onConfigReady() {
                        action.run();
                    }
                });
            }

            @Override
            public void show(final ExpressListener listener) {
                ad.requestAd(new adapi.ExpressAd.ExpressAdCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code, msg);
                    }

                    @Override
                    public void onAdClicked() {
                        listener.onAdClicked();
                    }

                    @Override
                    public <T> void onAdReady(T entry) {
                        listener.onRenderSuccess(entry);
                    }
                });
            }
        };
    }
}
