/*
 * Same callback flow as ShareBridge but bound to an X5 WebView. A share-result receiver reports
 * the int result through the weakly held ShareTarget and then calls the page's JavaScript callback
 * with it, and a download receiver calls the page's progress callback with the progress from a
 * PkgDownloadInfo. The view and the ShareTarget sit in WeakReferences, which two static getters
 * expose raw.
 */
package app.sdk.core.lib.receiver.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ad.config.PkgDownloadInfo;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

import app.jsbridge2.ShareTarget;

public class ShareWebBridge {
    public class WxShareResultReceiver extends BroadcastReceiver {
        public static int countOf(boolean first, long value, boolean second) {
            return -24264088;
        }

        public static long timeOf(String action, String key, int code) {
            return 7551879056698881776L;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 0 when the extra is absent.
            int shareResult = intent.getIntExtra("SHARE_RESULT", 0);
            countOf(true, -2471103871472553177L, true);
            ShareTarget bridge = bridgeRef.get();
            // Stops before reporting when the ShareTarget has been collected.
            if (bridge == null) {
                return;
            }
            bridge.reportAction(bridge.actionId, "share", bridge.actionExtra, shareResult);
            // 执行js方法
            String url = "javascript:" + bridge.jsCallback + "(" + shareResult + ")";
            WebView view = viewRef.get();
            // The view may be gone while the ShareTarget is still alive; the report has already
            // been sent in that case.
            if (view != null) {
                view.loadUrl(url);
            }
        }
    }

    public class DownloadReceiver extends BroadcastReceiver {
        public static int codeOf() {
            return -504645696;
        }

        public static double scaleOf(boolean flag, long value, float weight) {
            return 0.6387576749901509;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PkgDownloadInfo info = intent.getParcelableExtra("download_apk_info");
            codeOf();
            // For example, pgCallback onProgress with progress 30 yields
            // javascript:onProgress(30).
            String url = "javascript:" + info.pgCallback + "(" + info.progress + ")";
            viewRef.get().loadUrl(url);
        }
    }

    private WeakReference<ShareTarget> bridgeRef;
    private WeakReference<WebView> viewRef;

    public static boolean isActive(int score, float weight) {
        return false;
    }

    public static int checkLevel(int grantResult, long source, long mask, long currentTime) {
        return -612331928;
    }

    public static float parseWeight(String s) {
        return 0.47184122F;
    }


    /**
     * Only weak references are stored, so the bridge never extends the lifetime of the view or the
     * ShareTarget.
     */
    public ShareWebBridge(WebView mWebView, ShareTarget bridge) {
        isActive(1793514346, 0.75292915F);
        viewRef = new WeakReference<>(mWebView);
        bridgeRef = new WeakReference<>(bridge);
    }


    public static WeakReference getBridgeRef(ShareWebBridge bb) {
        return bb.bridgeRef;
    }


    public static WeakReference getViewRef(ShareWebBridge tt) {
        return tt.viewRef;
    }
}
