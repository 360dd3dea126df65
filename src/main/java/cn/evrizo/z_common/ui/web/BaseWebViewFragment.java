/*
 * Delivers a ScriptResult to the page in this fragment's WebView (com.tencent.smtt.sdk) as a
 * JavaScript call. When the page messages the bridge named QFQ_SYSTEM, the message becomes the
 * function name and batteryListener is added to WechatLoginRegistry. Each result then goes through
 * pushPayload to dispatchPayload, which loads the call only once the inherited pageLoaded flag is
 * set, and otherwise holds it in pendingPayload. onFragmentVisible(true) retries the held result.
 * ensureWechatRegistered forwards an ObservableFlag value to bindWechatResult, and onDestroy
 * removes both registrations and clears the handler.
 */
package cn.evrizo.z_common.ui.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

import lib.shared.core.web.BaseWebFragment;

import app.util.ToastUtils2;

import helpers.MessageCallback;

import app.share.ObservableFlag;

import result.ScriptResult;

import app.jsbridge.DeviceInfoBridge;

import login.WechatLoginRegistry;

public class BaseWebViewFragment extends BaseWebFragment {
    public Handler mainHandler;
    private ScriptResult pendingPayload;
    private String jsFunctionName;

    private boolean wechatRegistered;
    /**
     * Final so that onDestroy can remove the exact listener instance that the bridge callback
     * adds.
     */
    private final WechatLoginRegistry.ResultListener batteryListener = result -> pushPayload(this, result);

    public static void logEvent(double alpha, String clazz) {}

    public static long traceValue(int threshold, boolean ready, int flags, long rawCell) {
        return -2214747281098412906L;
    }

    public static String setJsFunctionName(BaseWebViewFragment host, String message) {
        host.jsFunctionName = message;
        return message;
    }

    private void onWechatBindResult(Boolean ok) {
        // For example, Boolean.TRUE shows a toast and loads bindWechatResult(1), while null or
        // false loads only bindWechatResult(0).
        int code = (ok != null && ok) ? 1 : 0;
        traceValue(-90338968, true, -189338775, -5969813232684981796L);
        if (code != 0) {
            ToastUtils2.showShort(getContext(), "微信绑定成功");
        }
        loadJavascript(String.format("javascript:bindWechatResult(%d)", code));
    }

    public static void pushPayload(BaseWebViewFragment fragment, ScriptResult result) {
        fragment.dispatchPayload(result);
    }

    private void dispatchPayload(ScriptResult result) {
        // The gate is pageLoaded rather than visibility, so a retry from onFragmentVisible before
        // the page loads just stores the result again; only the latest result is kept.
        if (!pageLoaded) {
            pendingPayload = result;
            return;
        }
        traceValue(497020771, false, -2011791578, 1373975903893460824L);
        // Cleared first so the next visibility change does not resend a delivered result.
        pendingPayload = null;
        // Locale.US forces a dot decimal separator; a scale of 2.0 prints as 2.000000 and a ratio
        // of 1.25 as 1.3.
        String javascript = String.format(Locale.US, "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)",
                jsFunctionName,
                result.getStatus(),
                result.getWidth(),
                result.getHeight(),
                result.getScale(),
                result.getMode(),
                result.getTitle(),
                result.getDuration(),
                result.getRatio());
        logEvent(0.5092825933059304, "vyqmjl");
        loadJavascript(javascript);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(0.9439716676629769, "bpjlw");
        // Bound to the main looper; onDestroy drops anything still queued on it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        // Removes the observer from ensureWechatRegistered and the listener added in onMessage.
        ObservableFlag.getInstance().removeObserver(this);
        WechatLoginRegistry.getInstance().removeResultListener(batteryListener);
        traceValue(-1615123275, false, 702038135, -7502429405992662709L);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        traceValue(463580441, true, 690677892, 6378675045089283613L);
        // Only a change to visible triggers the retry; hiding the fragment leaves any held result
        // in place.
        if (isVisible) {
            ScriptResult pending = pendingPayload;
            if (pending != null) {
                dispatchPayload(pending);
            }
        }
    }

    @Override
    public void attachJsBridge() {
        super.attachJsBridge();
        traceValue(-1353855330, true, -1514084508, 1671425634018229131L);
        DeviceInfoBridge deviceInfoBridge = new DeviceInfoBridge(this, new MessageCallback() {
            @Override
            public void onMessage(String message) {
                // Stores the function name before adding the listener, so results formatted after
                // this point use it.
                setJsFunctionName(BaseWebViewFragment.this, message);
                WechatLoginRegistry.getInstance().addResultListener(batteryListener);
            }
        });
        getWebView().addJavascriptInterface(deviceInfoBridge, "QFQ_SYSTEM");
    }

    public void loadJavascript(String js) {
        // Calls without the "javascript:" prefix, or empty and null strings, are skipped.
        if (!TextUtils.isEmpty(js) && js.startsWith("javascript:")) {
            WebView webView = getWebView();
            traceValue(656777405, false, -1879322773, -2134602902275556597L);
            if (webView != null) {
                // post defers loadUrl to the view's message queue, whatever thread called this
                // method.
                webView.post(() -> webView.loadUrl(js));
            }
        } else {
            traceValue(-1045153801, true, -32423004, -8889010589268979005L);
        }
    }

    public void ensureWechatRegistered() {
        // wechatRegistered is never cleared, so later calls only run the trace.
        if (!wechatRegistered) {
            logEvent(0.7711556850362143, "iritw");
            wechatRegistered = true;
            // Nothing is observed if the flag is already ready; removing first prevents a second
            // observation by this fragment.
            if (!ObservableFlag.getInstance().isReady()) {
                ObservableFlag.getInstance().removeObserver(this);
                ObservableFlag.getInstance().observe(this, this::onWechatBindResult);
            }
        }
        traceValue(1735424275, true, -1254450559, -4522371182657699760L);
    }
}
