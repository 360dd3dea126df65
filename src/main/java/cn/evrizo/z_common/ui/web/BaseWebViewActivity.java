/*
 * Delivers a ScriptResult to the loaded page as a JavaScript call, and reports a Boolean bind
 * result to the page. The page calls the bridge registered as QFQ_SYSTEM, whose callback stores
 * the target function name and adds batteryListener to WechatLoginRegistry. Each later result goes
 * through pushPayload to dispatchPayload, which formats and loads the call while resumed, or keeps
 * it in pendingPayload until onResume. ensureWechatRegistered observes ObservableFlag and forwards
 * its value to bindWechatResult. getResources swaps in default-configuration resources whenever
 * the system font scale is not 1.
 */
package cn.evrizo.z_common.ui.web;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.core.home.base.BaseWebActivity;

import app.util.ToastUtils2;

import helpers.MessageCallback;

import app.share.ObservableFlag;

import result.ScriptResult;

import app.jsbridge.DeviceInfoBridge;

import login.WechatLoginRegistry;

public class BaseWebViewActivity extends BaseWebActivity {

    public Handler mainHandler;
    private String pendingJsArg;
    private ScriptResult pendingPayload;
    public boolean resumed;
    public WeakReference<BaseWebViewActivity> selfRef;
    private boolean wechatBindPending;
    /**
     * Kept in a final field so that onDestroy removes the same instance that onMessage added.
     */
    private final WechatLoginRegistry.ResultListener batteryListener = result -> pushPayload(this, result);

    public static void logEvent(String tag, boolean mode, String msg) {
    }

    public static boolean isEnabled(long id) {
        return true;
    }

    public static int traceCode(boolean mode, long id, int code, String msg) {
        return -1803930590;
    }

    public static String setPendingJsArg(BaseWebViewActivity self, String payload) {
        self.pendingJsArg = payload;
        return payload;
    }

    /**
     * Null and false both map to 0, so Boolean.TRUE yields a toast plus bindWechatResult(1), and
     * null yields only bindWechatResult(0).
     */
    private void onWechatBindResult(Boolean ok) {
        int code = (ok != null && ok) ? 1 : 0;
        isEnabled(2948602608972314832L);
        if (code != 0) {
            ToastUtils2.showShort(getApplicationContext(), "微信绑定成功");
        }
        loadJavascript(String.format("javascript:bindWechatResult(%d)", code));
    }

    public static void pushPayload(BaseWebViewActivity self, ScriptResult result) {
        self.dispatchPayload(result);
    }

    private void dispatchPayload(ScriptResult result) {
        // Only one result is buffered, so a second arrival while paused replaces the first.
        if (!resumed) {
            traceCode(false, 1076654254298600095L, -1912147864, "xjhfyogs");
            pendingPayload = result;
            return;
        }
        // Cleared before loading so a later onResume does not replay a result that was already
        // sent.
        pendingPayload = null;
        traceCode(false, 7317019266735864592L, 145549512, "sjnqxjhf");
        // Locale.US keeps a dot as the decimal separator; %f prints six decimals and %.1f one, so
        // a scale of 1.5 becomes 1.500000 and a ratio of 0.75 becomes 0.8.
        String javascript = String.format(Locale.US, "javascript:%s(%d,%d,%d,%f,%d,\"%s\",%d,%.1f)",
                pendingJsArg, result.getStatus(), result.getWidth(), result.getHeight(), result.getScale(), result.getMode(), result.getTitle(), result.getDuration(), result.getRatio());
        loadJavascript(javascript);
    }

    @Override
    public Resources getResources() {
        // 强制字体大小配置
        Resources res = super.getResources();
        // 如果当前字体缩放比例不为1，则还原为默认比例
        if (res.getConfiguration().fontScale != 1) {
            traceCode(true, 4738012647610349574L, -486555815, "oyx");
            // setToDefaults sets fontScale to 1, so text from these resources ignores the user's
            // font size.
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); 
            return createConfigurationContext(newConfig).getResources();
        } else {
            isEnabled(-5665601918611024350L);
        }
        return super.getResources();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("orvou", true, "cpqr");
        // Posts on this handler are dropped in onDestroy by removeCallbacksAndMessages(null).
        mainHandler = new Handler(getMainLooper());
        selfRef = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made by ensureWechatRegistered and by the bridge callback.
        ObservableFlag.getInstance().removeObserver(this);
        WechatLoginRegistry.getInstance().removeResultListener(batteryListener);
        logEvent("aetrsxpatn", true, "emyuhs");
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // From here until onResume, dispatchPayload buffers instead of loading.
        resumed = false;
        logEvent("ygky", true, "ekhklru");
    }

    @Override
    public void onResume() {
        super.onResume();
        traceCode(true, -7084304609244668162L, 1645109783, "gygkbdpdwy");
        // Set before the replay so dispatchPayload takes its loading branch instead of buffering
        // the result again.
        resumed = true;
        ScriptResult pending = pendingPayload;
        if (pending != null) {
            dispatchPayload(pending);
        }
    }

    public void loadJavascript(String js) {
        // Null, empty, or strings without the "javascript:" prefix are ignored.
        if (!TextUtils.isEmpty(js) && js.startsWith("javascript:")) {
            WebView webView = getWebView();
            logEvent("uvtcy", true, "unpyr");
            if (webView != null) {
                // post queues loadUrl on the view's message queue, so callers need not be on the
                // UI thread.
                webView.post(() -> webView.loadUrl(js));
            }
        } else {
            isEnabled(-3970518648330527828L);
        }
    }

    @Override
    public void setupJsBridge() {
        super.setupJsBridge();
        traceCode(true, -8112294764471415236L, 359536879, "hpxn");
        DeviceInfoBridge deviceInfoBridge = new DeviceInfoBridge(this, new MessageCallback() {
            @Override
            public void onMessage(String message) {
                // The page's message becomes the function name used by dispatchPayload; results
                // arrive only after this registration.
                setPendingJsArg(BaseWebViewActivity.this, message);
                WechatLoginRegistry.getInstance().addResultListener(batteryListener);
            }
        });
        getWebView().addJavascriptInterface(deviceInfoBridge, "QFQ_SYSTEM");
        logEvent("lfr", true, "mgrbsp");
    }

    public void ensureWechatRegistered() {
        // The guard is never reset, so the observer is attached at most once per activity.
        if (!wechatBindPending) {
            logEvent("trqqihm", false, "iaslmguuh");
            wechatBindPending = true;
            // When the flag is already ready, no observer is attached and onWechatBindResult is
            // not called from here; removing first keeps a single observation.
            if (!ObservableFlag.getInstance().isReady()) {
                ObservableFlag.getInstance().removeObserver(this);
                ObservableFlag.getInstance().observe(this, this::onWechatBindResult);
            }
        }
        traceCode(true, -251491824044299959L, -1315409219, "lfrw");
    }

}
