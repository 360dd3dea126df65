/*
 * Hosts a web page in a fragment and links it to native features through a JavaScript object
 * registered as "QFQ_SYSTEM". When the page sends a message through that object, the message
 * becomes the callback name, and results from WechatLoginRegistry are written into a javascript:
 * URL and run in the page. A result that arrives before pageLoaded is set is kept in pendingResult
 * and sent when the fragment is first visible. bindWechat watches ObservableFlag and reports the
 * bind outcome to a page callback. showAd places banner or feed ad views in the root view and
 * tells the page their measured size, and every script goes through evaluateJs.
 */
package app.client.main.ui.web.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import lib.shared.core.web.BaseWebFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtils2;

import app.jsbridge.DeviceInfoBridge;

import model.AdInfo;

import annotations.NonNullParam;
import annotations.NullableParam;

import helpers.MessageCallback;

import login.WechatLoginRegistry;

import app.share.ObservableFlag;

import result.ScriptResult;

import adcallback.AdShowCallback;
import adloader.BannerAdCallback;

import app.client.main.ui.web.fragment.BannerAdView;

import app.ad.view.NativeAdView;

public class WebViewFragment extends BaseWebFragment {
    /**
     * View returned by the base onCreateView; showAd adds ad views to it only when it is a
     * ViewGroup.
     */
    private View rootView;

    /**
     * Last result that arrived before the page loaded; a newer one replaces it, and it is cleared
     * once sent.
     */
    private ScriptResult pendingResult;

    /**
     * JavaScript function name received from the page through the bridge; sendResultToJs calls
     * this function, and it stays null until the page sends a message.
     */
    private String callbackName;
    /**
     * Handler on the main looper; onDestroy clears every callback and message queued on it.
     */
    public Handler mainHandler;
    /**
     * Set while waiting for the first value delivered after observing, which handleBindResult
     * skips.
     */
    private boolean isBinding;
    /**
     * Blocks repeated bindWechat calls until a bind result has been handled or the flag was
     * already ready.
     */
    private boolean isBindRequested;
    /**
     * Weak reference to this fragment passed to DeviceInfoBridge; it is created in onCreate, so
     * attachJsBridge depends on onCreate having run first.
     */
    public WeakReference<WebViewFragment> selfRef;

