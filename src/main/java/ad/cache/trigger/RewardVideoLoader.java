/*
 * Shows a pull-video dialog page built from a JSON description, waits a configured delay, then
 * loads a reward or full-screen video ad and passes the outcome to one stored listener. load
 * checks the type, keeps the listener and a Handler, and hands off to launchVideoPage. That method
 * parses desc into one of two config models, starts the matching dialog activity and posts
 * loadAdByType after adConfig.time seconds, or 3 by default. A reward load error triggers one more
 * attempt through startRewardVideo, and that attempt's own error is final. After dismiss, every
 * listener call is skipped by its null check.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import ad.config.model.AdRequest;
import app.ad.config.AdDetail;
import app.ad.config.AdDialogConfig;
import app.ui.pulldialog.PullVideoDialog1Activity;
import app.ui.pulldialog.PullVideoDialog2Activity;
import app.ads.AdSdkManager;
import app.ads2.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

import adapi.AdConfigManager;
import adloader.AdLoader;
import adapi.FullScreenAd;
import adapi.RewardAd;

public class RewardVideoLoader implements AdLoader {
    /**
     * The one listener. Each accepted load replaces it and dismiss clears it. Every use checks it
     * for null first.
     */
    private AdLoader.Listener callback;
    /**
     * Created with new Handler(), which binds to the looper of the thread that calls load, so load
     * must run on a thread that has a Looper.
     */
    private Handler handler;

    @Override
    public void load(Activity activity, int type, String desc, AdLoader.Listener callback) {
        // Type 1 accepts any desc; a null or malformed one fails later in parsing. Type 2 needs a
        // non-empty desc. On rejection the new callback is not stored, but it still hears the
        // failure.
        if (type == 1 || (type == 2 && !AppHelper.isNullOrEmpty(desc))) {
            this.callback = callback;
            handler = new Handler();
            launchVideoPage(activity, type, desc);
        } else {
            if (callback != null) {
                callback.onDialogError("参数出错");
            }
        }

    }

    public void launchVideoPage(final Activity activity, int type, String desc) {
        // Type 1 uses the AdDetail model and the first dialog activity. Any exception from parsing
        // or from starting the activity falls into the catch.
        if (type == 1) {
            try {
                JSONObject jsonObject = new JSONObject(desc);
                //转换拉激励的参数
                final AdDetail adDetail = new AdDetail();
                adDetail.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra("ext_pull_video_dialog_model", adDetail);
                intent.setClass(activity, PullVideoDialog1Activity.class);
                activity.startActivity(intent);//进行拉激励页面的的跳转
                // A time of 0 or less becomes 3 seconds, which is 3000 ms. A time of 5 waits 5000
                // ms.
                int time;
                if (adDetail.adConfig.time > 0) {
                    time = adDetail.adConfig.time;
                } else {
                    time = 3;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The ext argument is null, so the request built later carries empty
                        // action and task ids.
                        loadAdByType(activity, adDetail.adConfig.adType, adDetail.adConfig.adCode, null);
                    }
                }, time * 1000);

            } catch (Exception e) {
                // an invalid dialog config is reported as an error
                if (callback != null) {
                    callback.onDialogError("参数出错");
                }
            }
        } else if (type == 2) {
            // If parsing fails, neither the page nor the delayed load happens, and the callback
            // gets an error.
            try {
                JSONObject jsonObject = new JSONObject(desc);
                final AdDialogConfig adDialogConfig = new AdDialogConfig();
                adDialogConfig.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra("ext_pull_video_dialog_2_model", adDialogConfig);
                intent.setClass(activity, PullVideoDialog2Activity.class);
                activity.startActivity(intent);//进行拉激励页面的的跳转
                // Same defaulting as type 1: a non-positive time keeps 3 seconds.
                int time = 3;
                if (adDialogConfig.adConfig.time > 0) {
                    time = adDialogConfig.adConfig.time;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        loadAdByType(activity, adDialogConfig.adConfig.adType, adDialogConfig.adConfig.adCode, null);
                    }
                }, time * 1000);
            } catch (Exception e) {
                // an invalid dialog config is reported as an error
                if (callback != null) {
                    callback.onDialogError("参数出错");
                }
            }
        }
    }

    /**
     * Runs from the delayed runnable. handler is set to null here, so the next accepted load
     * creates a fresh one.
     */
    private void loadAdByType(final Activity activity, int adType, String adCode, String adExt) {
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }

        // With ads switched off, the listener hears a close, not an error.
        if (!AppHelper.isAdTurnOn()) {
            if (callback != null) {
                callback.onDialogClose();
            }
        } else {
            // 4 selects a reward video and 5 a full-screen video. Any other value loads nothing,
            // and the listener hears nothing.
            if (adType == 4) {
                parseAndLoadReward(activity, adCode, adExt);
            } else if (adType == 5) {
                loadFullScreenVideo(activity, adCode, adExt);
            }
        }
    }

    private void loadFullScreenVideo(Activity activity, String adCode, String adExt) {
        // Ids default to empty strings. optString also gives "" for a missing key, and malformed
        // ext JSON is logged and keeps the defaults.
        String actionId = "";
        String taskId = "";
        if (!AppHelper.isNullOrEmpty(adExt)) {
            try {
                JSONObject jsonObject = new JSONObject(adExt);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The request always asks for a 1080x1920 view and takes its user id from AdSdkManager.
        AdRequest adRequest = new AdRequest.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getAdId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        FullScreenAd fullScreenAd = AdConfigManager.getInstance().createFullScreenAd(adRequest, activity);
        // If the factory gives no ad, the listener gets an error at once and no load starts.
        if (fullScreenAd == null) {
            if (callback != null) {
                callback.onDialogError("全屏视频加载失败");
            }
            return;
        }
        // Only onError and onAdClose reach the listener. Show, click and skip events are ignored.
        fullScreenAd.loadAd(new FullScreenAd.InterstitialListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onDialogError("全屏视频加载失败");
                }
            }

            @Override
            public void onAdShow(String ecpm) {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose(String slotId) {
                if (callback != null) {
                    callback.onDialogClose();
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }

    /**
     * Builds the request the same way as loadFullScreenVideo, but a load error leads to a retry
     * and is not reported.
     */
    private void parseAndLoadReward(final Activity activity, final String adCode, String adExt) {
        String actionId = "";
        String taskId = "";
        if (!AppHelper.isNullOrEmpty(adExt)) {
            try {
                JSONObject jsonObject = new JSONObject(adExt);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AdRequest adRequest = new AdRequest.Builder().
                adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getAdId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        // This first attempt uses createRewardAdForActivity. The retry uses createRewardAd, which
        // also takes the request and slot ids.
        RewardAd rewardVideo = AdConfigManager.getInstance().createRewardAdForActivity(adRequest, activity);

        if (rewardVideo == null) {
            if (callback != null) {
                callback.onDialogError("激励视频加载失败");
            }
            return;
        }
        rewardVideo.loadAd(new RewardAd.Listener() {
            @Override
            public void onError(int code, String message, String requestId, String slotId) {
                // The first error does not reach the listener. Its requestId and slotId are passed
                // on to a second attempt.
                startRewardVideo(RewardVideoLoader.this, activity, adRequest, requestId, slotId);
            }

            @Override
            public void onDownloadFailed(int errorCode, String message) {
            }

            @Override
            public void onAdShow(String ecpm) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose(String slotId) {
                if (callback != null) {
                    callback.onDialogClose();
                }
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {
            }
        });
    }

    /**
     * Static, so it reaches the listener through loader and reads loader.callback only when a
     * result arrives. A dismiss before then makes that result silent.
     */
    private static void startRewardVideo(final RewardVideoLoader loader, final Activity activity, AdRequest adRequest, final String requestId, final String slotId) {
        RewardAd rewardAd = AdConfigManager.getInstance().createRewardAd(adRequest, requestId, slotId, activity);
        if (rewardAd == null) {
            if (loader.callback != null) {
                loader.callback.onDialogError("激励视频加载失败");
            }
            return;
        }
        rewardAd.loadAd(new RewardAd.Listener() {
            @Override
            public void onError(int code, String message, String requestId, String slotId) {
                // An error on this second attempt is final and goes to the listener.
                if (loader.callback != null) {
                    loader.callback.onDialogError("激励视频加载失败");
                }
            }

            @Override
            public void onDownloadFailed(int errorCode, String message) {

            }

            @Override
            public void onAdShow(String ecpm) {
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose(String slotId) {
                // A close after the retry is reported the same way as one after the first attempt.
                if (loader.callback != null) {
                    loader.callback.onDialogClose();
                }
            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onRewardVerify() {

            }
        });
    }

    @Override
    public void dismiss() {
        // Only the listener is cleared. Any posted delayed load and any ad already loading still
        // run, and the null checks drop their results.
        if (callback != null) {
            callback = null;
        }
    }
}
