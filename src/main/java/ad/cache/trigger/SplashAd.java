/*
 * Requests a splash ad from the ad SDK and shows it in a container supplied by the caller.
 * requestSplash builds report params, then fails with code 2100 if the SDK manager is missing or
 * the container is not visible. Otherwise it loads with a 5000 timeout argument, replaces the
 * container's children with the splash view, and wires download and interaction listeners that
 * report each event and forward it to the SplashListener. splashShown is per-instance state that
 * limits onShow to a single call. loadSplash forwards to requestSplash with a false flag.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import adcallback.SplashAdCallback;
import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import app.ads.AdSdkManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 开屏广告
 *
 */
public class SplashAd extends AdEventTracker implements SplashAdCallback {
    
    // 标记开屏广告是否已经展示，防止重复回调
    private boolean splashShown;
    
    /**
     * 构造函数 - 初始化开屏广告实例
     * 
     * @param requestViewModel 广告请求视图模型
     * @param sourceInfo 广告源信息
     * @param adCode 广告位代码
     * @param context Activity上下文
     */
    public SplashAd(AdRequest requestViewModel, AdConfigParams sourceInfo, String adCode, Activity context) {
        super(requestViewModel, sourceInfo, adCode, context,false);
        
        // 初始化开屏广告展示状态
        splashShown = false;
    }
    
    /**
     * 构建开屏广告槽位配置
     * 根据广告请求和代码ID构建穿山甲SDK所需的AdSlot对象
     * 
     * @param adRequest 广告请求对象
     * @param codeId 广告位代码ID
     * @return 构建好的AdSlot广告槽位对象
     */
    private AdSlot buildSlot(AdRequest adRequest, String codeId) {
        // Each request asks for exactly one ad, with fixed 1080×1920 image and express sizes, deep
        // links enabled, and the request's user id.
        return new AdSlot.Builder()
                .setCodeId(codeId) // 设置广告位代码ID
                .setAdCount(1) // 设置广告数量（固定为1）
                .setImageAcceptedSize(1080, 1920) // 设置接受的图片尺寸
                .setExpressViewAcceptedSize(1080.0F, 1920.0F) // 设置Express视图尺寸
                .setMediaExtra("media_extra") // 设置媒体额外信息
                .setSupportDeepLink(true) // 支持深度链接
                .setOrientation(1) // 设置广告方向
                .setUserID(adRequest.getUserId()) // 设置用户ID
                .build();
    }
    
