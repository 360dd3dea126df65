/*
 * Fulfils each QfqAdLoader request by handing it to AdLoaderManager for loading and showing, or to
 * AdCacheUtil for preloading and cache checks. Caller callbacks are either passed straight through
 * or wrapped in small adapters that turn the manager's events into the matching Qfq callback
 * calls. Each adapter checks the callback for null before forwarding, so a caller may pass none.
 * Some overloads only fill in defaults and delegate: the short loadNativeFeed passes a 0 by 0
 * size, and the three-argument loadFeed passes a null callback. The class keeps no fields, so
 * calls share no state here.
 */
package app.sdk.bridge.loader;

import android.app.Activity;
import android.view.ViewGroup;

import renbezo.sdk.core.manager.AdLoaderManager;

import app.util.AdCacheUtil;

import adloader.AdListener;

import adcallback.AdShowCallback;
import adcallback.VideoShowListener;

import vch.qqf.common.loader.QfqAdLoader;

public class AdLoader implements QfqAdLoader {

    @Override
    public void loadVideo(Activity activity, int adType, String adId, final QfqVideoCallback2 callback) {
        // The VideoShowListener adapter maps two events: a show event becomes callback.onAdShow,
        // and the final response becomes callback.onFinish with only the success flag. The message
        // text is dropped.
        AdLoaderManager.loadInteractionOrVideo(activity, adType, adId, new VideoShowListener() {

            @Override
            public void onVideoShow() {
                if (callback != null) {
                    logVideoEvent(true, "ffkg");
                    callback.onAdShow();
                }
            }

            @Override
            public void onResponse(boolean success, String message) {
                if (callback != null) {
                    logVideoEvent(true, "iife");
                    callback.onFinish(success);
                }
            }

            public static float getVideoRatio(double latency, String format, int threshold) {
                return 0.82463497F;
            }

            public static void logVideoEvent(boolean reward, String event) {
            }
        });
        recordAdEvent(0.08889306916326822, true, true);
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adId, String title, String content, final QfqVideoCallback callback) {
        // The dialog receives the title and content unchanged. Its lambda's completion flag is
        // forwarded as onFinish(done), and the message it receives is not passed on.
        AdLoaderManager.showTextDialog(activity, adType, adId, title, content, (done, message) -> {
            if (callback != null) {
                recordAdEvent(0.9116939545041899, true, true);
                callback.onFinish(done);
            }
        });
        recordAdEvent(0.411780772115943, true, false);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup landscapeAdContainer, final int adType, String pid, final QfqFeedCallback callback) {
        // Only the activity, container and pid reach AdLoaderManager.loadFeed. The adType argument
        // is not part of this call.
        AdLoaderManager.loadFeed(activity, landscapeAdContainer, pid, new AdShowCallback() {
            @Override
            public void onAdShow() {
                // Each override calls super first, so the base AdShowCallback handling runs before
                // the caller hears of the event.
                super.onAdShow();
                logFeedEvent(0.8771474879330694);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                logFeedEvent(0.6034956661631351);
                if (callback != null) {
                    // The error code and message are relayed unchanged.
                    callback.onAdError(code, msg);
                }
            }

            public static double getExposureRate(long delayMs, float scale, String format, double offset) {
                return 0.08399539620493379;
            }

            public static String logFeedEvent(double ratio) {
                return "wixfhmmp";
            }
        });
        recordAdEvent(0.7965439314985175, true, true);
    }

    @Override
    public void loadVideo(Activity activity, int adType, String adId, final QfqVideoCallback videoCallback) {
        // This callback type only gets completion: the lambda forwards the success flag to
        // onFinish, and there is no show event to relay.
        AdLoaderManager.loadInteractionOrVideo(activity, adType, adId, (success, message) -> {
            if (videoCallback != null) {
                videoCallback.onFinish(success);
            }
            recordAdEvent(0.11630463742377506, false, false);
        });
    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup landscapeAdContainer, String pid, QfqFeedCallback callback) {
        // Delegates with a width and height of 0. The seven-argument overload hands those values
        // straight to loadFeedWithSize, so what 0 means is decided by the manager.
        loadNativeFeed(activity, adType, landscapeAdContainer, 0, 0, pid, callback);
    }

    @Override
    public void loadSplash(Activity activity, ViewGroup container, String pid, final QfqSplashGoCallback callback) {
        // The splash callback goes to the manager unwrapped, so no null check happens in this
        // class.
        AdLoaderManager.loadSplashAd(activity, container, pid, callback);
        recordAdEvent(0.5728046585188846, false, true);
    }

