/*
 * Wraps a TopOn (AnyThink) native feed ad and hands itself to an AdCacheTrigger helper as its
 * delegate, implementing loadAdAsync, showAd and notifyError for that helper. loadAdAsync builds
 * an ATNative loader sized to the feed slot and returns the fetched NativeAd or an error through
 * the helper's LoadCallback. requestAd stores the target container and passes the caller's
 * callback to the helper. showAd attaches the shared ATNativeAdView to that container, binds
 * impression, click and close listeners, then renders and prepares the ad. The listeners log
 * impressions and clicks to AdRecordDao and forward them to the callback; destroy releases the ad
 * last rendered.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

import app.ads2.AppHelper;
import app.ads2.DisplayUtils;

import adapi.AdLoader2;
import adapi.AdProvider;
import adlistener.AdRequestParams;

import adrecord.AdRecordDao;

public class TopOnNativeFeedAd extends AdEventTracker implements AdProvider, AdLoader2, AdCacheTrigger.AdDelegate<NativeAd, AdProvider.AdCallback> {
    private ViewGroup container;
    /**
     * Cache helper built from the channel and ad id; the load and request calls on this class pass
     * straight through to it.
     */
    private AdCacheTrigger adHelper;
    /**
     * Replaced by each loadAdAsync call; onNativeAdLoaded reads its ad back from here.
     */
    public ATNative nativeLoader = null;
    public NativeAd nativeAd = null;
    // The ad rendered by showAd; nativeAd may already hold the next one loaded into the cache.
    private NativeAd shownAd;
    /**
     * Created once per instance and reused for every render, so showAd clears its children first.
     */
    private ATNativeAdView adView;

    public TopOnNativeFeedAd(AdRequest requestParams, AdConfigParams adInfo, Activity activity) {
        super(requestParams, adInfo, activity, false);
        // handleAdInfo later changes these report fields in place once the serving network is
        // known.
        reportParams = AdReport.create(requestParams, 0, this.getSourceInfo());
        adView = new ATNativeAdView(this.getActivity());
        // A null ad id is passed to the helper as an empty string.
        adHelper = new AdCacheTrigger<NativeAd, AdCallback>(getSourceInfo().getChannel(), 0, getSourceInfo().getAdId() == null ? "" : getSourceInfo().getAdId());
    }

    @Override
    public void setListener(@NonNull AdRequestParams params) {
        // The helper receives this class as its delegate together with the request parameters.
        adHelper.loadWithCallback(this, params);
    }

    @Override
    public void notifyError(int code, String message, final AdCallback callback) {
        // Reports first; a null callback is allowed and only skips the forward.
        reportMethod("QFQFeedAd", "onError", message);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    /**
     * 渲染信息流广告
     */
    @Override
    public void showAd(NativeAd ad, final AdCallback callback) {
        shownAd = ad;
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() != container) {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // For a 1080 px screen at density 3, 76 dp is 228 px, so the width is 852 and the
                // height is (int) 681.6 = 681.
                int width = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dipToPx(getActivity(), 76.0F);
                // The container is set in requestAd, which must run first. The view is
                // moved to the current container when attached elsewhere, so a second render
                // into the same container reuses the already attached view.
                container.addView(adView, new ViewGroup.LayoutParams(width, (int) (width * 0.8)));
            }
        }
        // Listeners are bound before rendering, so they are already attached when prepare runs.
        bindAdListeners(ad, callback);
        // If renderAdContainer throws, the exception is dropped and the view is still made visible
        // and prepared, matching the normal path.
        try {
            ad.renderAdContainer(adView, null);
        } catch (Exception e) {
            adView.setVisibility(View.VISIBLE);
            ad.prepare(adView, (ATNativePrepareInfo) null);
            return;
        }
        adView.setVisibility(View.VISIBLE);
        ad.prepare(adView, (ATNativePrepareInfo) null);
    }

    private void bindAdListeners(final NativeAd ad, final AdCallback callback) {
        ad.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdVideoStart(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int i) {

            }


            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                // Runs before reportMethod so the report already carries the serving network's
                // platform, placement and eCPM.
                handleAdInfo(entity);
                reportMethod("QFQFeedAd", "onAdClicked", "");
                if (callback != null) {
                    callback.onAdClicked();
                }
                String ad_event_id = entity.getShowId();
                String platform = AppHelper.getAdPlatformCode(entity.getNetworkFirmId());
                // Maps the network's platform code and the show id to a request id, which the
                // click record is stored under.
                String reqId = resolveRequestId(platform, ad_event_id);
                AdRecordDao.getInstance().recordClick(reqId, 5, platform);


            }

            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                String ad_event_id = entity.getShowId();
                // The eCPM is stored as text, built with String.valueOf.
                String ecpmPrice = String.valueOf(entity.getEcpm());
                String platform = AppHelper.getAdPlatformCode(entity.getNetworkFirmId());
                handleAdInfo(entity);
                String reqId = resolveRequestId(platform, ad_event_id);
                AdRecordDao.getInstance().recordDisplay(reqId, 5, ecpmPrice, platform);
                reportMethod("QFQFeedAd", "onAdShow", "");
                if (callback != null) {
                    callback.onAdShow();
                }

            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {

            }
        });

        ad.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                //广告关闭回调
                if (container != null)
                    container.removeAllViews();

            }
        });
    }

    private void handleAdInfo(ATAdInfo adInfo) {

        if (adInfo == null) return;
        if (reportParams == null) return;
        // Only reports whose platform is "top_un" are rewritten; others keep their fields.
        if ("top_un".equals(reportParams.getPlatform())) {
            String showPlatform = AppHelper.getAdPlatformCode(adInfo.getNetworkFirmId());
            // The platform is kept as is when the network has no known platform code.
            if (!AppHelper.isNullOrEmpty(showPlatform))
                reportParams.platform(showPlatform);
            String ecpm = String.valueOf(adInfo.getEcpm());
            reportParams.codeId(adInfo.getNetworkPlacementId()).ecpm(ecpm).extValue("top_un");
        }
    }

    @Override
    public void loadAdAsync(AdCacheTrigger.LoadCallback<NativeAd> callback) {
        // The listener captures the caller's callback; a null callback makes both outcomes silent.
        nativeLoader = new ATNative(getActivity(), getSourceInfo().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // A load that succeeds but returns no ad is turned into error 12000.
                nativeAd = nativeLoader != null ? nativeLoader.getNativeAd() : null;
                if (nativeAd != null) {
                    if (callback != null)
                        callback.onSuccess(getSourceInfo().getAdId(), nativeAd);

                } else {
                    if (callback != null)
                        callback.onError(12000, "没广告返回");
                }

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // The message combines the SDK's error code and full error text.
                String msg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                if (callback != null)
                    callback.onError(12000, msg);
            }
        });
        // This is the same size as the slot in showAd, passed so the loaded ad matches the
        // view it will fill.
        int screenWidth = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dipToPx(getActivity(), 76.0F);
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", screenWidth);
        localParams.put("key_height", (int) (screenWidth * 0.8));
        localParams.put("gdtad_height", -2);
        // The extras must be set before makeAdRequest so that this request uses them.
        nativeLoader.setLocalExtra(localParams);
        nativeLoader.makeAdRequest();
    }

    @Override
    public void loadAd(ViewGroup container, @NonNull AdCallback callback) {
        // Plain loads never ask to cache after show.
        requestAd(container, callback, false);
    }

    @Override
    public void requestAd(ViewGroup container, @NonNull AdCallback callback, boolean cacheAfterShow) {
        // Stored for showAd and the close listener; a later request replaces it.
        this.container = container;

        // loadAd always passes false, so it always enables reload on show.
        if (!cacheAfterShow) {
            adHelper.enableReloadOnShow();
        }

        adHelper.loadWithListener(this, callback);
    }

    @Override
    public void destroy() {
        // Releases only the ad last rendered and clears the reference, so a second call does
        // nothing.
        if (shownAd != null) {
            shownAd.destroy();
            shownAd = null;
        }
    }
}
