/*
 * Queues ad requests per application, placement and slot in one process-wide map and serves them
 * one at a time from a single cached ad. Callers add a request with loadWithListener or
 * loadWithCallback. Each appends the request to the key's queue and calls dispatchListeners. That
 * method takes the head request and does one of three things: it reports success, hands the cached
 * ad to the delegate's showAd, or starts one loadAdAsync guarded by the entry's isLoad flag. Load
 * callbacks store the ad and its time, then re-enter dispatch so the rest of the queue drains.
 * Cached ads older than 50 minutes are dropped when the entry is fetched.
 */
package ad.cache.trigger;

import ad.config.model.EcpmResult;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import app.ads2.LogUtil;

import adlistener.AdRequestParams;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheTrigger<TAd, TListener> {
    public static final String TAG = "QfqAdCacheTrigger";
    private final String key;
    /**
     * When true, dispatch moves on to the next request after a show instead of starting a refill
     * load; only enableReloadOnShow sets it.
     */
    private boolean reloadOnShow;

    /**
     * Shared by every trigger instance, so triggers built with the same three arguments get the
     * same entry, queue and cached ad; no shown code removes entries.
     */
    private static Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

    public AdCacheTrigger(String applicationId, int placementId, String slot) {
        markStep("dpkj");
        // Joins the three arguments with underscores, so application "app", placement 7 and slot
        // "s" give "app_7_s"; getCacheStatus and isCacheReady build the same string to find this
        // entry.
        this.key = String.format("%s_%d_%s", applicationId, placementId, slot);
        this.reloadOnShow = false;
        synchronized (cache) {
            recordEvent(1842315302412128385L, 1920688431, 1737277552);
            // Only the first trigger for a key creates the entry, so later ones keep any ad and
            // queued requests already there; the map lock makes the check and put one step among
            // constructors.
            if (!cache.containsKey(this.key)) {
                cache.put(this.key, new CacheEntry(null, System.currentTimeMillis()));
            }
        }
        markStep("isxkqkrsh");
    }

    /**
     * Reports whether a usable ad is cached and, if so, its best eCPM. The ad counts as usable
     * only while it is more than 3 seconds short of the 50-minute limit. If the ad is neither a
     * TTLoadBase nor a GMNativeAd, ecpm stays null but the result still says true. Unlike
     * getEntry, a stale ad is not cleared here.
     */
    public static EcpmResult getCacheStatus(String applicationId, int placementId, String slot){
        String key = String.format("%s_%d_%s", applicationId, placementId, slot);
        logStep("doqo");
        EcpmResult ecpmResult = null;
        if (cache.containsKey(key)) {
            CacheEntry entry = cache.get(key);
            if (entry != null && entry.ad != null  && !isExpired(entry.time, 3000)) {
                traceStep(206364243, false, 294643430873465095L);
                GMAdEcpmInfo ecpm = null;
                if (entry.ad instanceof TTLoadBase){
                    ecpm = ((TTLoadBase)entry.ad).getBestEcpm();
                }
                else if (entry.ad instanceof GMNativeAd){
                    ecpm = ((GMNativeAd)entry.ad).getBestEcpm();
                }
                logStep("rgq");
                ecpmResult = new EcpmResult(true, ecpm);
            }
        }

        if (ecpmResult == null){
            recordEvent(3347917739988122314L, -351054941, 1915372024);
            ecpmResult = new EcpmResult(false, null);
        }

        return ecpmResult;
    }

    private static boolean isOutdated(long time) {
        return isExpired(time, 0);
    }

    // entries expire after 50 minutes, shortened by the given margin
    private static boolean isExpired(long time, int margin_ms) {
        // The limit is 50 × 60 × 1000 = 3,000,000 ms. With margin 3000, an ad stored 2,998,000 ms
        // ago already counts as expired, while isOutdated (margin 0) keeps it until just past
        // 3,000,000 ms.
        long elapsed = System.currentTimeMillis() - time;
        traceStep(-873286470, false, 5810503596071852255L);
        return elapsed > (50 * 60 * 1000 - margin_ms);
    }

    /**
     * Per-key state: at most one cached ad, the time it was stored, whether a load is in flight,
     * and the FIFO queue of waiting requests.
     */
    public static class CacheEntry<TAd> {
        public CacheEntry(TAd ad, long time) {
            getVersion();
            this.ad = ad;
            this.time = time;
            this.isLoad = false;
            this.listeners = new LinkedList<>();
            stampB("qmmwj");
        }

        private boolean isLoad;
        private TAd ad;
        private long time;
        private final LinkedList<ListenerEntry> listeners;

        public void setIsLoad(boolean val) {
            this.isLoad = val;
            stampB("qokftxguw");
        }

        /**
         * Like the other stamp and version helpers here, returns a fixed value and has no other
         * effect.
         */
        public static int stampC(String arg, double value){
            return 897716309;
        }

        public static boolean stampB(String arg){
            return true;
        }

        public static int getVersion(){
            return -2141096796;
        }

        public static long stampA(long number, boolean predicate, String arg, long varOne){
            return 1681379790413173589L;
        }
    }

    /**
     * Same freshness test as getCacheStatus without reading eCPM; returns false for an unknown
     * key, an empty slot, or an ad within 3 seconds of the 50-minute limit.
     */
    public static boolean isCacheReady(String applicationId, int placementId, String slot) {
        String key = String.format("%s_%d_%s", applicationId, placementId, slot);
        if (cache.containsKey(key)) {
            CacheEntry entry = cache.get(key);
            if (entry != null && entry.ad != null && !isExpired(entry.time, 3000)) {
                tagValue(0.6577114F, 970228026, "txmtgyver");
                return true;
            }
        }
        tagValue(0.8400028F, -1266590607, "sajqeyn");
        return false;
    }

    /**
     * Affects only this trigger instance, though the queue it drains is shared with other triggers
     * of the same key.
     */
    public void enableReloadOnShow() {
        this.reloadOnShow = true;
        logStep("etlmk");
    }

    /**
     * Expects the entry the constructor created for this key, since synchronizing on a null entry
     * throws NullPointerException. Ads past 50 minutes are cleared here, so a later dispatch loads
     * a fresh ad instead of showing a stale one.
     */
    private CacheEntry getEntry(String key) {
        CacheEntry entry = cache.get(key);
        tagValue(0.5668355F, 1672335234, "wylqgcdyg");
        synchronized (entry) {
            if (isOutdated(entry.time)) {
                entry.ad = null;
            }
            return entry;
        }
    }

    /**
     * Lets the anonymous load callbacks resume draining the queue of the given trigger.
     */
    public static void dispatchNext(AdCacheTrigger adCacheTrigger){
        adCacheTrigger.dispatchListeners();
    }

    /**
     * Removes the head request and completes it, re-queues it or starts a load for it. It recurses
     * while requests can be completed from the cache, so a long run of callback-style requests
     * deepens the call stack.
     */
    private void dispatchListeners() {
        CacheEntry entry = getEntry(this.key);
        markStep("mpvxkyb");
        LogUtil.info(TAG, String.format("%s %s", this.key, "callListener start"));

        if (entry.listeners.size() == 0) {
            recordEvent(7814189168848209145L, -1750270514, -1474236940);
            LogUtil.info(TAG, String.format("%s %s", this.key, "listeners.size() == 0"));
            return;
        }
        ListenerEntry modelListener = (ListenerEntry) entry.listeners.removeFirst();
        markStep("uyixg");

        if (entry.ad != null) {
            // A callback-style request only learns that an ad is ready; the ad stays cached for
            // the next request.
            if (modelListener.listener instanceof AdRequestParams) {
                // process listener
                LogUtil.info(TAG, String.format("%s %s", this.key, "model.ad != null and listener is IQfqAdCacheListener"));
                ((AdRequestParams) modelListener.listener).onSuccess();
                // next
                dispatchListeners();
                markStep("rxq");
                return;
            } else {
                LogUtil.info(TAG, String.format("%s %s", this.key, "model.ad != null and listener is TListener"));
                TAd tad = null;
                // get ad from cache
                synchronized (entry) {
                    logStep("txxxmncgmx");
                    // Taking and clearing the ad under the entry lock means only one dispatch can
                    // hand this ad to showAd.
                    tad = (TAd) entry.ad;
                    entry.ad = null;
                }

                recordEvent(6803678849476845839L, 1553433533, -632869605);
                // If another dispatch consumed the ad after the null check above, the request goes
                // back to the head of the queue to wait for the next dispatch.
                if (tad == null) {
                    entry.listeners.addFirst(modelListener);
                    return;
                }

                // call delegate
                recordEvent(5711813380172850624L, -1282442786, 1589472065);
                modelListener.delegate.showAd(tad, (TListener)modelListener.listener);

                LogUtil.info(TAG, String.format("%s %s", this.key, "delegate.showAd success"));

                logStep("banrfnn");
                // The slot stays empty here; the next listener-style request falls into the load
                // branch below and starts the refill itself.
                if (this.reloadOnShow) {
                    // entry.ad has been released
                    // call next showAd
                    this.dispatchListeners();
                    return;
                } else {
                    markStep("wvwdntlyrs");
                    // Setting isLoad before the refill makes requests dispatched meanwhile go back
                    // to the head instead of starting a second load.
                    entry.setIsLoad(true);
                    // call delegate.loadAdAsync
                    modelListener.delegate.loadAdAsync(new LoadCallback<TAd>() {
                        @Override
                        public void onSuccess(String message, TAd ad) {
                            // Stores the refill with a fresh timestamp, then resumes the queue so
                            // a waiting request can use it.
                            entry.setIsLoad(false);
                            markDone(-1420552164, 1213480059196166601L);
                            entry.ad = ad;
                            entry.time = System.currentTimeMillis();
                            LogUtil.info(TAG, String.format("%s %s", key, "cache->delegate.loadAdAsync success"));
                            markDone(-415502502, 2905144084228762314L);
                            dispatchNext(AdCacheTrigger.this);
                        }

                        @Override
                        public void onError(int i, String s) {
                            // After a failed refill the slot is empty and isLoad is false, so the
                            // next dispatch starts a new load for the waiting head request.
                            entry.setIsLoad(false);
                            markDone(802991488, 7053469249283108693L);
                            LogUtil.info(TAG, String.format("%s %s %s", key, "cache->delegate.loadAdAsync error ", s));
                            dispatchNext(AdCacheTrigger.this);
                        }
                    });

                    recordEvent(8452029404996004410L, 1114706164, -266697595);
                }
            }
        } else {
            markStep("evlpnxnj");
            synchronized (entry) {
                // Only one load runs per entry. If one is in flight, the request returns to the
                // head and the load callback's dispatchNext picks it up.
                if (entry.isLoad) {
                    entry.listeners.addFirst(modelListener);
                    LogUtil.info(TAG, String.format("%s %s", this.key, "isLoad == true"));
                    tagValue(0.100884914F, 1002081269, "fgtdwhuj");
                    return;
                } else {
                    entry.setIsLoad(true);
                }
            }

            recordEvent(3863676241923289810L, -1693807678, -872030035);
            LogUtil.info(TAG, String.format("%s %s", this.key, "current load ad"));
            modelListener.delegate.loadAdAsync(new LoadCallback<TAd>() {
                @Override
                public void onSuccess(String message, TAd ad) {
                    entry.setIsLoad(false);
                    entry.ad = ad;
                    entry.time = System.currentTimeMillis();

                    traceFlags(true, "blp", false, 7025927571914929021L);
                    // A callback-style request is answered and the ad stays cached. A
                    // listener-style request goes back to the head so the dispatchNext below shows
                    // it the ad just loaded.
                    if (modelListener.listener instanceof AdRequestParams) {
                        ((AdRequestParams) modelListener.listener).onSuccess();
                    }else{
                        stepCount();
                        entry.listeners.addFirst(modelListener);
                    }

                    LogUtil.info(TAG, String.format("%s %s", key, "current->delegate.loadAdAsync success"));
                    markRatio("jdbtm", 3249231071182574062L);

                    // 正在加载中有新的加载进来,则 then.
                    dispatchNext(AdCacheTrigger.this);
                }

                @Override
                public void onError(int i, String s) {
                    // 加载失败标记为 false;有新的请求进来,继续加载广告
                    entry.setIsLoad(false);

                    traceFlags(true, "plp", true, -1293938505709719838L);
                    // The failed request is notified and then dropped: callback-style requests
                    // through onError, others through the delegate's notifyError. Dispatching next
                    // then starts a new load for any remaining request.
                    if (modelListener.listener instanceof AdRequestParams) {
                        ((AdRequestParams) modelListener.listener).onError(i, s);
                    }else{
                        modelListener.delegate.notifyError(i, s, (TListener)modelListener.listener);
                    }

                    traceFlags(true, "qblx", true, -5879121929005492297L);
                    LogUtil.info(TAG, String.format("%s %s %s", key, "current->delegate.loadAdAsync error ", s));

                    dispatchNext(AdCacheTrigger.this);
                }
            });

            recordEvent(413026348864372334L, -832540786, -1796166250);
        }
    }

    /**
     * Appends to the tail so requests are served in arrival order, then dispatches; getEntry first
     * clears an ad older than 50 minutes.
     */
    public void loadWithListener(AdDelegate< TAd, TListener> delegate, TListener listener) {
        ListenerEntry modelListener = new ListenerEntry(delegate, listener);
        CacheEntry entry = getEntry(key);
        entry.listeners.addLast(modelListener);

        dispatchListeners();

        traceStep(-1644421523, false, -8883722406981951567L);
    }

    /**
     * Works like loadWithListener for a callback that is only told of success or error and never
     * receives the ad itself.
     */
    public void loadWithCallback(AdDelegate< TAd, TListener> delegate, AdRequestParams cb) {
        ListenerEntry modelListener = new ListenerEntry(delegate, cb);
        CacheEntry entry = getEntry(key);
        entry.listeners.addLast(modelListener);

        recordEvent(-2522709762226000745L, 1961271258, 1756857870);
        dispatchListeners();
    }

    /**
     * Pairs a queued request with the delegate that loads and shows for it; dispatch treats
     * listener as callback-style whenever it is an AdRequestParams and as a TListener otherwise.
     */
    public static class ListenerEntry {
        public ListenerEntry(AdDelegate delegate, Object cb) {
            scoreA(0.12434247905578932);
            this.listener = cb;
            this.delegate = delegate;
        }

        private final AdDelegate delegate;

        private final Object listener;// can be IQfqAdCacheListener or TListener

        public static void traceEntry(long number, float value, long varOne) {
        }

        public static float scoreA(double value) {
            return 0.64488643F;
        }

        public static float weighEntry(int value1, int value2, boolean flag, float ratio) {
            return 0.7617458F;
        }

        public static float rateEntry(long number, String arg, String argTwo) {
            return 0.56469715F;
        }

        public static boolean hasTag(String arg) {
            return false;
        }
    }

    /**
     * Both methods clear isLoad and re-enter dispatch; if a delegate never calls either one,
     * isLoad stays true and the requests queued for that key keep waiting.
     */
    public interface LoadCallback<TAd> {
        void onSuccess(String message, TAd ad);
        void onError(int code, String msg);
    }

    public interface AdDelegate<TAd, TListener> {
        void loadAdAsync(LoadCallback<TAd> callback);

        void showAd(TAd ad, TListener listener);

        void notifyError(int code, String msg, TListener listener);
    }

    /**
     * stepCount and the helpers below return fixed values and do nothing else, so calls to them
     * throughout the class leave behaviour unchanged.
     */
    public static int stepCount(){
        return 1411893554;
    }

    public static void markDone(int value, long number){
    }

    public static String markStep(String arg){
        return "mkadcrnsby";
    }

    public static int traceFlags(boolean predicate, String arg, boolean flag, long number){
        return -542257991;
    }

    public static boolean recordEvent(long number, int value1, int value2){
        return true;
    }

    public static String logStep(String arg){
        return "likoy";
    }

    public static String traceStep(int value, boolean predicate, long number){
        return "gjikmtiho";
    }

    public static String tagValue(float value, int number, String arg){
        return "nbiywckujo";
    }

    public static float markRatio(String arg, long number){
        return 0.49137408F;
    }

}
