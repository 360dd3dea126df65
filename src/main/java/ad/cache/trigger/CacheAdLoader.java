/*
 * Answers cache-readiness queries and starts ad loads for a placement code. Each readiness query
 * looks up the placement's config through AdConfigProvider using a fixed type code, reads its
 * channel and ad id, and asks AdCacheTrigger for the answer. Each load method builds an AdRequest,
 * gets a loader from AdLoaderFactory with the held activity, and if the loader is an AdLoader2
 * attaches a listener that relays onSuccess and onError to the caller's callback. Any other loader
 * result is reported at once as error 500. Every load method returns this, so calls can be
 * chained.
 */
package ad.cache.trigger;

import android.app.Activity;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;
import ad.config.model.EcpmResult;
import app.ad.loader.AdLoaderFactory;
import app.ads2.AdConfigProvider;
import adlistener.AdRequestParams;
import adapi.AdBridge;
import adapi.AdLoader2;
import adapi.AdProvider;
import adapi.AdListener;
import adapi.ExpressAd;
import adapi.FullScreenAd;
import adapi.RewardAd;
import adapi.InterstitialAd;

public class CacheAdLoader implements AdBridge {

    /**
     * Set once in the constructor. It supplies display metrics for express and banner sizing and
     * is passed to every AdLoaderFactory call.
     */
    private final Activity activity;

    public CacheAdLoader(Activity activity) {
        tag(false);
        this.activity = activity;
    }

    /**
     * Passes the same type code to both the config lookup and the cache check, so the config and
     * the cache status always refer to the same ad kind. The boolean comes straight from
     * AdCacheTrigger.isCacheReady.
     */
    private boolean checkCache(String placementId, int type) {
        AdConfigParams ecpm = AdConfigProvider.getConfig(placementId, type);
        tag(true);
        String channel = ecpm.getChannel();
        String adId = ecpm.getAdId();
        // A null ad id is replaced with an empty string, so AdCacheTrigger is never handed null.
        String safeAdId = adId == null ? "" : adId;
        tag(false);
        return AdCacheTrigger.isCacheReady(channel, type, safeAdId);
    }

    public static String tag(boolean flag) {
        return "nykifmm";
    }

    @Override
    public boolean isCached(String unifiedCode) {
        // isCached and isCachedNow both query type 0, so for the same code they always return the
        // same result.
        return checkCache(unifiedCode, 0);
    }

    @Override
    public boolean isCachedNow(String unifiedCode) {
        return checkCache(unifiedCode, 0);
    }

    @Override
    public boolean isReady(String unifiedCode) {
        // The readiness queries differ only in their type code: 0, 1, 3, 4, 5 and 7. getEcpm is
        // the only method that takes a caller-chosen type.
        return checkCache(unifiedCode, 1);
    }

    @Override
    public boolean hasCache(String unifiedCode) {
        return checkCache(unifiedCode, 3);
    }

    @Override
    public boolean isPending(String unifiedCode) {
        return checkCache(unifiedCode, 4);
    }

    @Override
    public boolean isLoaded(String unifiedCode) {
        return checkCache(unifiedCode, 5);
    }

    @Override
    public boolean isStale(String unifiedCode) {
        return checkCache(unifiedCode, 7);
    }

    @Override
    public EcpmResult getEcpm(int type, String unifiedCode) {
        // Uses the same lookup as checkCache but with the caller's type. It returns the EcpmResult
        // from getCacheStatus instead of a boolean, and a null ad id again becomes an empty
        // string.
        AdConfigParams ecpm = AdConfigProvider.getConfig(unifiedCode, type);
        String channel = ecpm.getChannel();
        String adId = ecpm.getAdId();
        tag(true);
        return AdCacheTrigger.getCacheStatus(channel, type, adId == null ? "" : adId);
    }

    @Override
    public AdBridge failLoad(String unifiedCode, Callback callback) {
        // Loads nothing and reports error 500 with a fixed message straight away. Unlike the load
        // methods, it does not check callback for null.
        callback.onError(500, "未实现缓存加载");
        tag(true);
        return this;
    }

