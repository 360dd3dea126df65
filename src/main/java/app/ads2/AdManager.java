/*
 * Loads reward and full-screen video ads through the ad SDK's TTAdNative, then either hands each
 * loaded ad to a caller's listener or caches it by ad id for a later take call. requestAd and
 * preloadAd both feed dispatchLoad, which queues one task per request on the shared
 * SerialExecutor. That executor feeds a single-thread pool one task at a time, so load calls are
 * issued in submission order. Loads need getInstance to have created the executor, and setContext
 * to have supplied a context before the first load creates the cached TTAdNative.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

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

public class AdManager {

    //穿山甲
    private final static String platform = "csj";
    /**
     * Created on first use by getAdNative and then reused; a later setContext does not replace it.
     */
    private TTAdNative adNative;
    /**
     * Ads loaded without a listener, keyed by ad id; filled from load callbacks and emptied by
     * takeRewardVideoAd, hence a concurrent map. A second load for the same id replaces the first
     * ad.
     */
    private Map<String, TTRewardVideoAd> rewardVideoAds;
    /**
     * Full-screen counterpart of rewardVideoAds, filled and drained the same way.
     */
    private Map<String, TTFullScreenVideoAd> fullScreenVideoAds;
    private Context context;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built object.
     */
    private static volatile AdManager instance = null;
    //串行执行器，保证广告请求依次执行
    public static Executor serialExecutor;

    /**
     * Holds up to 128 waiting tasks, though SerialExecutor passes on only one at a time.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);
    /**
     * Names each new thread with a counter that starts at 1.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "QfqVideoMyDownloadManager #" + threadCount.getAndIncrement());
        }
    };

    /**
     * One worker thread runs every task that SerialExecutor passes on.
     */
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(1, 1,
            1L, TimeUnit.SECONDS, workQueue, threadFactory);

    public AdManager() {
        rewardVideoAds = new ConcurrentHashMap<>();
        fullScreenVideoAds = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking; serialExecutor is assigned only here, so dispatchLoad relies on
     * getInstance having run first.
     */
    public static AdManager getInstance() {
        if (null == instance) {
            synchronized (AdManager.class) {
                if (null == instance) {
                    serialExecutor = new SerialExecutor();
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads context only on the first call. A null result makes both load methods report an error
     * instead of loading.
     */
    private TTAdNative getAdNative() {
        if (null == adNative) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(context);
        }
        return adNative;
    }

    private AdSlot buildAdSlot(AdRequest request, String adPositionId, int adType) {
        String mediaExtra = Integer.toString(15);
        String userId = AdSdkManager.getInstance().getDeviceId();
        // Requests one ad. Request orientation 0 maps to slot orientation 1 and any other value to
        // 2, so getOrientation() 3 gives 2. The user id comes from the device id, not from the
        // request.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adPositionId)//广告位id
                .setAdCount(1) //请求广告数量
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setNativeAdType(adType)
                .setOrientation(request.getOrientation() == 0 ? 1 : 2)
                .setMediaExtra(mediaExtra)
                .setUserID(userId)
                .build();
        return adSlot;
    }

    /**
     * 请求广告
     * @param request
     * @param adInfo
     * @param adType 广告类型:
     *               激励视频：4
     *               全屏视频：5
     * @param listener 广告回调，为null时加载成功的广告按广告id缓存
     */
    public void requestAd(final AdRequest request, final AdConfigParams adInfo, final int adType, final AdCallbacks.AdLoadListener listener) {
        // A null adInfo drops the request silently, without any listener call.
        if (adInfo != null) {
            dispatchLoad(request, adInfo, adType, listener);
        }
    }

    private void dispatchLoad(AdRequest request, AdConfigParams adInfo, int adType, AdCallbacks.AdLoadListener listener) {
        // The task ends when the SDK load call returns, not when its listener fires. An adType
        // other than 4 or 5 queues a task that does nothing.
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (adType == 4) {
                    loadRewardVideo(request, adInfo, listener);
                } else if (adType == 5) {
                    loadFullScreenVideo(request, adInfo, listener);
                }
            }
        });
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Removes the ad it returns, so each cached ad is handed out at most once. It returns null for
     * null info, an empty id, or nothing cached.
     */
    public TTRewardVideoAd takeRewardVideoAd(AdConfigParams info) {
        TTRewardVideoAd ad = null;
        if (info != null) {
            String adCodeId = info.getAdId();
            if (!AppHelper.isNullOrEmpty(adCodeId)) {
                if (rewardVideoAds.containsKey(adCodeId)) {
                    ad = rewardVideoAds.get(adCodeId);
                    rewardVideoAds.remove(adCodeId);
                }
            }
        }
        return ad;
    }

    /**
     * Same contract as takeRewardVideoAd, for ads cached by full-screen loads.
     */
    public TTFullScreenVideoAd takeFullScreenVideoAd(AdConfigParams info) {
        TTFullScreenVideoAd ad = null;
        if (info != null) {
            String adId = info.getAdId();
            if(adId!=null){
                if (!adId.equals("")) {
                    if (fullScreenVideoAds.containsKey(adId)) {
                        ad = fullScreenVideoAds.get(adId);
                        fullScreenVideoAds.remove(adId);
                    }
                }
            }
        }
        return ad;
    }
    //----------------------------------------预加载广告---------------------------------------

    public void preloadDelayed() {
        // The no-argument Handler binds to the calling thread's Looper, so the caller's thread
        // needs one; preloadAd then runs on that thread one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preloadAd();
            }
        }, 1000);
    }

    private void preloadAd() {
        // Only a reward video (type 4) is preloaded; its config lookup uses this code id and the
        // platform constant.
        String codeId = "csj_preload";
        //激励视频预加载
        AdConfigParams adInfo = AdConfigProvider.fetchAdConfigParams(codeId, platform, 4);
        if (adInfo != null) {
            String adCodeId = adInfo.getAdId();
            if (!AppHelper.isNullOrEmpty(adCodeId)) {
                String userId = AdSdkManager.getInstance().getDeviceId();
                // Falls back to a fixed id when the device id is missing.
                if(AppHelper.isNullOrEmpty(userId)){
                    userId = "userId123";
                }
                AdRequest request = new AdRequest.Builder()
                        .adCode("csj_preload")
                        .adViewAcceptedSize(1080,1920)
                        .userId(userId)
                        .build();
                // A null listener makes a successful load land in rewardVideoAds under adInfo's ad
                // id, where takeRewardVideoAd finds it.
                dispatchLoad(request, adInfo, 4,null);
            }
        }
    }

    private void loadRewardVideo(final AdRequest request, final AdConfigParams adInfo, final AdCallbacks.AdLoadListener listener) {
        // A non-null listener must be a RewardVideoListener, since every callback below casts it.
        if (getAdNative() == null) {
            if (null != listener) {
                AdCallbacks.RewardVideoListener l = (AdCallbacks.RewardVideoListener) listener;
                l.onError(2400, "TTAdNative is null");
            }
            return;
        }
        String adId = adInfo.getAdId();

        // Native ad type 7 is passed for reward loads and 8 for full-screen ones.
        AdSlot adSlot = buildAdSlot(request, adId, 7);
        getAdNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    // SDK errors are wrapped under code 2400: code 3 with message m arrives as
                    // onError(2400, "3,m").
                    String messageNew = String.format("%d,%s", code, message);
                    AdCallbacks.RewardVideoListener listener_ = (AdCallbacks.RewardVideoListener) listener;
                    listener_.onError(2400, messageNew);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (null != ttRewardVideoAd) {
                    if (null != listener) {
                        AdCallbacks.RewardVideoListener listener_ = (AdCallbacks.RewardVideoListener) listener;
                        listener_.onRewardVideoAdLoad(ttRewardVideoAd);
                    } else {
                        //无回调（预加载）时按广告id缓存
                        rewardVideoAds.put(adInfo.getAdId(), ttRewardVideoAd);
                    }
                } else {
                    // A null ad is reported only to a listener; a preload just ends with nothing
                    // cached.
                    if (null != listener) {
                        AdCallbacks.RewardVideoListener listener_ = (AdCallbacks.RewardVideoListener) listener;
                        listener_.onError(2400, "ttRewardVideoAd is null");
                    }
                }
            }

            // Cache-ready notifications are ignored; delivery or caching happens on load.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    private void loadFullScreenVideo(final AdRequest request, final AdConfigParams adInfo, final AdCallbacks.AdLoadListener listener) {
        // A non-null listener must be a FullScreenVideoListener for the casts below.
        if (getAdNative() == null) {
            if (null != listener) {
                AdCallbacks.FullScreenVideoListener l = (AdCallbacks.FullScreenVideoListener) listener;
                l.onError(5200, "全屏广告异常");
            }
            return;
        }
        String adId = adInfo.getAdId();

        AdSlot adSlot = buildAdSlot(request, adId, 8);
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Unlike the reward path, SDK error codes and messages pass through unchanged.
                if (null != listener) {
                    AdCallbacks.FullScreenVideoListener l = (AdCallbacks.FullScreenVideoListener) listener;
                    l.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                if (null != ttFullScreenVideoAd) {
                    if (null != listener) {
                        AdCallbacks.FullScreenVideoListener l = (AdCallbacks.FullScreenVideoListener) listener;
                        l.onFullScreenVideoAdLoad(ttFullScreenVideoAd);
                    } else {
                        //无回调（预加载）时按广告id缓存
                        fullScreenVideoAds.put(adInfo.getAdId(), ttFullScreenVideoAd);
                    }
                } else {
                    // A null ad uses the same code 5200 as a missing TTAdNative.
                    if (null != listener) {
                        AdCallbacks.FullScreenVideoListener l = (AdCallbacks.FullScreenVideoListener) listener;
                        l.onError(5200, "全屏广告异常");
                    }
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    //---------------------------串行口-------------------------------------------------------
    //该类默认首先运行Runnable r1；当r1运行完成时，调用scheduleNext方法开始运行Runnable r2；调用scheduleNext方法，以此类推
    public static class SerialExecutor implements Executor {
        /**
         * Wrapped tasks waiting in arrival order, guarded by this executor's lock.
         */
        public final ArrayDeque<Runnable> tasks;
        /**
         * The task currently handed to the pool, or null when the queue has drained and nothing
         * runs.
         */
        public Runnable active;

        private SerialExecutor() {
            tasks = new ArrayDeque<>();
        }

        public synchronized void execute(final Runnable r) {
            // The wrapper calls scheduleNext in finally, so a throwing task still starts the next
            // one.
            tasks.offer(new Runnable() {
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // Starts the chain only when idle; otherwise the running task's finally picks this one
            // up.
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // Polling an empty queue sets active to null, which lets the next execute restart the
            // chain.
            if ((active = tasks.poll()) != null) {
                threadPoolExecutor.execute(active);
            }
        }
    }

}
