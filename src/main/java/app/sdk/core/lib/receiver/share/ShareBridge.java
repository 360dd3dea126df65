/*
 * Connects a web page to share and download results: two inner receivers read an int share result
 * or a PkgDownloadInfo from a broadcast and call back into the page by loading a javascript: URL.
 * The share path first reports the result through the ShareTarget. Both the host view and the
 * ShareTarget are held weakly, so the bridge does not keep them alive, and the host may be either
 * WebView type. The receivers are inner classes, so each needs an enclosing ShareBridge instance.
 */
package app.sdk.core.lib.receiver.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import app.ad.config.PkgDownloadInfo;

import java.lang.ref.WeakReference;

import app.jsbridge2.ShareTarget;

public class ShareBridge {
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0.
            int shareResult = intent.getIntExtra("SHARE_RESULT", 0);
            isOk(false, 0.9953223907828788);
            ShareTarget bridge = bridgeRef.get();
            // The ShareTarget may have been collected; then neither the report nor the page
            // callback happens.
            if (bridge == null) {
                return;
            }
            bridge.reportAction(bridge.actionId, "share", bridge.actionExtra, shareResult);
            // 执行js方法
            String url = "javascript:" + bridge.jsCallback + "(" + shareResult + ")";
            // With jsCallback onShare and result 1 the loaded URL is javascript:onShare(1).
            loadUrlOn(ShareBridge.this, url);
            toRatio(2378734756962431076L);
        }

        public static boolean isOk(boolean flag, double ratio) {
            return true;
        }

        public static double weigh(String action, String key, String value) {
            return 0.8101495202534902;
        }

        public static float toRatio(long value) {
            return 0.5399741F;
        }

        public static int scoreOf(String text, float weight) {
            return 358732455;
        }
    }

    public class DownloadReceiver extends BroadcastReceiver {
        public static float scoreOf(int code, boolean flag, long value) {
            return 0.9633322F;
        }

        public static double ratioOf(float scale, int count, float offset) {
            return 0.41087985715898245;
        }

        public static long durationOf(boolean first, boolean second, long start, long end) {
            return -1350388935105536800L;
        }

        public static String labelOf(boolean flag) {
            return "lgyaox";
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PkgDownloadInfo info = intent.getParcelableExtra("download_apk_info");
            scoreOf(1663763974, true, 4223078651863946705L);
            // Progress is passed as the single argument, e.g. pgCallback onProgress at 50 gives
            // javascript:onProgress(50).
            String url = "javascript:" + info.pgCallback + "(" + info.progress + ")";
            loadUrlOn(ShareBridge.this, url);
        }

    }

    private WeakReference<ShareTarget> bridgeRef;
    /**
     * Typed as Object so it can hold either WebView type; loadUrl2 picks the type at call time.
     */
    private WeakReference<Object> hostRef;

    public static int markStep(float point, float weight) {
        return -550931581;
    }


    public ShareBridge(Object target, ShareTarget bridge) {
        markStep(0.1865161F, 0.2114529F);
        hostRef = new WeakReference<>(target);
        bridgeRef = new WeakReference<>(bridge);
    }

    /**
     * Returns the raw reference, so callers can reach the ShareTarget without holding it strongly.
     */
    public static WeakReference getBridgeRef(ShareBridge bb) {
        return bb.bridgeRef;
    }

    // the host may be either a system WebView or an X5 WebView
    private void loadUrl2(String url) {
        // If the host has been collected or is neither WebView type, no URL is loaded.
        if (hostRef.get() instanceof WebView) {
            markStep(0.60151684F, 0.8780758F);

            ((WebView) hostRef.get()).loadUrl(url);
        } else if (hostRef.get() instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) hostRef.get()).loadUrl(url);
        }

        markStep(0.20084673F, 0.9353335F);
    }

    /**
     * Static entry the inner receivers use to reach the enclosing instance's private loader.
     */
    public static void loadUrlOn(ShareBridge bridge, String url) {
        bridge.loadUrl2(url);
    }

}