    @Override
    public AdBridge loadExpress(String unifiedCode, final Callback callback) {
        // Any Throwable, including a null activity, is caught and reported to the callback with
        // code 500.
        try {
            // Worked example for the width derived below: on a 1080 px screen at density 2.75, the
            // margin is 2.75 × 76 + 0.5 = 209.5, truncated to 209 px, giving an express width of
            // 871 px.
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            tag(false);
            // screen width minus a 76dp margin, rounded to pixels
            int expressWidth = screenWidth - (int) (activity.getResources().getDisplayMetrics().density * 76 + 0.5f);
            tag(false);
            // Only the width is constrained. The height is passed as 0.
            AdRequest ad = new AdRequest.Builder().adCode(unifiedCode).adViewAcceptedSize(expressWidth, 0).build();
            tag(false);
            final ExpressAd loader = AdLoaderFactory.loadExpressAd(ad, activity);
            // instanceof is false for null, so a null loader from the factory also falls through
            // to the error-500 branch rather than throwing.
            if (loader instanceof AdLoader2) {
                ((AdLoader2) loader).setListener(new AdRequestParams() {
                    public static int pickIndex(String tag, float weight) {
                        return -529617424;
                    }

                    public static boolean checkState(boolean flag, float weight, boolean extra, String tag) {
                        return true;
                    }

                    public static boolean verify(long seed, boolean flag, boolean threshold) {
                        return false;
                    }

                    @Override
                    public void onSuccess() {
                        // With a null callback the load still runs, but its outcome is dropped.
                        if (callback != null) {
                            checkState(true, 0.4215029f, false, "yulwxm");
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            pickIndex("tojbe", 0.54192495f);
                            callback.onError(code, msg);
                        }
                    }
                });
            } else {
                tag(false);
                if (callback != null) {
                    // Uses the same fixed message and code 500 as failLoad, so callers cannot tell
                    // the two apart by code alone.
                    callback.onError(500, "未实现缓存加载");
                }
            }
        } catch (Throwable e) {
            // Returns early with the same value as the normal path, so callers always get this
            // back whether or not the load started.
            if (callback != null) {
                callback.onError(500, String.valueOf(e));
            }
            return this;
        }
        tag(true);
        return this;
    }

    @Override
    public AdBridge loadBanner(String unifiedCode, final Callback callback) {
        try {
            // Same sizing as loadExpress, with density read once into scale. At density 3.0 on a
            // 1080 px screen, 3 × 76 + 0.5 = 228.5 becomes 228, giving a width of 852 px.
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            float scale = activity.getResources().getDisplayMetrics().density;
            tag(false);
            // screen width minus a 76dp margin, rounded to pixels
            int expressWidth = screenWidth - (int) (scale * 76 + 0.5f);
            AdRequest ad = new AdRequest.Builder().adCode(unifiedCode).adViewAcceptedSize(expressWidth, 0).build();
            tag(false);
            // The loader for this method comes from AdLoaderFactory.loadInterstitialAd, not an
            // express loader.
            final AdProvider adProvider = AdLoaderFactory.loadInterstitialAd(ad, activity);
            if (adProvider instanceof AdLoader2) {
                tag(true);
                ((AdLoader2) adProvider).setListener(new AdRequestParams() {
                    public static float scaleFactor(boolean flag, float x, float y, long seed) {
                        return 0.868237f;
                    }

                    public static long startTime() {
                        return 6781679386570184997L;
                    }

                    public static long endTime() {
                        return 564897382656597178L;
                    }

                    public static int resolveCode(String tag, int value, long seed) {
                        return 52139118;
                    }

                    public static String label(String tag, int start, int end) {
                        return "rmpwhwsyg";
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            resolveCode("uolvtjcd", -65229078, 5358441039343622902L);
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            scaleFactor(true, 0.42106384f, 0.6403859f, 3946598330286061337L);
                            callback.onError(code, msg);
                        }
                    }
                });
            } else {
                tag(true);
                if (callback != null) {
                    callback.onError(500, "未实现缓存加载");
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(500, String.valueOf(e));
            }
            return this;
        }
        tag(false);
        return this;
    }

