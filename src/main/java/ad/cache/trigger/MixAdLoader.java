/*
 * Loads one ad for an activity from up to two slots, a reward video and a fullscreen video, and
 * passes show, click, skip, close and error events to a single AdController.Callback. If only one
 * slot code is set, that slot is loaded directly. If both are set, each slot is looked up through
 * the bridge for an eCPM result, and a slot with no cached result is loaded first. reportBestAd
 * waits until both results are stored in the two shared fields, then picks which slot to load and
 * sends a JSON summary as an analytics event.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.text.TextUtils;

import app.popupwindow.AdHelper;
import app.popupwindow.SensorsAnalytics;

import ad.config.model.AdCacheInfo;
import ad.config.model.AdRequest;
import ad.config.model.EcpmResult;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import adapi.AdBridge;
import adapi.AdConfigManager;
import adapi.AdController;
import adapi.FullScreenAd;
import adapi.RewardAd;

/**
 * 同时加载激励视频和全屏视频 并上传运营数据
 */
public class MixAdLoader implements AdController {

    private final Activity activity;
    private final String rewardAdCode;
    private final String fullscreenAdCode;

    /**
     * These two fields are filled by the lookups in loadBothAds and their callbacks; null means
     * that slot has not finished yet, and reportBestAd acts only once neither is null.
     */
    private EcpmResult rewardVideoResult;
    private EcpmResult fullscreenResult;

    public MixAdLoader(Activity activity, String rewardAdCode, String fullscreenAdCode) {
        this.activity = activity;
        this.rewardAdCode = rewardAdCode;
        this.fullscreenAdCode = fullscreenAdCode;
    }

    @Override
    public void loadAd(Callback listener) {
        // TextUtils.isEmpty treats null and "" alike, so a slot passed as null counts as absent
        // here.
        if (TextUtils.isEmpty(rewardAdCode) && TextUtils.isEmpty(fullscreenAdCode)) {
            listener.onError(-1, "广告位代码错误");
            return;
        }
        // The single-slot paths pass cache=false, so the AdCacheInfo sent on close names only the
        // slot that was shown.
        if (TextUtils.isEmpty(rewardAdCode)) {
            loadFullscreenVideo(false, listener);
        } else if (TextUtils.isEmpty(fullscreenAdCode)) {
            loadRewardVideo(false, listener);
        } else {
            loadBothAds(listener);
        }
    }

    private void loadBothAds(Callback listener) {
        AdBridge adBridge = AdConfigManager.getInstance().getAdBridge(activity);

        // The type argument 4 goes with the reward code and 5 with the fullscreen code, here and
        // in the setCacheAdType calls below.
        EcpmResult local = adBridge.getEcpm(4, rewardAdCode);
        // A cached result is stored at once, and reportBestAd returns without doing anything
        // unless the fullscreen result is also set.
        if (local.isSuccess()) { // 先检查是否有缓存
            rewardVideoResult = local;
            reportBestAd(listener);
        } else { // 没有激励视频缓存，尝试加载激励视频
            adBridge.loadReward(rewardAdCode, new AdBridge.Callback() {
                @Override
                public void onSuccess() {
                    rewardVideoResult = adBridge.getEcpm(4, rewardAdCode);
                    reportBestAd(listener);
                }

                @Override
                public void onError(int code, String message) {
                    // A failure stores an unsuccessful result rather than leaving the field null,
                    // so reportBestAd still counts this slot as finished.
                    rewardVideoResult = new EcpmResult(false, null);
                    reportBestAd(listener);
                }
            });
        }

        // The fullscreen lookup starts without waiting for the reward load, so whichever of the
        // two finishes second is the call that makes the decision.
        EcpmResult local2 = adBridge.getEcpm(5, fullscreenAdCode);
        if (local2.isSuccess()) {
            fullscreenResult = local2;
            reportBestAd(listener);
        } else {
            adBridge.loadNative(fullscreenAdCode, new AdBridge.Callback() {
                @Override
                public void onSuccess() {
                    fullscreenResult = adBridge.getEcpm(5, fullscreenAdCode);
                    reportBestAd(listener);
                }

                @Override
                public void onError(int code, String message) {
                    fullscreenResult = new EcpmResult(false, null);
                    reportBestAd(listener);
                }
            });
        }
    }

