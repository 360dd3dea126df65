/*
 * Loads and shows a full-screen interstitial through an AdCacheTrigger it owns, and acts as that
 * trigger's delegate. loadAd arms a timeout and passes this object and the caller's listener to
 * the trigger. loadAdAsync creates an ATInterstitial, loads it, and reports readiness or failure
 * to the trigger's callback with code 12300. showAd attaches a second listener that records and
 * reports impressions and clicks and forwards them to the caller's listener. Display errors go
 * through notifyError, which reports them, cancels the shared adController and passes them on with
 * code 12500.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import adapi.AdLoader2;
import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;
import adrecord.AdRecordDao;
import adlistener.AdRequestParams;

import app.ads2.AdConfigProvider;
import app.ads2.AppHelper;
import app.ads2.LogUtil;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

/**
 * 全屏静态视频广告处理器
 * 
 * 功能特性：
 * - 全屏视频广告的缓存加载和播放控制
 * - 展示与点击事件的监听和统计
 * - 统一的错误处理机制
 * 
 */
public class FullScreenAd extends AdEventTracker implements 
        adapi.FullScreenAd,
        AdLoader2,
        AdCacheTrigger.AdDelegate<ATInterstitial, adapi.FullScreenAd.InterstitialListener> {
    
    // 当前加载的插屏广告实例
    public ATInterstitial interstitialAd;

    // 缓存加载触发器
    private AdCacheTrigger loader;
    
    /**
     * 构造函数 - 初始化全屏静态视频广告
     * 
     * @param requestViewModel 广告请求视图模型
     * @param sourceInfo 广告源信息
     * @param adCode 广告位代码
     * @param activity Activity上下文
     */
    public FullScreenAd(AdRequest requestViewModel, AdConfigParams sourceInfo, String adCode, Activity activity) {
        super(requestViewModel, sourceInfo, adCode, activity,true);

        // 初始化上报参数并创建缓存加载触发器
        this.reportParams = AdReport.create(requestViewModel, 5, getSourceInfo());
        String channel = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        // A null ad id becomes an empty string, so the trigger is always built with a non-null id.
        String requestId = adId == null ? "" : adId;
        this.loader = new AdCacheTrigger<>(channel, 5, requestId);
    }

    /**
     * 更新广告平台信息
     *
     * @param adInfo 广告信息对象
     */
    private void applyPlatformInfo(ATAdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        // Report fields are rewritten only when the current platform is "top_un". In that case the
        // platform is replaced by the code mapped from the network firm id, and the placement id,
        // eCPM and ext value are filled from the ad info.
        if (reportParams != null && "top_un".equals(reportParams.getPlatform())) {
            // 获取并更新广告平台标识符
            String platformCode = AppHelper.getAdPlatformCode(adInfo.getNetworkFirmId());
            // If the firm id maps to a null or empty code, the existing platform value is kept.
            if (!AppHelper.isNullOrEmpty(platformCode)) {
                reportParams.platform(platformCode);
            }

            // 更新eCPM价格信息
            String ecpm = String.valueOf(adInfo.getEcpm());
            reportParams.codeId(adInfo.getNetworkPlacementId()).ecpm(ecpm).extValue("top_un");
        }
    }
    
    /**
     * 取消当前广告控制器的操作
     */
    private void cancelAd() {
        // The null check lets this run before any controller exists. It is called on every show,
        // on load failure and on every error.
        if (adController != null) {
            adController.cancel();
        }
    }
    
    /**
     * 创建全屏广告监听器
     * 
     * @param listener 外部监听器
     * @return 配置好的广告监听器
     */
    private ATInterstitialExListener createShowListener(adapi.FullScreenAd.InterstitialListener listener) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtil.info("InteractionAd_TAG", "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                LogUtil.info("QfqAdInfo", "fullscreen:" + atAdInfo.toString());

                LogUtil.info("QfqAdInfo", "fullscreen adcode:" + adRequest.getAdCode() + " code:" + getSourceInfo().getAdId());

                // 提取广告展示信息
                String showId = atAdInfo.getShowId();
                String ecpm = String.valueOf(atAdInfo.getEcpm());
                // platformCode and ecpm are read straight from the ad info, so they do not depend
                // on the changes applyPlatformInfo makes to reportParams.
                String platformCode = AppHelper.getAdPlatformCode(atAdInfo.getNetworkFirmId());

                // 更新广告平台信息
                applyPlatformInfo(atAdInfo);

                // 记录广告展示统计
                String clickId = resolveRequestId(platformCode, showId);
                // The id from resolveRequestId keys both the display record and the reported
                // event, so the two refer to the same impression.
                AdRecordDao.getInstance().recordDisplay(clickId, 1, ecpm, platformCode);

                // 上报广告展示事件
                FullScreenAd.this.reportAdEvent("QFQFullScreenVideoAd", "onAdShow", "", clickId);

                // The count is recorded under type 5, the same value used to build the report
                // params and the trigger in the constructor.
                AdConfigProvider.recordAdShown(5);
                // 通知外部监听器广告展示，返回ecpm信息
                if (listener != null) {
                    // The caller receives the eCPM as a string, computed the same way as the
                    // recorded value.
                    listener.onAdShow(String.valueOf(atAdInfo.getEcpm()));
                }
            }

            // Load failures during the show phase are not handled here. Failures in the load phase
            // go through the listener set in loadAdAsync.
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                // 更新广告平台信息
                applyPlatformInfo(atAdInfo);

                // 上报广告平台点击事件
                FullScreenAd.this.reportMethod("QFQFullScreenVideoAd", "onAdClicked", "");
                // For a click, the event is reported first, then forwarded to the caller, and only
                // then recorded.
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }

                // 记录广告点击统计
                String showId = atAdInfo.getShowId();
                String platformCode = AppHelper.getAdPlatformCode(atAdInfo.getNetworkFirmId());
                String reqId = resolveRequestId(platformCode, showId);
                AdRecordDao.getInstance().recordClick(reqId, 1, platformCode);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                if (listener != null) {
                    // The caller gets the configured ad id, not any value taken from the closed
                    // ad's info.
                    listener.onAdClose(getSourceInfo().getAdId());
                }

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            // A playback error goes through notifyError, which also cancels the controller and
            // always reports code 12500.
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // 格式化错误信息
                String errMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());

                LogUtil.info("QfqAdInfo", "msg:" + errMsg);

                // 通知广告播放错误
                notifyError(12500, errMsg, listener);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }
        };
    }

    /**
     * 请求全屏静态视频广告
     * 
     * @param listener 广告事件监听器
     * @param autoReqLoadAd 是否为自动请求
     */
    @Override
    public void loadAd(adapi.FullScreenAd.InterstitialListener listener, boolean autoReqLoadAd) {
        // The timeout is armed before the trigger starts, so it covers both a cached ad and a
        // fresh load.
        scheduleTimeout();

        // 非自动请求时启用展示后重新加载
        if (!autoReqLoadAd) {
            // Only caller-driven requests (autoReqLoadAd false) enable reload on show. Automatic
            // requests leave that setting unchanged.
            loader.enableReloadOnShow();
        }

        // 通过缓存触发器加载广告
        loader.loadWithListener(this, listener);
    }

    /**
     * 加载广告
     * 
     * @param listener 广告事件监听器
     */
    @Override
    public void loadAd(adapi.FullScreenAd.InterstitialListener listener) {
        // 以非自动请求模式加载
        loadAd(listener, false);
    }

    /**
     * 将加载结果交给缓存触发器处理
     * 
     * @param loadResult 广告加载结果数据
     */
    @Override
    public void setListener(@NonNull AdRequestParams loadResult) {
        // An externally produced load result is routed into the same trigger, with this object as
        // the delegate.
        loader.loadWithCallback(this, loadResult);
    }
    
    /**
     * 统一处理错误：上报、取消当前操作并通知外部监听器
     * 
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     * @param listener 广告事件监听器
     */
    @Override
    public void notifyError(int errorCode, String errorMsg, adapi.FullScreenAd.InterstitialListener listener) {

        // 上报错误事件
        FullScreenAd.this.reportMethod("QFQFullScreenVideoAd", "onError", errorMsg);
        // 取消当前广告操作
        cancelAd();
        
        // 通知外部监听器出错（固定使用12500）
        if (listener != null) {
            listener.onError(12500, errorMsg);
        }
    }
                
    /**
     * 展示加载完成的全屏静态视频广告
     * 
     * @param adEntity 已加载成功的广告实体对象
     * @param listener 广告事件监听器
     */
    @Override
    public void showAd(ATInterstitial adEntity, adapi.FullScreenAd.InterstitialListener listener) {
        // 取消之前的广告操作
        cancelAd();

        // 验证广告实体对象的有效性
        if (adEntity == null || !adEntity.isAdReady()) {
            // 广告实体为空或未准备就绪，触发错误处理
            notifyError(12500, "ATInterstitial is not isReady", listener);
        } else {
            // 设置广告交互监听器并显示广告
            adEntity.setAdListener(createShowListener(listener));
            // The ad is shown on the activity given to the constructor, after this show listener
            // has replaced the one set during loading.
            adEntity.show(getActivity());
        }
    }
    
    /**
     * 异步加载全屏静态视频广告
     * 实现缓存触发器的异步加载逻辑
     * 
     * @param delegate 广告加载结果回调接口
     */
    @Override
    public void loadAdAsync(AdCacheTrigger.LoadCallback<ATInterstitial> delegate) {
        // 创建插屏广告实例
        interstitialAd = new ATInterstitial(getActivity(), getSourceInfo().getAdId());

        // 设置广告加载监听器
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // The field is read when the callback fires. If loadAdAsync has run again since,
                // the newer instance is the one checked and passed on.
                ATInterstitial adEntity = interstitialAd;
                // 验证广告实体是否准备就绪
                if (adEntity == null || !adEntity.isAdReady()) {
                    // 广告实体未准备就绪，触发错误回调
                    if (delegate != null) {
                        // A loaded-but-not-ready ad is treated as a load error (12300), not as
                        // success.
                        delegate.onError(12300, "QFQInteractionAd Not Ready Error");
                    }
                } else {
                    // 广告加载成功，触发成功回调
                    if (delegate != null) {
                        delegate.onSuccess(getSourceInfo().getAdId(), interstitialAd);
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // The controller is cancelled before the trigger's callback hears of the failure.
                cancelAd();

                // 格式化错误信息并通知加载失败
                if (delegate != null) {
                    String errMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    // Load-phase failures use 12300, while display-phase failures use 12500. Both
                    // use the same "errCode:...,errMsg:..." message format.
                    delegate.onError(12300, errMsg);
                }
            }

            // During loading, only the loaded and load-fail callbacks act. Show-time events are
            // handled by the listener that showAd installs later.
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        });
        
        // 启动广告加载过程
        interstitialAd.load();

    }
}
