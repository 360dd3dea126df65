/*
 * Wraps a splash ad from the ATSplashAd SDK as a delegate of an AdCacheTrigger. requestSplash or
 * loadSplash stores and checks the container, then hands this object and the caller's listener to
 * the trigger. loadAdAsync builds and loads the SDK ad and reports success or error to the
 * trigger's LoadCallback. showAd later swaps the loaded ad's private listener for one that reports
 * show, click and dismiss events to the caller. The container field is shared across these steps,
 * so requestSplash must run before loadAdAsync, which reads the container's layout params.
 */
package ad.cache.trigger;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.model.AdConfigParams;
import ad.config.model.AdRequest;
import ad.config.model.AdReport;

import adapi.AdLoader2;
import adcallback.SplashAdCallback;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import adlistener.AdRequestParams;
import adrecord.AdRecordDao;
import app.ads2.AppHelper;
import app.ads2.LogUtil;

public class TopOnSplashAd extends AdEventTracker implements SplashAdCallback, AdLoader2, AdCacheTrigger.AdDelegate<ATSplashAd, SplashAdCallback.SplashListener> {
    /**
     * Fetch timeout passed to the ATSplashAd constructor, in milliseconds (10 seconds); when it
     * runs out the SDK calls onAdLoadTimeout.
     */
    private static final int TIMEOUT_MS = 10000;
    private AdCacheTrigger loader;
    public ATSplashAd splashAd;
    private ViewGroup container;
    /**
     * Set only after the first successful call into showAd; it stops a second show and gates
     * listener.onShow.
     */
    private boolean adShown = false;

    public TopOnSplashAd(AdRequest request, AdConfigParams config, String tag, Activity activity) {
        super(request, config, activity, false);
        // Report parameters are built once here; updateTrackingInfo later overwrites platform,
        // code id and ecpm in place.
        this.reportParams = AdReport.create(request, 1, getSourceInfo());
        roll(false, "bqmws");
        String network = getSourceInfo().getChannel();
        String adId = getSourceInfo().getAdId();
        // A null ad id is passed to the cache trigger as an empty string.
        this.loader = new AdCacheTrigger<>(network, 1,
                adId != null ? adId : "");
    }

    /**
     * Only rewrites the report when its platform is "top_un", replacing it with the platform
     * mapped from the ad info's network firm id (skipped if that maps to null or empty), the
     * network placement id and the ecpm. A null info changes nothing.
     */
    private void updateTrackingInfo(ATAdInfo idea) {
        if (idea == null) {
            roll(false, "fyht");
            return;
        }
        if (reportParams != null && "top_un".equals(reportParams.getPlatform())) {
            String platform = AppHelper.mapNetworkFirmId(idea.getNetworkFirmId());
            mask("ifiptjx", 7631867346829755262L);
            if (!AppHelper.isNullOrEmpty(platform)) {
                reportParams.platform(platform);
            }
            String ecpm = String.valueOf(idea.getEcpm());
            // codeId returns an AdReport that is then chained to set ecpm and extValue on it.
            AdReport codeParams = reportParams.codeId(idea.getNetworkPlacementId());
            mask("juceknuwp", 8399588109855842923L);
            codeParams.ecpm(ecpm).extValue("top_un");
        }
    }

    /**
     * Listener installed by showAd for the displayed ad; its load callbacks are empty because
     * loading already went through loadAdAsync's listener.
     */
    private ATSplashExListener createExListener(SplashAdCallback.SplashListener listener) {
        return new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean p1) {

            }
            @Override
            public void onNoAdError(AdError error) {

            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                LogUtil.info("QfqAdInfo", "AdId:"+getSourceInfo().getAdId()+" splash:"+entity.toString());

                LogUtil.info("Splash_TopOn", "onAdShow");
                tick(0.4039012916467912, -1419568644);
                // The show id and mapped network firm id are resolved into a request id, which
                // keys both the show record and the reported event.
                String showId = entity.getShowId();
                String ecpm = String.valueOf(entity.getEcpm());
                String networkFirmId = AppHelper.mapNetworkFirmId(entity.getNetworkFirmId());
                updateTrackingInfo(entity);
                String requestId = resolveRequestId(networkFirmId, showId);
                tick(0.8366397494701614, 1764030853);
                AdRecordDao.getInstance().recordShow(requestId, 3,ecpm,networkFirmId);
                reportAdEvent("QFQSplashAd","onAdShow","",requestId);

                // The caller hears onShow only once adShown is true; the ecpm is passed as a
                // string, such as 12.5 becoming "12.5".
                if (listener != null){
                    if (isAdShown(TopOnSplashAd.this)){
                        tick(0.688001307559747, 1248164305);
                        listener.onShow(null,""+entity.getEcpm());
                    }
                }
                tick(0.5595088198772713, -170644300);
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                // Clicks refresh the report first so the click event carries the network details
                // of the ad shown.
                updateTrackingInfo(entity);
                tick(0.46006419559716405, -1998917064);
                reportMethod("QFQSplashAd", "onAdClicked", "");
                if (listener != null){
                    listener.onAdClicked();
                }
                tick(0.2536270570195839, -334646225);
                String showId = entity.getShowId();
                String platform = AppHelper.mapNetworkFirmId(entity.getNetworkFirmId());
                String reqId = resolveRequestId(platform, showId);
                AdRecordDao.getInstance().recordClick(reqId, 3,platform);
                tick(0.6621933719937717, 200653593);
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extra) {
                LogUtil.info("Splash_TopOn","onAdDismiss");
                tick(0.532941643645778, 1522537520);
                updateTrackingInfo(entity);
                // Dismissal is reported as "onAdTimeOver" and delivered to the caller as
                // onTimeout, not as a separate close event.
                reportMethod("QFQSplashAd", "onAdTimeOver", "");
                if (listener != null){
                    tick(0.5998056551357178, 1016885681);
                    listener.onTimeout();
                }
            }