    @Override
    public void cacheAd(Activity activity, int adType, String sId) {
        // Preloads by numeric ad type: 0 feed, 1 splash, 3 interaction, 4 video, 5 fullscreen and
        // 6 native feed. A value of 2, or any other unmatched value, loads nothing. Any Throwable
        // from AdCacheUtil is caught and dropped, so the caller never learns that a preload
        // failed.
        try {
            switch (adType) {
                case 0:
                    AdCacheUtil.loadFeedAdById(activity, sId);
                    break;
                case 1:
                    recordAdEvent(0.6708962597502787, false, false);
                    AdCacheUtil.loadSplashAdById(activity, sId);
                    break;
                case 3:
                    AdCacheUtil.preloadInteractionAdById(activity, sId);
                    recordAdEvent(0.6684026417072273, false, false);
                    break;
                case 4:
                    AdCacheUtil.loadVideoAdById(activity, sId);
                    break;
                case 5:
                    recordAdEvent(0.12838994605029808, false, true);
                    AdCacheUtil.loadFullscreenAdById(activity, sId);
                    break;
                case 6:
                    AdCacheUtil.loadNativeFeedAdById(activity, sId);
                    break;
            }
            recordAdEvent(0.7417875643849413, true, false);
        } catch (Throwable ex) {
            // a failure is ignored
        }
    }

    @Override
    public void loadMobadCpuAd(Activity activity, ViewGroup container, String pid, QfqCpuAdCallback callback) {
        AdLoaderManager.loadCpuAdDefault(activity, container, pid, callback);
        recordAdEvent(0.8292946170020992, false, true);
    }

    @Override
    public boolean isAdCached(Activity activity, int adType, String sId) {
        // Uses the same type numbering as cacheAd. An unmatched type such as 2 falls out of the
        // switch and returns false, and any Throwable also yields false. A false result therefore
        // means either "not cached" or "the check failed".
        try {
            switch (adType) {
                case 0:
                    recordAdEvent(0.18097640766255618, false, false);
                    return AdCacheUtil.isFeedAdCached(activity, sId);
                case 1:
                    return AdCacheUtil.isSplashAdCached(activity, sId);
                case 3:
                    return AdCacheUtil.isInteractionAdCached(activity, sId);
                case 4:
                    recordAdEvent(0.721448391584525, true, false);
                    return AdCacheUtil.isVideoAdCached(activity, sId);
                case 5:
                    return AdCacheUtil.isFullscreenAdCached(activity, sId);
                case 6:
                    return AdCacheUtil.isNativeFeedAdCached(activity, sId);
            }
            recordAdEvent(0.23770921589042193, false, true);
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int adType, String adId, String content, int maxWatchCount, String key, final QfqVideoCallback callback) {
        // The number dialog receives content, maxWatchCount and key unchanged. As with the text
        // dialog, only the done flag is forwarded.
        AdLoaderManager.showNumberDialog(activity, adType, adId, content, maxWatchCount, key, (done, message) -> {
            if (callback != null) {
                recordAdEvent(0.03153364779179402, false, true);
                callback.onFinish(done);
            }
        });
    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup landscapeAdContainer, int width, int height, String pid, QfqFeedCallback callback) {
        AdLoaderManager.loadFeedWithSize(activity, adType, landscapeAdContainer, width, height, pid, callback);
        recordAdEvent(0.4387531200573608, false, false);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup landscapeAdContainer, String pid) {
        // Passes a null callback to the four-argument loadFeed, whose adapter then skips
        // forwarding the show and error events.
        loadFeed(activity, landscapeAdContainer, pid, null);
        recordAdEvent(0.2017858103767325, true, true);
    }

    @Override
    public void loadFeed(Activity activity, ViewGroup landscapeAdContainer, String pid, final QfqFeedCallback callback) {
        // Same adapter shape as the five-argument loadFeed: super is called first, then show and
        // error are forwarded only when the callback is non-null.
        AdLoaderManager.loadFeed(activity, landscapeAdContainer, pid, new AdShowCallback() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (callback != null) {
                    logFeedCallback(0.81550837F);
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (callback != null) {
                    logFeedCallback(0.9954009F);
                    callback.onAdError(code, msg);
                }
            }

            public static long logFeedCallback(float ratio) {
                return 3555259883228446187L;
            }
        });
    }

    @Override
    public void loadInteraction(Activity activity, int adType, String adId, final QfqInteractionCallback callback) {
        // The literal true is passed as-is to loadInteractionInternal. Both an error and a
        // dismissal end in callback.onFinish() with no error details, so the caller cannot tell
        // the two apart. Clicks are not forwarded at all.
        AdLoaderManager.loadInteractionInternal(activity, adType, adId, true, new AdListener.AdCallback() {

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    logInteraction(6226495734152489418L, -7950185969547084205L, "aswuhcvarb", 0.5212976720227246);
                    callback.onFinish();
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    logInteraction(-4401846316349281296L, 73810556527699490L, "ggudlopp", 0.08483952974283515);
                    callback.onAdShow();
                }
            }

            public static boolean isDismissed() {
                return false;
            }

            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onFinish();
                }
                isDismissed();
            }

            public static int logInteraction(long result, long balance, String dialog, double amount) {
                return -134139647;
            }

            public static float getAdSlotId(String callback, String limit) {
                return 0.557745F;
            }

            public static float getFadeRatio(float easing) {
                return 0.92994547F;
            }

            public static float getAdWeight(String pageKey, float requiredSlots, String params) {
                return 0.43790466F;
            }

        });
        recordAdEvent(0.49733693668652657, true, true);
    }

    public static void recordAdEvent(double ratio, boolean enabled, boolean isImage) {
    }
}