    /**
     * When cache is true, the close event also reports the fullscreen slot as the one to cache;
     * only the eCPM comparison in reportBestAd passes true.
     */
    private void loadRewardVideo(boolean cache, Callback listener) {
        AdRequest adRequest = new AdRequest.Builder()
                .adCode(rewardAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .build();
        RewardAd loader = AdConfigManager.getInstance().createRewardAd(adRequest, activity);
        // A null loader is reported as error -1, and no listener is attached.
        if (loader == null) {
            listener.onError(-1, "loader is null");
            return;
        }
        loader.loadAd(new RewardAd.Listener() {
            @Override
            public void onAdShow(String msg) {
                listener.onShow(msg);
            }

            @Override
            public void onError(int error, String message, String adCodeId, String logId) {
                listener.onError(error, message);
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose(String adCodeId) {
                // The close event is what reaches the caller as onLoaded, carrying the code id
                // that actually showed.
                AdCacheInfo cacheInfo = new AdCacheInfo();
                cacheInfo.setRealShowAdCodeId(adCodeId);
                if (cache) {
                    cacheInfo.setCacheAdCode(fullscreenAdCode);
                    cacheInfo.setCacheAdType(5);
                }
                listener.onLoaded(cacheInfo);
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadFailed(int errorCode, String message) {

            }


        });
    }

    /**
     * Mirrors loadRewardVideo; with cache=true the close event reports the reward slot, type 4, as
     * the one to cache.
     */
    private void loadFullscreenVideo(boolean cache, Callback listener) {
        AdRequest adRequest = new AdRequest.Builder()
                .adCode(fullscreenAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getMemberId())
                .build();
        FullScreenAd loader = AdConfigManager.getInstance().createFullScreenAd(adRequest, activity);
        // A null loader is reported as error -1, and no listener is attached.
        if (loader == null) {
            listener.onError(-1, "loader is null");
            return;
        }
        loader.loadAd(new FullScreenAd.InterstitialListener() {
            @Override
            public void onAdShow(String msg) {
                listener.onShow(msg);
            }

            @Override
            public void onError(int error, String message) {
                listener.onError(error, message);
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose(String adCodeId) {
                // The code id passed to onAdClose is recorded as the one shown, apart from the
                // configured fullscreenAdCode.
                AdCacheInfo cacheInfo = new AdCacheInfo();
                cacheInfo.setRealShowAdCodeId(adCodeId);
                if (cache) {
                    cacheInfo.setCacheAdCode(rewardAdCode);
                    cacheInfo.setCacheAdType(4);
                }
                listener.onLoaded(cacheInfo);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }
        });
    }

    /**
     * Called after each slot result is stored, so it runs twice in loadBothAds and does real work
     * only on the second call.
     */
    private void reportBestAd(Callback listener) {

        if (rewardVideoResult != null && fullscreenResult != null) { // 两个广告同时完结

            JSONObject json = new JSONObject();
            // The JSON records each slot's success flag and eCPM, with 0 for a failed slot.
            if (!rewardVideoResult.isSuccess() && !fullscreenResult.isSuccess()) { // 都失败
                try {
                    json.put("reward_video_result", false);
                    json.put("fullscreen_result", false);
                    json.put("reward_video_ecpm", 0);
                    json.put("fullscreen_ecpm", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The caller gets the error before the analytics event is sent.
                listener.onError(-1, "both error!");
            } else if (!rewardVideoResult.isSuccess()) { // 激励失败
                try {
                    json.put("reward_video_result", false);
                    json.put("fullscreen_result", true);
                    json.put("reward_video_ecpm", 0);
                    json.put("fullscreen_ecpm", fullscreenResult.getEcpm());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the fullscreen slot succeeded, so it is loaded with cache=false because
                // there is no second slot to report for caching.
                loadFullscreenVideo(false, listener);
            } else if (!fullscreenResult.isSuccess()) { // 全屏失败
                try {
                    json.put("reward_video_result", true);
                    json.put("fullscreen_result", false);
                    json.put("reward_video_ecpm", rewardVideoResult.getEcpm());
                    json.put("fullscreen_ecpm", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the reward slot succeeded, so it is loaded with cache=false.
                loadRewardVideo(false, listener);
            } else { // 两个广告都有
                double rewardEcpm = rewardVideoResult.getEcpm();
                double fullscreenEcpm = fullscreenResult.getEcpm();
                try {
                    json.put("reward_video_result", true);
                    json.put("fullscreen_result", true);
                    json.put("reward_video_ecpm", rewardEcpm);
                    json.put("fullscreen_ecpm", fullscreenEcpm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JDK's Double.compare returns exactly -1, 0 or 1, which the branches below
                // test. For example, a reward eCPM of 12.5 against a fullscreen eCPM of 9.0 gives
                // 1, so the reward video loads and its close reports the fullscreen code as the
                // one to cache.
                int compare = Double.compare(rewardEcpm, fullscreenEcpm);
                if (compare == 1) {// 激励大
                    loadRewardVideo(true, listener);
                } else if (compare == -1) { // 全屏大
                    loadFullscreenVideo(true, listener);
                } else {// 相等，根据函数生成一个随机数
                    // Two equal eCPMs, such as 10.0 and 10.0, give 0, and a coin flip picks the
                    // slot; either way cache is true.
                    boolean r = new Random().nextBoolean();
                    if (r) {
                        loadRewardVideo(true, listener);
                    } else {
                        loadFullscreenVideo(true, listener);
                    }
                }
            }
            // Sent once both results are known, in all four branches, including the one where both
            // failed; for the others it runs after the chosen load has started.
            SensorsAnalytics.trackEvent2("mix_ad_load", json);
        }
    }

}
