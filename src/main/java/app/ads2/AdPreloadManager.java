/*
 * Preloads reward and full-screen video ads through the ad SDK and hands each ready ad out once
 * per ad ID. A request goes from the delayed schedule methods or preload into dispatchPreload,
 * which queues a task on the shared serial executor. That task calls loadRewardAd or loadFullAd,
 * and the SDK's cached callback either stores the ad with its load time in the matching map or
 * passes it to the caller's listener. The take methods later remove an entry only if it is under
 * 50 minutes old. getInstance must run before any dispatch, because it is what creates the serial
 * executor.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 预加载管理器：支持激励视频、全屏视频的预加载与按需取用。
 * <p>
 * 1) 维护两个本地缓存（激励与全屏），分别保存已缓存的广告对象和时间戳；
 * 2) 使用串行执行器（SerialExecutor）+ 单线程线程池，按顺序执行预加载任务；
 * 3) 预加载通过 Handler.postDelayed 延迟触发；
 * 4) 取用时校验不过期（50 分钟），过期则返回 null；
 * 5) 传入监听时，缓存完成后回调监听而不写入缓存。
 */
public class AdPreloadManager {
    /** 预加载中心的单例实例 */
    private static volatile AdPreloadManager instance;

    /** 串行执行器，保证预加载任务顺序执行 */
    public static Executor serialExecutor;

    /** 激励广告缓存表（key = adId） */
    private Map<String, CachedAd> rewardCache = new ConcurrentHashMap<String, CachedAd>();

    /** 全屏广告缓存表（key = adId） */
    private Map<String, CachedAd> fullVideoCache = new ConcurrentHashMap<String, CachedAd>();

    /**
     * Names each worker thread with a counter that starts at 1, so the first thread gets the
     * suffix "#1" and any later replacement "#2", and so on.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "QfqUnitedVideoMyDownloadManager #" + counter.getAndIncrement());
        }
    };
    /**
     * Holds at most 128 waiting tasks; when work arrives only through the serial executor, this
     * queue normally holds no more than one task at a time.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
    /**
     * One core and one maximum thread, so tasks run one after another on a single worker. The
     * one-second keep-alive does not retire that core thread, because core-thread timeout is not
     * enabled.
     */
    public static final Executor threadPool = new ThreadPoolExecutor(1, 1,
            1, TimeUnit.SECONDS, workQueue, threadFactory);

    /**
     * 读取激励广告配置并提交预加载任务。
     */
    private void preloadReward() {
        // Type 4 is the reward type that dispatchPreload routes to loadRewardAd. A missing config
        // or an empty ad ID means there is nothing to preload, so the method returns without
        // queuing anything.
        AdConfigParams cfg = AdConfigProvider.getConfig("united_preload", 4);
        if (cfg == null || AppHelper.isNullOrEmpty(cfg.getAdId())) {
            return;
        }
        // Falls back to a fixed user ID when the SDK manager reports no device ID, the same
        // fallback that loadRewardAd and loadFullAd apply.
        String uid = AdSdkManager.getInstance().getDeviceId();
        if (AppHelper.isNullOrEmpty(uid)) {
            uid = "userId123";
        }
        AdRequest req = new AdRequest.Builder()
                .adCode("united_preload")
                .adViewAcceptedSize(1080, 1920)

                .userId(uid)
                .build();

        // No activity and no listener are passed, so the loaded ad ends up in rewardCache instead
        // of being reported to a caller.
        dispatchPreload(null, req, cfg, 4, null);
    }
    /**
     * Static bridge used by the delayed runnable in schedulePreloadFull to reach the private
     * preloadFull.
     */
    public static void callPreloadFull(AdPreloadManager manager, Activity activity) {
        manager.preloadFull(activity);
    }

    /**
     * Returns true once more than 50 minutes have passed since ts. 50 × 60 × 1000 = 3,000,000 ms,
     * so an ad stored 3,000,001 ms ago counts as expired, while one stored exactly 3,000,000 ms
     * ago does not.
     */
    private boolean isExpired(long ts) {
        long expireMs =  50 * 60 * 1000;
        long diff = System.currentTimeMillis() - ts;
        return diff > expireMs;
    }