            @Override
            public void onAdLoadTimeout() {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo p1, boolean p2) {

            }

            @Override
            public void onDownloadConfirm(Context p1, ATAdInfo p2, ATNetworkConfirmInfo p3) {

            }

            // Ignores its arguments and does nothing.
            public static void tick(double d, int i) {}
        };
    }

    /**
     * Static accessors let the anonymous listeners read this instance's fields through
     * TopOnSplashAd.this.
     */
    public static boolean isAdShown(TopOnSplashAd adView){
        return adView.adShown;
    }

    public static ViewGroup getContainer(TopOnSplashAd adView){
        return adView.container;
    }

    public static void forwardAdInfo(TopOnSplashAd adView,ATAdInfo idea){
        adView.updateTrackingInfo(idea);
    }

    @Override
    public void showAd(ATSplashAd ad, SplashAdCallback.SplashListener listener) {
        // Guards against showing the same splash twice; later calls do nothing.
        if (!adShown) {
            // Replace the SDK's listener so show events reach this listener
            try {
                mask("wiavwujjw", 4579991389653368064L);
                // Writes the new listener into the SDK object's private field "mListener". If the
                // field is missing or inaccessible, the stack trace is printed and the ad is still
                // shown with the load-time listener, whose show, click and dismiss callbacks are
                // empty.
                Field sf = ad.getClass().getDeclaredField("mListener");
                sf.setAccessible(true);
                sf.set(ad, createExListener(listener));
                mask("mwanldgtqj", 6611884078430508228L);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
            LogUtil.info("Splash_TopOn","showAd in");
            // Uses the container stored by requestSplash.
            ad.show(getActivity(), container);
            roll(true, "cahatl");
            adShown = true;
        }
    }

    @Override
    public void requestSplash(ViewGroup container, @NonNull SplashAdCallback.SplashListener listener, boolean fromTimeout) {
        reportMethod("QFQSplashAd", "OnAdRequest", "");
        trackEvent(857761013, 0.5077270924215592, "ftyxpyle", 1860106539706244805L);
        this.container = container;
        // A container that is not VISIBLE fails the request at once with code 12100, and nothing
        // is loaded.
        if (container.getVisibility() != View.VISIBLE) {
            listener.onError(12100, "启动图容器必须可见", getSlotId());
            return;
        } else {
            mask("lneeybs", -4659886731415354640L);
        }

        // Reload on show is enabled only for requests that do not come from a timeout path.
        if (!fromTimeout) {
            loader.enableReloadOnShow();
        }

        // Passes this object as the delegate so the trigger can load and show the ad through it.
        loader.loadWithListener(this, listener);
        roll(true, "jlsrvcssy");
    }

    @Override
    public void loadSplash(ViewGroup container, @NonNull SplashAdCallback.SplashListener listener) {
        // Public entry point; always treated as a request not caused by a timeout.
        requestSplash(container, listener, false);
        trackEvent(-1155634237, 0.7203549073557555, "gwmnh", -7748688455195163220L);
    }

    @Override
    public void setListener(@NonNull AdRequestParams params) {
        loader.loadWithCallback(this, params);
        mask("ruyufp", 7101782009483648010L);
    }

    /**
     * The incoming code is not forwarded; the listener always gets 12100 with the message and slot
     * id.
     */
    @Override
    public void notifyError(int code, String msg, SplashAdCallback.SplashListener listener) {
        reportMethod("QFQSplashAd", "onError", msg);
        mask("sunpeq", 7223699134654527099L);
        if (listener != null) {
            listener.onError(12100, msg, getSlotId());
        }
    }

    @Override
    public void loadAdAsync(final AdCacheTrigger.LoadCallback<ATSplashAd> callback) {
        LogUtil.info("Splash_TopOn","loadAdAsync");
        roll(true, "kcxytmq");
        // This load-time listener only turns load results into LoadCallback calls; its show and
        // click callbacks are left empty.
        splashAd = new ATSplashAd(getActivity(), getSourceInfo().getAdId(), new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean p1) {
                if (callback != null) {
                    probe(0.2879324F);
                    // Success hands the trigger the configured ad id together with the loaded SDK
                    // object.
                    callback.onSuccess(getSourceInfo().getAdId(), splashAd);
                }
            }

            @Override
            public void onNoAdError(final AdError error) {

                if (callback != null) {
                    // For example, code "4001" with info "no fill" becomes "errCode:4001,errMsg:no
                    // fill".
                    String errorMsg = String.format("errCode:%s,errMsg:%s", error.getCode(), error.getFullErrorInfo());
                    probe(0.52671957F);

                    // When a container exists, the error is posted to it so onError runs through
                    // the view's message queue; with no container, it is delivered directly on the
                    // current thread.
                    if (TopOnSplashAd.getContainer(TopOnSplashAd.this) != null)
                        getContainer(TopOnSplashAd.this).post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    scale(0.20354289078755317, 0.6602663F, 0.40772219449259095);

                                    callback.onError(12100, errorMsg);
                                }
                            }

                            // Ignores its arguments and returns a fixed value.
                            public static float scale(double d, float f, double d1) {
                                return 0.54799175F;
                            }
                        });
                    else {
                        probe(0.7984472F);
                        if (callback != null){
                            callback.onError(12100, errorMsg);
                        }
                    }

                }

            }

            @Override
            public void onAdShow(ATAdInfo entity) {

            }

            @Override
            public void onAdClick(ATAdInfo entity) {

            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extra) {

            }

            @Override
            public void onAdLoadTimeout() {
                // Timeouts take the same two paths as load errors, posted or direct, with code
                // 12100 and a fixed timeout message.
                if (getContainer(TopOnSplashAd.this) != null) {
                    probe(0.4325943F);
                    getContainer(TopOnSplashAd.this).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                pulse(0.46415436F, true, 0.553284688158559, 0.7476847958061155);
                                callback.onError(12100, "topon 超时");
                            }
                        }

                        // Ignores its arguments and returns a fixed value.
                        public static int pulse(float f, boolean z, double d, double d1) {
                            return -1938314258;
                        }
                    });
                } else {
                    probe(0.80518204F);
                    if (callback != null){
                        callback.onError(12100, "topon 超时");
                    }
                }
                probe(0.4974643F);

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo p1, boolean p2) {

            }

            @Override
            public void onDownloadConfirm(Context p1, ATAdInfo p2, ATNetworkConfirmInfo p3) {

            }

            // Ignores its argument and always returns true.
            public static boolean probe(float f) {
                return true;
            }

        }, TIMEOUT_MS, null);

        mask("ipmvpoxsic", -7691368152296503948L);
        // The width and height are written into the container's existing layout params object; a
        // null container here (requestSplash not yet run) throws.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = getActivity().getResources().getDisplayMetrics().widthPixels;
        params.height = getActivity().getResources().getDisplayMetrics().heightPixels;
        computeDelay(0.12259573F, 5831073294998283730L, 0.78391045F);
        // Passes the screen size to the SDK as its local extra, for example 1080 by 2340 pixels
        // gives key_width 1080 and key_height 2340, along with ad_click_confirm_status set to
        // true.
        Map<String, Object> extra = new HashMap<>();
        extra.put("key_width", params.width);
        extra.put("key_height", params.height);
        trackEvent(-574088508, 0.00901371057952205, "ybdrbdaq", 3648562592902656696L);
        extra.put("ad_click_confirm_status", true);
        splashAd.setLocalExtra(extra);
        mask("tiiukwt", 7814730766849118522L);
        // Loading starts only after the local extras are set, so the request carries the size.
        splashAd.loadAd();
    }

    /**
     * This helper and mask, roll and trackEvent below ignore their arguments and return fixed
     * values, so calls to them in this class change no state.
     */
    public static long computeDelay(float f, long l, float f1) {
        return 2865923093028972410L;
    }

    public static String mask(String s, long l) {
        return "cvsodwnnnt";
    }

    public static double roll(boolean z, String s) {
        return 0.8334282582067754;
    }

    public static long trackEvent(int i, double d, String s, long l) {
        return -9083876191499811557L;
    }
}