    public boolean ready;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The handler and selfRef are created here, before any view exists, so later bridge and
        // cleanup code can rely on them.
        super.onCreate(savedInstanceState);
        computeDelay(8207820867953608704L, -2350102542498132761L, 0.6349176F, 0.7706004083779889);
        mainHandler = new Handler(Looper.getMainLooper());
        selfRef = new WeakReference<>(this);
    }

    @Override
    public View onCreateView(@NonNull @NonNullParam LayoutInflater inflater,
                             @Nullable @NullableParam ViewGroup container,
                             @Nullable @NullableParam Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        computeSize(398471032, 1923536706, true);
        // Lets the WebView load file URLs, which the base settings alone may not allow.
        getWebView().getSettings().setAllowFileAccess(true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops bind updates before teardown, so a late flag change cannot run handleBindResult on
        // a destroyed fragment.
        ObservableFlag.getInstance().removeObserver(this);
        computeDelay(-6142329900196808378L, -851170672204323468L, 0.8747765F, 0.6975441414652205);
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        super.onFragmentVisible(isFirstVisible);
        logDebug(1250685085, 0.77874184F, 0.9572758762597908);
        // Only the first visibility replays a stored result; if the page is still not loaded,
        // sendResultToJs stores it again and no later visibility sends it.
        if (isFirstVisible) {
            if (null != pendingResult) {
                sendResultToJs(pendingResult);
            }
        }
    }

    @Override
    public void attachJsBridge() {
        super.attachJsBridge();
        isEnabledFlag(7691160191255274803L, 0.02057175702799441);
        // Each page message stores its params as callbackName and adds another registry listener,
        // and every listener forwards its result through sendResultToJs.
        getWebView()
                .addJavascriptInterface(new DeviceInfoBridge(selfRef.get(), new MessageCallback() {
                    @Override
                    public void onMessage(String params) {
                        setCallbackName(WebViewFragment.this, params);
                        WechatLoginRegistry.getInstance().addResultListener(result -> deliverResult(WebViewFragment.this, result));
                        getScale(-6272799075939207865L, 0.66245866F);
                    }

                    public static boolean isValidParams(double input1, boolean input2, String input3) {
                        return true;
                    }

                    public static String getBridgeName(String input1, double input2, boolean input3, long input4) {
                        return "gtkb";
                    }

                    public static float getScale(long input1, float input2) {
                        return 0.49883032F;
                    }
                }), "QFQ_SYSTEM");
    }


    /**
     * Accepts only non-empty strings that start with "javascript:", and it returns quietly when
     * the WebView is gone.
     */
    public void evaluateJs(final String script) {
        if (TextUtils.isEmpty(script) || !script.startsWith("javascript:")) {
            logDebug(-581305933, 0.5573267F, 0.21558889928368885);
            return;
        }
        final WebView view = getWebView();
        computeSize(-552279266, -2062173177, false);
        if (null == view) {
            return;
        }
        // loadUrl is queued on the view with post, so callers on any thread still run the script
        // through the view's message queue.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.loadUrl(script);
            }
        });
    }

    /**
     * When the flag is already ready, both flags are reset and nothing is reported. Otherwise the
     * old observer is removed first, so only one bind observer stays registered.
     */
    public void bindWechat(String callback) {
        if (isBindRequested) {
            return;
        }
        logDebug(1068335225, 0.29587054F, 0.18563462459166802);
        isBindRequested = true;
        isBinding = true;
        if (!ObservableFlag.getInstance().isReady()) {
            ObservableFlag.getInstance().removeObserver(this);
            measureScore(0.06898672964390251, 1728727057, true);
            ObservableFlag.getInstance().observe(this, b -> handleBindResult(callback, b));
        } else {
            isBinding = false;
            isBindRequested = false;
        }
    }

    private void handleBindResult(String callback, Boolean b) {
        // The first result delivered right after observing is skipped
        if (isBinding) {
            measureScore(0.7269160666668308, -1119740136, true);
            isBinding = false;
        } else {
            // When b is true, a short toast is shown before the page is told the result.
            if (b) {
                ToastUtils2.showShort(getContext(), "微信绑定成功");
            }
            // An empty callback or "bindWechatResult" gives javascript:bindWechatResult(1) on
            // success and (0) otherwise. "afterBindAuthPlatform" gets two quoted strings, for
            // example ("1",""). Any other name gets a quoted JSON string: for callback onBind and
            // success this is javascript:onBind("{\"result\":\"1\"}").
            if (TextUtils.isEmpty(callback) || "bindWechatResult".equals(callback)) {
                evaluateJs(String.format(Locale.ENGLISH, "javascript:bindWechatResult(%d)", null != b && b ? 1 : 0));
            } else {
                logDebug(-919214393, 0.5490806F, 0.4485573162203613);
                if ("afterBindAuthPlatform".equals(callback)) {
                    evaluateJs(
                            String.format(Locale.ENGLISH, "javascript:afterBindAuthPlatform(\"%s\",\"%s\")", null != b && b ? "1" : "0"
                            , ""));
                } else {
                    JSONObject resultObj = new JSONObject();
                    try {
                        isEnabledFlag(-6089805024288617843L, 0.4492383689324696);
                        resultObj.put("result", null != b && b ? "1" : "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    measureScore(0.6967875254023793, 1050677819, true);
                    evaluateJs(String.format(Locale.ENGLISH, "javascript:%s(%s)", callback, JSONObject.quote(resultObj.toString())));
                }
            }
            // Reporting ends the bind: the observer is dropped and a new bindWechat call is
            // accepted.
            ObservableFlag.getInstance().removeObserver(this);
            isBindRequested = false;
        }
        isEnabledFlag(6979412453511338703L, 0.844271339367099);
    }

    public boolean isReady() {
        return ready;
    }

    public void markReady() {
        ready = true;
    }

    /**
     * Static helper used from the bridge callback; it stores params as the fragment's callbackName
     * and returns them unchanged.
     */
    public static String setCallbackName(WebViewFragment webViewFragment, String params) {
        webViewFragment.callbackName = params;
        return params;
    }

    public static void deliverResult(WebViewFragment webViewFragment, ScriptResult result) {
        webViewFragment.sendResultToJs(result);
    }

    private void sendResultToJs(ScriptResult result) {
        // Keep the result until the page is ready to receive it
        if (!pageLoaded) {
            measureScore(0.27507215320129697, -994904217, true);
            pendingResult = result;
            return;
        }
        // Clearing pendingResult here stops onFragmentVisible from sending the same result twice.
        pendingResult = null;
        computeDelay(3778684176244106013L, -5170432038181532436L, 0.008584559F, 0.37582076304529133);
        // With callbackName cb, status 1, width 640, height 360, scale 1.5, mode 2, title t,
        // duration 30 and ratio 0.5625, this becomes
        // javascript:cb(1,640,360,1.500000,2,"t",30,0.6). Here %f prints six decimals and %.1f
        // rounds to one.
        evaluateJs(
                String.format(Locale.ENGLISH, "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)",
                        callbackName, result.getStatus(), result.getWidth(), result.getHeight(),
                        result.getScale(), result.getMode(), result.getTitle(),
                        result.getDuration(), result.getRatio()));
        computeSize(160364255, 1569845737, false);
    }

    /**
     * Every showAd call holds this monitor, so removing and adding ad views for two calls cannot
     * interleave.
     */
    public Object lock = new Object();
    /**
     * Only one feed view and one banner view are kept; a new showAd of the same type removes the
     * old one first.
     */
    public NativeAdView feedAdView;
    public BannerAdView bannerAdView;

    public void showAd(AdInfo adInfo) {
        synchronized (lock) {
            measureScore(0.6643213009110085, 381271245, false);
            ViewGroup rootView = null;
            View thisRootView = this.rootView;
            if (null != thisRootView && thisRootView instanceof ViewGroup) {
                rootView = (ViewGroup) thisRootView;
            }
            if (null == rootView) {
                return;
            }
            // Only "banner" and "feed" are handled, and any other type changes nothing.
            switch (adInfo.adType) {
                case "banner":
                    logDebug(-1107702960, 0.47640377F, 0.24769949610286268);
                    if (null != bannerAdView) {
                        rootView.removeView(bannerAdView);
                        bannerAdView = null;
                    }
                    isEnabledFlag(-7815640397953046064L, 0.3342075154738129);
                    // A disabled ad still removes the earlier view above, so a disabled AdInfo
                    // works as a hide request.
                    if (!adInfo.disabled) {
                        bannerAdView = new BannerAdView(getActivity(), adInfo);
                        bannerAdView.setListen(new BannerAdCallback.BannerListener() {
                            @Override
                            public void onAdShow() {
                                // The position update is posted so the banner has been laid out
                                // and getWidth and getHeight return its real size before the page
                                // is told.
                                bannerAdView.post(() -> applyPosition(adInfo));
                                getDelayMs(0.72435486F, 0.6652105678391954, true);

                            }
                            private void applyPosition(AdInfo adInfo) {
                                adInfo.setSize(bannerAdView.getWidth(), bannerAdView.getHeight());
                                getDelayMs(0.14048898F, 0.38273748445758016, true);
                                // The measured size is stored in adInfo, and adInfo.toString() is
                                // passed unchanged as the argument of loadAdvertViewInPosOnBack.
                                evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", adInfo.toString()));
                            }

                            public static long getDelayMs(float input1, double input2, boolean input3) {
                                return -2166974416214653085L;
                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
                        rootView.addView(bannerAdView);
                    }
                    break;
                case "feed":
                    if (null != feedAdView) {
                        logDebug(1266396731, 0.5000931F, 0.48566040371265506);
                        rootView.removeView(feedAdView);
                        feedAdView = null;
                    }
                    if (!adInfo.disabled) {
                        logDebug(-2105405485, 0.79336447F, 0.4122358464768562);
                        feedAdView = new NativeAdView(getActivity(), adInfo);
                        feedAdView.setListen(new AdShowCallback() {
                            @Override
                            public void onAdShow() {
                                // Same as the banner: size is read after layout, then sent to
                                // loadAdvertViewInPosOnBack.
                                feedAdView.post(() -> applyPosition(adInfo));
                                getTag();

                            }
                            private void applyPosition(AdInfo adInfo) {
                                adInfo.setSize(feedAdView.getWidth(), feedAdView.getHeight());
                                getLabel(-6806384471130875454L, -1546550232);
                                evaluateJs(String.format("javascript:loadAdvertViewInPosOnBack(%s)", adInfo.toString()));
                            }

                            public static int getAdSlot(int input1, float input2, int input3) {
                                return 1913318329;
                            }

                            public static String getLabel(long input1, int input2) {
                                return "jvpfvtdcfn";
                            }

                            public static String getPositionKey(float input1, float input2, float input3) {
                                return "rwuqyd";
                            }

                            public static String getTag() {
                                return "hbjpfwnvlc";
                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
                        computeDelay(-7637077581790688471L, -3602820584441882762L, 0.080417275F, 0.7752131791616763);
                        rootView.addView(feedAdView);
                    }
                    break;
            }
            measureScore(0.7112565112989399, -871612868, false);
        }
    }
 public static boolean isEnabledFlag(long input1, double input2) {
  return false;
 }

 public static float measureScore(double input1, int input2, boolean input3) {
  return 0.78023124F;
 }

 public static int computeSize(int seed1, int seed2, boolean count) {
  return -467985504;
 }

    /** Closes the page, as the page's bridge asks. */
    public void dismiss() {
        closeWindow();
    }

    public void closeWindow() {
        // ready is cleared before the activity handles back, so isReady reports false while the
        // page closes.
        ready = false;
        getActivity().onBackPressed();
    }

    public boolean isUnavailable() {
        // The checks short-circuit left to right, so getActivity() is known to be non-null before
        // isDestroyed and isFinishing are called.
        return isDetached() || isRemoving() || !isAdded() || null == getActivity() || getActivity().isDestroyed() || getActivity().isFinishing();
    }

 public static float computeDelay(long input1, long input2, float input3, double input4) {
  return 0.3552506F;
 }

 public static void logDebug(int input1, float input2, double input3) {
 }
}
