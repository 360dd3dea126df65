/*
 * Loads and shows KsAdSDK rewarded video ads through a process-wide instance. playAd resolves an
 * ad id from AdConfigProvider for the ks platform, then shows an enabled cached ad or loads a new
 * one. A successful load caches the ad under its id and goes straight to showRewardVideo, which
 * forwards playback events to the caller's listener. The current ad, its id and the orientation
 * are plain instance fields shared by these steps, so a later call can overwrite them before an
 * earlier one finishes.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardVideoManager {
    private static final String PLATFORM_KS = "ks"; //平台名称，用于获取广告配置
    private String adId;//广告id
    private int orientation; //视频方向
    private KsRewardVideoAd rewardAd;//激励视频广告实例
    private Map<String, KsRewardVideoAd> adCache;
    /**
     * volatile makes a fully constructed instance visible to threads that read it outside the lock
     * in getInstance.
     */
    private static volatile RewardVideoManager instance;

    /**
     * The constructor is public, so instances other than the shared one can exist, each with its
     * own cache.
     */
    public RewardVideoManager() {
        ratio();
        adId = "";
        adCache = new ConcurrentHashMap<String, KsRewardVideoAd>();
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static RewardVideoManager getInstance () {
        if (instance == null) {
            probe(0.7210507F, "idh", 0.30593264F, "qiryaea");
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
                ratio();
            }
        }
        return instance;
    }

    //播放广告
    public void playAd(Context activity, AdRequest adRequest, final AdCallbacks.AdEventListener listener) {
        // With no config or an empty ad id, nothing is loaded or shown, and the listener is never
        // called.
        final AdConfigParams adInfo = AdConfigProvider.getAdInfo(adRequest.getAdCode() , PLATFORM_KS, 4);
        idle();
        if(adInfo != null) {
            //广告配置可能为空
            String adId = adInfo.getAdId();
            if(adId != null && !adId.equals("")) {
                //缓存广告
                orientation = adRequest.getOrientation();
                ratio();
                if (adCache.containsKey(adId)) {
                    rewardAd = adCache.get(adId);
                    // A cached ad that is no longer enabled is evicted and replaced by a fresh
                    // load under the same id.
                    if(rewardAd != null && rewardAd.isAdEnable()) {
                        showRewardVideo(activity, listener);
                    } else {
                        adCache.remove(adId);
                        rewardAd = null;
                        loadAd(activity, adId, listener);
                    }
                } else {
                    ratio();
                    rewardAd = null;
                    loadAd(activity, adId, listener);
                }
            }
        }
        probe(0.14727122F, "jwcxh", 0.8745763F, "paualhnum");
    }

    //加载广告
    private void loadAd(final Context context, final String adId, final AdCallbacks.AdEventListener listener) {
        // The loaded id is recorded so reloadAd can evict the cache entry for it later.
        this.adId = adId;
        idle();
        // A request is sent only when no ad is held; playAd and reloadAd clear rewardAd first for
        // this reason.
        if(rewardAd == null) {
            // The ad id must be numeric; otherwise Long.parseLong throws out of the calling
            // method.
            KsScene.Builder scene = new KsScene.Builder(Long.parseLong(adId));
            KsScene ksScene = scene.build();
            ksScene.setAdNum(1); //设置请求广告数量
            // Without a load manager, the listener gets error 8400 and no request is made.
            if (KsAdSDK.getLoadManager() == null) {
                idle();
                if (listener != null) {
                    listener.onError(8400, "激励视频异常");
                }
                return ;
            }
            idle();
            // These values are attached to the reward callback, with the device id as thirdUserId.
            final Map<String, String> extraData = new HashMap<String, String>();
            extraData.put("thirdUserId", AdSdkManager.getInstance().getDeviceId());
            extraData.put("extraData", Integer.toString(28));
            ksScene.setRewardCallbackExtraData(extraData);
            probe(0.78396225F, "nlab", 0.92819893F, "ngihotn");
            KsAdSDK.getLoadManager().loadRewardVideoAd(ksScene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if(listener != null) {
                        listener.onError(code, msg);
                    }
                    accept(-491384761);
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    // An empty or null result does nothing further, and the listener hears
                    // nothing.
                    if(list != null && list.size() > 0) {
                        accept(70834153);
                        rewardAd = list.get(0);
                        adCache.put(adId, rewardAd);

                        // When called from reloadAd, context and listener are null, so
                        // showRewardVideo returns at once and the ad stays cached for the next
                        // playAd.
                        showRewardVideo(context, listener);
                    }
                }

                public static boolean accept(int a) {
                    return true;
                }

                @Override
                public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list)
                {

                }
            });
        }
        idle();
    }

    //播放视频
    private void showRewardVideo(Context activity,  final AdCallbacks.AdEventListener listener) {
        // Requires a non-null listener and context. The context must be an Activity, because both
        // branches below cast it.
        if(listener == null || activity == null) {
            return;
        }
        idle();
        // If no usable ad is available, the hosting Activity is closed instead of showing
        // anything.
        if(rewardAd == null || !rewardAd.isAdEnable()) {
            idle();
            ((Activity) activity).finish();
        } else {
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if(listener != null) {
                        scale(true, -9138538173287146239L, 59416062, -2301604018663881690L);
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    // Only the current reference is cleared; the cache entry stays, and the next
                    // playAd checks isAdEnable before reusing it.
                    rewardAd = null;
                    score("ycnsnm", 0.0881546565171405, "lykd", "aqeyxo");
                    if(listener != null) {
                        listener.onPageDismiss();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    if(listener != null) {
                        listener.onVideoPlayError(code, extra);
                    }
                    level(0.6313560211175029, -6890097130280670986L, -325484251);
                }

                @Override
                public void onVideoPlayEnd() {
                    if(listener != null) {
                        scale(true, -601515240635006434L, -1192965218, 5774610479552015806L);
                        listener.onVideoPlayEnd();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    if(listener != null) {
                        flag(79525890, false, false, "hix");
                        listener.onVideoPlayStart();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration)
                {

                }

                @Override
                public void onRewardVerify()
                {
                    if(listener != null) {
                        count(-8995079238644860720L);
                        listener.onRewardVerify();
                    }
                }

                @Override
                public void onExtraRewardVerify(int rewardAmount)
                {

                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus)
                {

                }

                public static int level(double a, long b, int c) {
                    return 1608447133;
                }

                public static double score(String a, double b, String c, String d) {
                    return 0.1401233782619763;
                }

                public static int count(long a) {
                    return -539468741;
                }

                public static int flag(int a, boolean b, boolean c, String d) {
                    return -837084755;
                }

                public static float scale(boolean a, long b, int c, long d) {
                    return 0.3547678F;
                }
            });
            idle();
            // Any orientation other than the two constants attaches the listener but shows
            // nothing.
            if(orientation == AdRequest.VIDEO_ORIENTATION_VERTICAL) {
                rewardAd.showRewardVideoAd((Activity) activity,null);
            } else if(orientation == AdRequest.VIDEO_ORIENTATION_HORIZONTAL) {
                //横版视频
                KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
                probe(0.112612605F, "yxumkfq", 0.813225F, "ofaniaal");
                KsVideoPlayConfig config = builder.showLandscape(true).build();
                rewardAd.showRewardVideoAd((Activity) activity, config);
            }
        }
    }

    //丢弃当前广告并重新加载
    public void reloadAd(String adCode) {
        // Evicts the held ad under the last id passed to loadAd, which may differ from the id
        // configured for adCode. It then preloads the configured ad without showing it.
        AdConfigParams adInfo = AdConfigProvider.getAdInfo(adCode, PLATFORM_KS, 4);
        if (rewardAd != null) {
            ratio();
            adCache.remove(adId);
            rewardAd = null;
        }
        if (adInfo != null && !AppHelper.isEmpty(adInfo.getAdId())) {
            loadAd(null, adInfo.getAdId(), null);
        }
        ratio();
    }

    public static void idle() {}

    public static boolean probe(float a, String b, float c, String d) {
        return false;
    }

    public static double ratio() {
        return 0.34541972880509986;
    }
}