    /**
     * Builds a slot for the com.bytedance.sdk.openadsdk package that asks for one ad, with a fixed
     * 1080x1920 image size and a 500x500 express size. Orientation 0 maps to 1 and any other value
     * maps to 2.
     */
    private com.bytedance.sdk.openadsdk.AdSlot buildAdSlot(AdRequest req, String cid, int nct) {
        com.bytedance.sdk.openadsdk.AdSlot slot = new com.bytedance.sdk.openadsdk.AdSlot.Builder()
                .setCodeId(cid)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500f, 500f)
                .setSupportDeepLink(true)
                .setNativeAdType(nct)
                .setOrientation(req.getOrientation() != 0 ? 2 : 1)
                .setUserID(req.getUserId())
                .build();
        return slot;
    }

    /**
     * Queues runnables and forwards them one at a time to threadPool, so a task is submitted only
     * after the previous one has finished. The deque and active are guarded by this object's lock
     * through the synchronized methods.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        public Runnable active;

        private SerialExecutor() {
        }

        /**
         * Wraps r so that its completion, normal or by exception, triggers the next task; the
         * finally block keeps the queue moving even when a task throws. A task starts at once only
         * when nothing is active; otherwise the wrapped task waits in the deque.
         */
        public synchronized void execute(final Runnable r) {
            tasks.offer(new Runnable() {
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            if (active == null) {
                scheduleNext();
            }
        }

        /**
         * Takes the head of the deque as the active task. When the deque is empty, active becomes
         * null, which lets the next execute call start work again.
         */
        public synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) {
                threadPool.execute(active);
            }
        }
    }

    /**
     * 延迟 2 秒后执行一次激励预加载任务。
     */
    public void schedulePreloadReward() {
        // A Handler built without arguments binds to the calling thread's Looper. This method must
        // therefore be called on a Looper thread, and preloadReward later runs on that same thread
        // after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() { preloadReward(); }
        }, 2000);
    }

    /**
     * 延迟 1 秒后执行一次全屏视频预加载任务。
     */
    public void schedulePreloadFull(final Activity activity) {
        // Posts on the calling thread's Looper just like schedulePreloadReward, but after 1000 ms.
        // The captured activity is handed to preloadFull when the delay ends.
        new Handler().postDelayed(new Runnable() {
            public void run() { callPreloadFull(AdPreloadManager.this, activity); }
        }, 1000);
    }

    /**
     * Uses double-checked locking on the volatile field so only the first caller creates the
     * manager. The serial executor is assigned only inside this locked block, so dispatchPreload
     * relies on this method having run at least once.
     */
    public static AdPreloadManager getInstance() {
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();

                    serialExecutor = new SerialExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Returns this for chaining in every case; a null config is ignored without queuing anything.
     */
    public AdPreloadManager preload(Activity activity, AdRequest req, AdConfigParams config, int adType, AdCallbacks.AdLoadListener listener) {
        if (config == null) {
            return this;
        }
        dispatchPreload(activity, req, config, adType, listener);
        return this;
    }

    /**
     * 按广告类型分派预加载任务到串行执行器。
     */
    private void dispatchPreload(final Activity activity, final AdRequest req, final AdConfigParams config, final int adType, final AdCallbacks.AdLoadListener listener) {
        // The queued task ends as soon as the SDK load call returns, so the executor orders only
        // the start of each load. When the cached or failure callbacks arrive depends on the SDK.
        serialExecutor.execute(new Runnable() {
            public void run() {
                // Type 4 selects a reward load and type 5 a full-screen load; any other type
                // queues a task that does nothing.
                if (adType == 4) {
                    loadRewardAd(activity, req, config, listener);
                } else if (adType == 5) {
                    loadFullAd(activity, req, config, listener);
                }
            }
        });
    }

    /**
     * 读取全屏视频广告配置并提交预加载任务。
     */
    private void preloadFull(Activity activity) {
        AdConfigParams cfg = AdConfigProvider.getConfig("united_full_preload", 5);
        if (cfg == null || AppHelper.isNullOrEmpty(cfg.getAdId())) {
            return;
        }

        String uid = AdSdkManager.getInstance().getDeviceId();
        if (AppHelper.isNullOrEmpty(uid)) {
            uid = "userId123";
        }
        AdRequest req = new AdRequest.Builder()
                .adCode("united_full_preload")
                .adViewAcceptedSize(1080, 1920)
                .userId(uid)
                .build();
        preload(activity, req, cfg, 5, null);
    }

    /**
     * 取出一份可用的激励广告实例（并从缓存移除）。
     * 会检查未过期，过期直接返回 null。
     */
    public TTRewardAd takeRewardAd(AdConfigParams config) {
        // Returns null for a null config, an empty ad ID, a missing entry, or an entry older than
        // 50 minutes. An expired entry is left in the map until a later cached callback overwrites
        // it or removeCache deletes it.
        if (config != null) {
            String adId = config.getAdId();
            // Another thread can take the entry between containsKey and get, and the null check on
            // c covers that case.
            if (!AppHelper.isNullOrEmpty(adId) && rewardCache.containsKey(adId)) {
                CachedAd c = rewardCache.get(adId);
                if (c != null) {
                    if (isExpired(c.getTimestamp())) {
                        return null;
                    } else {
                        TTRewardAd ad = (TTRewardAd) c.getAd();
                        // Removing the entry after reading it means a later call for the same ID
                        // gets null until a new load is cached.
                        rewardCache.remove(adId);
                        return ad;
                    }
                }
            }

        }
        return null;
    }

    /**
     * 取出一份可用的全屏广告实例（并从缓存移除）。
     */
    public TTFullVideoAd takeFullVideoAd(AdConfigParams config) {
        // Applies the same lookup, expiry and removal rules as takeRewardAd, but to
        // fullVideoCache.
        if (config != null) {
            String adId = config.getAdId();
            if (!AppHelper.isNullOrEmpty(adId) && fullVideoCache.containsKey(adId)) {
                CachedAd c = fullVideoCache.get(adId);
                if (c != null) {
                    if (isExpired(c.getTimestamp())) {
                        return null;
                    } else {
                        TTFullVideoAd ad = (TTFullVideoAd) c.getAd();
                        fullVideoCache.remove(adId);
                        return ad;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 移除指定广告 ID 对应的缓存。
     */
    public AdPreloadManager removeCache(String adId, int adType) {
        // A null or empty ID is ignored. Type 4 clears the reward entry, type 5 the full-screen
        // entry, and any other type changes nothing.
        if (AppHelper.isNullOrEmpty(adId)) {
            return this;
        }
        if (adType == 4) {
            if (rewardCache.containsKey(adId)) {
                rewardCache.remove(adId);
            }
        } else if (adType == 5) {
            if (fullVideoCache.containsKey(adId)) {
                fullVideoCache.remove(adId);
            }
        }
        return this;
    }

    /**
     * 加载激励广告：无监听时将就绪的广告写入缓存，有监听时回调结果。
     */
    private void loadRewardAd(Activity activity, AdRequest req, AdConfigParams config, final AdCallbacks.AdLoadListener listener) {
        // The activity is null here when the request came from preloadReward.
        TTRewardAd rewardAd = new TTRewardAd(activity, config.getAdId());

        String uid = AdSdkManager.getInstance().getDeviceId();
        String userId = AppHelper.isNullOrEmpty(uid) ? "userId123" : uid;
        // The video option mutes playback and sets the volume to 0. Orientation 0 maps to 1 and
        // any other value to 2, as in buildAdSlot.
        final com.bytedance.msdk.api.AdSlot slot = new com.bytedance.msdk.api.AdSlot.Builder()
                .setTTVideoOption(new com.bytedance.msdk.api.TTVideoOption.Builder()
                        .setMuted(true)
                        .setAdmobAppVolume(0.0F)
                        .build())
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID(userId)
                .setMediaExtra("media_extra")
                .setOrientation(req.getOrientation() != 0 ? 2 : 1)
                .build();

        // A listener, when given, must be an AdCallbacks.RewardListener, because both callbacks
        // cast it to that type.
        rewardAd.loadRewardAd(slot, new TTRewardedAdLoadCallback() {
            public void onRewardVideoLoadFail(com.bytedance.msdk.api.AdError err) {
                if (listener != null) {
                    // Passes the SDK's code and message through, or reports 11400 when there is no
                    // error object. With no listener the failure is dropped and nothing is cached.
                    if (err != null) {
                        ((AdCallbacks.RewardListener) listener).onError(err.code, err.message);
                    } else {
                        ((AdCallbacks.RewardListener) listener).onError(11400, "激励视频异常");
                    }
                }
            }

            public void onRewardVideoAdLoad() { }

            // Without a listener, the ad is stored only if the SDK reports it ready, keyed by the
            // config's ad ID with the current time. put replaces any earlier entry for that ID,
            // which also restarts its 50-minute window. With a listener, the ad goes to onCached
            // and is never stored in rewardCache.
            public void onRewardVideoCached() {
                if (listener == null) {
                    if (rewardAd.isReady()) {
                        CachedAd c = new CachedAd(rewardAd, System.currentTimeMillis());
                        rewardCache.put(config.getAdId(), c);
                    }
                } else {
                    AdCallbacks.RewardListener rl = (AdCallbacks.RewardListener) listener;
                    rl.onCached(rewardAd);
                }
            }
        });
    }

    /**
     * 加载全屏广告：无监听时将就绪的广告写入缓存，有监听时回调结果。
     */
    private void loadFullAd(Activity activity, AdRequest req, AdConfigParams config, final AdCallbacks.AdLoadListener listener) {
        final TTFullVideoAd fullVideoAd = new TTFullVideoAd(activity, config.getAdId());
        // Video options come from AdOptionsHelper rather than the muted option built in
        // loadRewardAd; the orientation mapping stays the same, 0 to 1 and anything else to 2.
        final com.bytedance.msdk.api.TTVideoOption videoOption = AdOptionsHelper.buildVideoOptionsAlt();
        String uid = AdSdkManager.getInstance().getDeviceId();
        String userId = AppHelper.isNullOrEmpty(uid) ? "userId123" : uid;
        final com.bytedance.msdk.api.AdSlot adSlot = new com.bytedance.msdk.api.AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID(userId)
                .setMediaExtra("media_extra")
                .setOrientation(req.getOrientation() == 0 ? 1 : 2)
                .build();

        // A listener, when given, must be an AdCallbacks.FullVideoListener, because both callbacks
        // cast it to that type.
        fullVideoAd.loadFullAd(adSlot, new TTFullVideoAdLoadCallback() {
            public void onFullVideoAdLoad() { }

            // Follows the same cache-or-notify rule as the reward path, but writes into
            // fullVideoCache.
            public void onFullVideoCached() {
                if (listener == null) {
                    if (fullVideoAd.isReady()) {
                        CachedAd c = new CachedAd(fullVideoAd, System.currentTimeMillis());
                        fullVideoCache.put(config.getAdId(), c);
                    }
                } else {
                    AdCallbacks.FullVideoListener fl = (AdCallbacks.FullVideoListener) listener;
                    fl.onCached(fullVideoAd);
                }
            }

            // Always reports 11500 with a fixed message, whatever the SDK error holds. Without a
            // listener the failure is dropped.
            public void onFullVideoLoadFail(com.bytedance.msdk.api.AdError err) {
                if (listener != null) {
                    ((AdCallbacks.FullVideoListener) listener).onError(11500, "全屏广告异常");
                }
            }
        });
    }

    /**
     * 缓存数据结构：保存广告实例和缓存时间。
     */
    public class CachedAd {
        /**
         * Typed as Object so one class can serve both maps; the take methods cast it back to the
         * type their map holds. As a non-static inner class, each instance also keeps a reference
         * to the manager.
         */
        private Object ad;
        /**
         * Milliseconds from System.currentTimeMillis at the moment the SDK reported the ad cached,
         * compared against the 50-minute limit in isExpired.
         */
        private long timestamp;

        public CachedAd(Object ad, long timestamp) {
            this.ad = ad;
            this.timestamp = timestamp;
        }

        public Object getAd() {
            return ad;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