    /**
     * 执行开屏广告展示逻辑
     * 处理广告加载、展示、错误处理和各种交互事件
     * 
     * @param container 广告容器ViewGroup
     * @param listener 广告监听器
     * @param oaid 未使用的标志
     */
    @Override
    public void requestSplash(ViewGroup container, @NonNull SplashListener listener, boolean oaid) {
        // Report params are rebuilt on every request from the current adRequest, before any event
        // for that request is reported.
        this.reportParams = AdReport.create(adRequest, 1, getSourceInfo());

        // The SDK manager is checked before the container. Both early exits report the reason and
        // then give the listener code 2100 with the slot id.
        if (AdSdkManager.getInstance().getAdManager() == null) {
            reportMethod("QFQSplashAd", "onError", "qfq尚未初始化");
            // 如果广告管理器为空，说明SDK还未初始化
            listener.onError(2100, "启动图异常", getSlotId());
            return;
        }

        // Both INVISIBLE and GONE containers are rejected.
        if (container.getVisibility() != View.VISIBLE) {
            // 如果容器不可见，无法展示开屏广告
            reportMethod("QFQSplashAd", "onError", "容器view不可见");
            listener.onError(2100, "启动图容器必须可见", getSlotId());
            return;
        }

        TTAdNative ttAdNative = AdSdkManager.getInstance().getAdManager().createAdNative(getActivity());
        // 上报广告请求事件
        reportMethod("QFQSplashAd", "OnAdRequest", "");

        String adId = getSourceInfo().getAdId();

        // 发起广告加载请求
        ttAdNative.loadSplashAd(buildSlot(adRequest, adId), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // 上报广告加载错误事件
                reportMethod("QFQSplashAd", "onError", message);
                // 在主线程中处理错误回调
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        // Load errors are posted through the container, so the listener runs on
                        // the thread that owns the view. The timeout callback below calls the
                        // listener directly on whatever thread the SDK uses.
                        listener.onError(2100, message, getSlotId());
                    }
                });
            }

            @Override
            public void onTimeout() {
                // 处理广告加载超时事件
                reportMethod("QFQSplashAd", "onError", "csj启动图广告加载超时");
                listener.onError(2100, "csj启动图广告加载超时", getSlotId());
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // 处理广告加载成功，开始展示流程
                if (ttSplashAd == null) {
                    // A null ad is reported as an error instead of being shown.
                    reportMethod("QFQSplashAd", "onError", "广告为空");
                    listener.onError(2100, "启动图异常", getSlotId());
                    return;
                }
                // Existing children are removed first, so repeated loads leave only the newest
                // splash view in the container.
                container.removeAllViews();

                View splashView = ttSplashAd.getSplashView();
                container.addView(splashView);

                // 设置广告下载监听器
                ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {
                    }

                    // The two numbers and two strings are joined as "%d,%d,%s,%s". For example,
                    // 1024, 512, "a.apk" and "App" produce "1024,512,a.apk,App".
                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {
                        // 上报下载暂停事件
                        reportMethod("QFQSplashAd", "onDownloadPaused", String.format("%d,%d,%s,%s", l, l1, s, s1));
                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {
                        // 上报下载失败事件
                        reportMethod("QFQSplashAd", "onDownloadFailed", String.format("%d,%d,%s,%s", l, l1, s, s1));
                    }

                    @Override
                    public void onInstalled(String s, String s1) {
                        // 上报应用安装完成事件
                        reportMethod("QFQSplashAd", "onInstalled", String.format("%s,%s", s, s1));
                    }

                    // Only the two strings are reported for a finished download; the long value is
                    // not included.
                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {
                        // 上报下载完成事件
                        reportMethod("QFQSplashAd", "onDownloadFinished", String.format("%s,%s", s, s1));
                    }
                });

                // 设置广告交互监听器，处理广告展示、点击、跳过等事件
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // 上报广告点击事件
                        reportMethod("QFQSplashAd", "onAdClicked", "" + type);
                        // 通知外部监听器广告被点击
                        listener.onAdClicked();

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // 上报广告展示事件
                        reportMethod("QFQSplashAd", "onAdShow", "" + type);
                        
                        // 确保展示事件只触发一次，防止重复回调
                        if (!splashShown) {
                            // The listener receives nulls for both arguments. The flag is set
                            // after the call, so later onAdShow callbacks skip it.
                            listener.onShow(null, null);
                            splashShown = true;
                        }

                        // The status report runs on every onAdShow, including repeats that no
                        // longer reach the listener.
                        reportStatus(getSourceInfo().getChannel(), 1);
                    }

                    @Override
                    public void onAdSkip() {
                        // 上报用户跳过广告事件
                        reportMethod("QFQSplashAd", "onAdSkip", "");
                        // A user skip and the natural end of the display time map to separate
                        // listener calls, onSkip and onTimeout.
                        listener.onSkip();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // 上报广告展示时间结束事件
                        reportMethod("QFQSplashAd", "onAdTimeOver", "");
                        listener.onTimeout();
                    }
                });
            }
        }, 5000); // 设置广告请求超时时间
    }

    /**
     * 展示开屏广告（兼容性方法）
     * 
     * @param container 广告容器ViewGroup
     * @param listener 广告监听器
     */
    @Override
    public void loadSplash(ViewGroup container, @NonNull SplashListener listener) {

        boolean defaultParam = false;
        // The caller cannot choose the flag here; it is always false.
        requestSplash(container, listener, defaultParam);
    }
}
