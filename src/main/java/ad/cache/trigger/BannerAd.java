/*
 * Loads one template banner through the ad SDK's native loader into a caller's container and
 * passes its events to a BannerListener. showBanner checks for the SDK's ad manager, creates the
 * loader on first use and rebuilds the report params. It goes on only for render type 1.
 * loadExpressAd asks for a single ad sized from the request, keeps the first one returned,
 * attaches its listeners and then renders it. The view is added to the container only after
 * rendering succeeds. The kept ad is destroyed when a newer ad loads or when destroy is called.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.ads.AdSdkManager;
import app.ads2.DisplayUtils;

import adapi.BannerAdCallback;

/**
 * Banner广告加载类
 */
public class BannerAd extends AdEventTracker implements BannerAdCallback {

    /**
     * Last ad that loaded; it is destroyed and replaced on each later successful load, and
     * destroyed in destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created on the first showBanner with the current activity and reused by every later call.
     */
    private TTAdNative adNative;

    public BannerAd(AdRequest adRequest, AdConfigParams sourceInfo, Activity activity) {
        super(adRequest, sourceInfo, activity, false);
    }

    @Override
    public void showBanner(ViewGroup adContainer, @NonNull BannerListener listener) {
        // Without the SDK's ad manager no loader can be created, so the listener gets 2200 and
        // nothing is requested.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            listener.onError(2200, "banner广告异常");
            return;
        }
        if (adNative == null) {
            adNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        }
        // Rebuilt on every call so the reports use the current request and source info.
        this.reportParams = AdReport.create(adRequest, 2, getSourceInfo());
        int adStyleType = getSourceInfo().getRenderType();
        // Only render type 1 is handled; any other value gives error 2201 and no request is made.
        if (adStyleType == 1) {
            loadExpressAd(adContainer, listener);
        } else {//不合法的渲染方式
            listener.onError(2201, "渲染方式异常");
        }
    }


    //加载模板广告
    private void loadExpressAd(ViewGroup adContainer, BannerListener listener) {
        AdSlot slot = buildSlot(adRequest, getSourceInfo().getAdId());
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's message is reported, but the caller always gets code 2200 rather than
                // the SDK's code.
                reportMethod("QFQBannerAd", "onError", message);
                listener.onError(2200, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as a failure and gives the same code 2200 as other
                // errors.
                if (ads == null || ads.size() == 0) {
                    listener.onError(2200, "banner广告异常");
                    return;
                }
                // Only the first ad is used. It is kept in a field so destroy() can release it; an
                // ad from an earlier showBanner is released first.
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                bindExpressAd(expressAd, adContainer, listener);
                // render runs after bindExpressAd, so the interaction listener is already attached
                // when the render success or failure callback fires.
                expressAd.render();
            }
        });

    }

    /**
     * Builds a slot for one ad with deep links enabled, using the source's ad id; the request's
     * accepted width and height are passed through DisplayUtils.pxToDip before they are set.
     */
    private AdSlot buildSlot(AdRequest adRequest, String adId) {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setSupportDeepLink(true);
        // The only caller reaches this slot builder after showBanner has checked for render type
        // 1, so this check always passes on that path.
        if (getSourceInfo().getRenderType() == 1) {//模板
            builder.setExpressViewAcceptedSize(DisplayUtils.pxToDip(getActivity(), adRequest.getAcceptedWidth()), DisplayUtils.pxToDip(getActivity(), adRequest.getAcceptedHeight()));
        }
        return builder.build();
    }

    private void bindExpressAd(TTNativeExpressAd expressAd, ViewGroup adContainer, BannerListener listener) {
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                reportMethod("QFQBannerAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onAdShow(View view, int type) {
                reportMethod("QFQBannerAd", "onAdShow", "");
                listener.onAdShow();
                // The show status is reported after the caller has been notified.
                reportStatus(getSourceInfo().getChannel(), 2);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportMethod("QFQBannerAd", "onRenderFail", msg);
                // A render failure also reaches the caller as 2200, and the SDK's message is
                // reported only.
                listener.onError(2200, "banner广告异常");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first means repeated showBanner calls leave only the newest banner view
                // in the container.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        // 设置dislike弹窗
        setupDislike(getActivity(), expressAd, adContainer, listener);
        //判断是否是下载类广告，再进行相关操作
        if (expressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Only download-type ads get a download listener; failed, finished and installed
            // events are reported with the file and app names joined by a comma, and the other
            // events do nothing.
            expressAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    reportMethod("QFQBannerAd", "onDownloadFailed", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    reportMethod("QFQBannerAd", "onDownloadFinished", String.format("%s,%s", fileName, appName));
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    reportMethod("QFQBannerAd", "onInstalled", String.format("%s,%s", fileName, appName));
                }
            });
        }
    }

    //模板广告 dislike 弹窗
    private void setupDislike(Activity activity, TTNativeExpressAd expressAd, ViewGroup adContainer, BannerListener listener) {
        // With no activity no dislike callback is set, so this path never clears the container.
        if (activity == null) {
            return;
        }
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Picking a dislike reason removes the view and tells the caller it closed; the ad
                // object stays until destroy or the next load.
                adContainer.removeAllViews();
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

}
