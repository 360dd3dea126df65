/*
 * Loads and shows a reward video ad of type TTRewardVideoAd, passing its events on to a
 * RewardAd.Listener and reporting each step through the reportMethod and reportStatus calls the
 * class relies on. loadAd first asks AdManager for an ad already held for this source. Only when
 * none is held does it arm a timeout and request one. Either way, bindRewardVideoAd then attaches
 * the listeners and shows the ad on the UI thread. Closing the ad sends another request with a
 * null listener. The ad, the tips view and the cached package details are instance state shared by
 * the load path and the SDK callbacks.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigResponse;
import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;
import ad.config.model.ConfigBean;
import ad.config.model.AdReport;

import app.ads.AdSdkManager;
import app.ads2.AdManager;
import app.ads2.AppHelper;
import app.ads2.FloatingViewCallbacks;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads2.AdCallbacks.RewardVideoListener;

import adapi.RewardAd;

public class RewardVideoAd extends AdEventTracker implements RewardAd {

    /**
     * Filled lazily from the downloaded apk by getPackageName and getAppName, and then reused by
     * later download events on this instance.
     */
    private String packageName;
    private String appName;
    /**
     * Shared by both lookups, so whichever runs first and succeeds saves the other from reading
     * the apk again.
     */
    private PackageInfo packageInfo;
    /**
     * Stays null unless the config template turns on reward video tips, and every tips call checks
     * for null first.
     */
    private FloatingViewCallbacks rewardTips;
    /**
     * Set either from AdManager's held ad or by the request callback. bindRewardVideoAd reads this
     * field, so it must be set before that runs.
     */
    private TTRewardVideoAd rewardVideoAd;

    public RewardVideoAd(AdRequest adRequest, AdConfigParams mediaInfo, String id, Activity mActivity) {
        super(adRequest, mediaInfo, id, mActivity, true);
        packageName = null;
        appName = null;
        packageInfo = null;
    }

    @Override
    public void loadAd(@NonNull Listener listener, boolean showLoading) {
        // showLoading is ignored, so both overloads take the same path.
        loadAd(listener);

    }

    @Override
    public void loadAd(@NonNull Listener listener) {
        // Without an SDK ad manager, the listener gets error 2400 at once and nothing is reported
        // or requested.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            listener.onError(2400, "sdk is uninitialized", getSourceInfo().getChannel(), getSlotId());
            return;
        }
        // The report parameters are rebuilt on every load, with the same type code 4 that the
        // requests below use.
        reportParams = AdReport.create(adRequest, 4, getSourceInfo());
        rewardVideoAd = AdManager.getInstance().takeRewardVideoAd(getSourceInfo());
        if (rewardVideoAd != null) {
            bindRewardVideoAd(listener);
        } else {
            // The timeout is armed only on the request path; an ad that is already held is bound
            // straight away.
            scheduleTimeout();
            AdManager.getInstance().requestAd(adRequest, getSourceInfo(), 4, new RewardVideoListener() {
                @Override
                public void onError(int i, String s) {
                    // adController may be null, so each event that notifies it checks first.
                    if(null != adController) adController.onEvent();
                    reportMethod("QFQRewardVideoAd", "onError", s);
                    // Every load failure reaches the listener as code 2400 with the SDK's message.
                    // The SDK's own code i is not passed on.
                    listener.onError(2400, s, getSourceInfo().getChannel(), getSlotId());
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoAd = ad;
                    bindRewardVideoAd(listener);
                }
            });

        }
    }

    //激励视频配置
    private void bindRewardVideoAd(@NonNull Listener listener) {
        // Must run with rewardVideoAd set. It sets up tips if enabled, then installs the
        // interaction and download listeners, and only then posts the show, so the listeners are
        // in place before the ad appears. rewardTips is never reset here, so tips created on an
        // earlier load of this instance stay in use even if the setting is later off.
        AdConfigResponse.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config != null) {
            ConfigBean template = config.getTemplate();
            if (template != null && "1".equals(template.getShowRewardVideoTips())) { //开启激励视频提示功能
                rewardTips = new FloatingViewCallbacks();
                rewardTips.onActivityAttached(getActivity());
            }
        }
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                reportMethod("QFQRewardVideoAd", "onAdShow", "");
                listener.onAdShow(null);
                if(null != adController) adController.onEvent();
                // The show is also reported as a status for the source channel with type 4.
                reportStatus(getSourceInfo().getChannel(), 4);
                if (rewardTips != null) rewardTips.onShow();
            }

            @Override
            public void onAdVideoBarClick() {
                reportMethod("QFQRewardVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {

                if(null != adController) adController.onEvent();
                reportMethod("QFQRewardVideoAd", "onAdClose", "");
                listener.onAdClose(null);
                //触发下次激励视频加载
                AdManager.getInstance().requestAd(adRequest, getSourceInfo(),
                        4, null);
                // The tips view is detached only after the follow-up request has been sent.
                if (rewardTips != null) rewardTips.onDetach();
            }

            @Override
            public void onVideoComplete() {
                reportMethod("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onVideoError() {
                if(null != adController) adController.onEvent();
                // A video error after a successful fill uses a fixed message saying the fill
                // worked but display failed, again with code 2400.
                reportMethod("QFQRewardVideoAd", "onError", "填充成功，展示失败");
                listener.onError(2400, "填充成功，展示失败", getSourceInfo().getChannel(), getSlotId());
                if (rewardTips != null) rewardTips.onError();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                reportMethod("QFQRewardVideoAd", "onRewardVerify", rewardName);
                // Only a verified reward reaches the listener. The amount, code and message are
                // dropped, and the reward name goes only into the report.
                if (rewardVerify) {
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onSkippedVideo() {
                reportMethod("QFQRewardVideoAd", "onSkippedVideo", "");
                listener.onSkippedVideo();
                if (rewardTips != null) rewardTips.onSkip();
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
            }
        });

        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                reportMethod("QFQRewardVideoAd", "onDownloadFailed", String.format("%s,%s", s, s1));
                // A failed download reaches the listener as code 2400 with a fixed app download
                // error message. The file details go only into the report.
                listener.onDownloadFailed(2400, "应用下载异常");
            }

            @Override
            public void onDownloadFinished(long l, String s, String s1) {
                // The report reads as "url,package,app name". For example, when the apk cannot be
                // read it becomes "url,-,<ad title>", because s1 is the fallback title.
                reportMethod("QFQRewardVideoAd", "onDownloadFinished", String.format("%s,%s,%s", s, getPackageName(s), getAppName(s, s1)));
                listener.onDownloadFinished();
            }

            @Override
            public void onInstalled(String s, String s1) {
                reportMethod("QFQRewardVideoAd", "onInstalled", String.format("%s,%s,%s", s, getPackageName(s), getAppName(s, s1)));

                listener.onInstalled();
            }
        });

        //展示激励视频
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getActivity() is read again inside the runnable, so the show uses whatever
                // activity the tracker returns at that moment.
                rewardVideoAd.showRewardVideoAd(getActivity());
            }
        });
    }

    //读取安装包的包名，读取失败时为"-"
    private String getPackageName(String downloadUrl) {
        // A non-empty cached name is returned as it is. Otherwise the apk at downloadUrl is
        // parsed, unless packageInfo is already set, and its package name is taken. "-" is used
        // when no name comes back or anything throws.
        try {
            if (AppHelper.isNullOrEmpty(packageName)) {
                if (packageInfo == null) {
                    // Stays null if parsing fails, so a later call to either lookup tries the
                    // parse again.
                    packageInfo = AppHelper.getApkInfo(AdSdkManager.getInstance().getContext(), downloadUrl);
                }
                if (packageInfo != null) {
                    packageName = packageInfo.packageName;
                }
                if (AppHelper.isNullOrEmpty(packageName)) {
                    packageName = "-";
                }
            }
        } catch (Exception ex) {
            packageName = "-";
        }
        // If the parse throws, the exception is dropped and "-" is cached and returned.
        return packageName;
    }

    //读取安装包的应用名，读取失败时使用广告标题
    private String getAppName(String downloadUrl, String adTitle) {
        // Uses the same caching as getPackageName, but reads the label through the PackageManager.
        // The ad title is used when there is no packageInfo, the label is empty, or any step
        // throws.
        try {
            if (AppHelper.isNullOrEmpty(appName)) {
                if (packageInfo == null) {
                    packageInfo = AppHelper.getApkInfo(AdSdkManager.getInstance().getContext(), downloadUrl);
                }
                if (packageInfo != null) {
                    PackageManager packageManager = AdSdkManager.getInstance().getContext().getPackageManager();
                    // String.valueOf turns the CharSequence label into a String, so a null label
                    // becomes the text "null" and is not empty.
                    appName = String.valueOf(packageManager.getApplicationLabel(packageInfo.applicationInfo));
                }
                if (AppHelper.isNullOrEmpty(appName)) {
                    appName = adTitle;
                }
            }
        } catch (Exception ex) {
            appName = adTitle;
        }
        return appName;
    }
}