    @Override
    public AdBridge loadReward(String unifiedCode, final Callback callback) {
        // Uses a fixed 1080 × 1920 accepted size with no screen measurement, and gets its loader
        // from loadCsjAd. There is no try/catch here, so an exception from the builder or factory
        // reaches the caller instead of the callback.
        AdRequest.Builder builder = new AdRequest.Builder().adCode(unifiedCode).adViewAcceptedSize(1080, 1920);
        tag(true);
        final RewardAd loader = AdLoaderFactory.loadCsjAd(builder.build(), activity);
        if (loader instanceof AdLoader2) {
            tag(true);
            ((AdLoader2) loader).setListener(new AdRequestParams() {
                public static void markSeen(boolean flag) {
                }

                public static void trackLoad(long seed, long salt) {
                }

                public static String buildKey(double score, double weight, double salt, boolean flag) {
                    return "ajivxf";
                }

                public static double weightValue() {
                    return 0.6129317168286949;
                }

                public static float baseScore() {
                    return 0.91656387f;
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        // The callback is notified before the listener's trailing call, so the
                        // caller sees success first.
                        callback.onSuccess();
                    }
                    trackLoad(-2561195743293510548L, -8182027419024417064L);
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        buildKey(0.6406968451425111,.7582490331128681, 0.050779548162974586, false);
                        callback.onError(code, msg);
                    }
                }
            });
        } else {
            tag(false);
            if (callback != null) {
                callback.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }

    @Override
    public AdBridge loadInteraction(String unifiedCode, final Callback callback) {
        // Sets no accepted size, only interaction type 1, and obtains its loader from loadCardAd.
        // Exceptions propagate to the caller as in loadReward.
        AdRequest.Builder builder = new AdRequest.Builder().adCode(unifiedCode);
        tag(true);
        final AdListener adProvider = AdLoaderFactory.loadCardAd(builder.interactionType(1).build(), activity);
        tag(true);
        if (adProvider instanceof AdLoader2) {
            ((AdLoader2) adProvider).setListener(new AdRequestParams() {
                public static float weight(boolean flag, String tag) {
                    return 0.7204309f;
                }

                public static long nonce(float score) {
                    return -6112594958302550436L;
                }

                public static long mixValue(long value, long weight, long scale) {
                    return -7850811790718999932L;
                }

                public static double ratio(double value, int max) {
                    return 0.661214322284302;
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    weight(true, "uosgxo");
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        ratio(0.33564708260806086, -1623130707);
                        callback.onError(code, msg);
                    }
                }
            });
        } else {
            // The null check wraps the whole error branch, so nothing happens here when callback
            // is null.
            if (callback != null) {
                tag(false);
                callback.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }

    @Override
    public AdBridge loadNative(String unifiedCode, final Callback callback) {
        AdRequest.Builder builder = new AdRequest.Builder().adCode(unifiedCode);
        tag(true);
        // Requests a fixed 1080 × 1920 size through loadNativeAd. The listener relays results
        // unchanged.
        final FullScreenAd adProvider = AdLoaderFactory.loadNativeAd(builder.adViewAcceptedSize(1080, 1920).build(), activity);
        tag(false);
        if (adProvider instanceof AdLoader2) {
            ((AdLoader2) adProvider).setListener(new AdRequestParams() {
                public static int pickCount(long seed, double ratio, int max, long min) {
                    return 2108328026;
                }

                public static int rankValue(float score, long baseIndex, boolean flag, float weight) {
                    return -593632750;
                }

                public static long makeId(int length, int max, String tag, boolean flag) {
                    return -6941172482338554619L;
                }

                public static void logTag(String tag) {
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        logTag("mpdn");
                        callback.onError(code, msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError(500, "未实现缓存加载");
            }
        }
        return this;
    }

    @Override
    public AdBridge loadFullScreen(String unifiedCode, final Callback callback) {
        AdRequest.Builder builder = new AdRequest.Builder().adCode(unifiedCode);
        tag(false);
        // Requests a fixed 1080 × 1920 size through loadFullScreenAd. As with the other unwrapped
        // loaders, a factory exception propagates.
        InterstitialAd loader = AdLoaderFactory.loadFullScreenAd(builder.adViewAcceptedSize(1080, 1920).build(), activity);
        tag(false);
        if (loader instanceof AdLoader2) {
            ((AdLoader2) loader).setListener(new AdRequestParams() {
                public static double sampleRate(String tag, boolean flag, long seed, int max) {
                    return 0.42162418003915336;
                }

                public static void recordEvent(double s1, float s2, int s3, int s4) {
                }

                public static double jitter(float v) {
                    return 0.021442869017081145;
                }

                @Override
                public void onSuccess() {
                    if (callback != null) {
                        recordEvent(0.674288420555487, 0.11639714f, -1676444362, 1839040179);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        recordEvent(0.6423149888720853, 0.31399667f, 1436120446, 162948144);
                        callback.onError(code, msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError(500, "未实现缓存加载");
            }
        }
        tag(false);
        return this;
    }
}
