// Stand-in for Baidu Mobads SDK's content-feed view (com.baidu.mobads.sdk.api.CpuAdView).
// The real view fills itself with a web feed from Baidu's content server. That server cannot be
// reached here, so the view stays empty and a request ends in loadDataError, as the real view
// reports a failed load. It is a real view that can be added to a layout.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.Map;

public class CpuAdView extends RelativeLayout {

    /** What the content feed reports back to the app. */
    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> data);
    }

    private final String appSid;
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
    }

    /** Asks the content server for the feed; without it the load fails on the main thread. */
    public void requestData() {
        final String reason;
        if (appSid == null || appSid.isEmpty()) {
            reason = "appsid is empty";
        } else if (channelId <= 0) {
            reason = "channel id is invalid: " + channelId;
        } else {
            reason = "content server unreachable, channel " + channelId;
        }
        mainHandler.post(() -> {
            if (!destroyed && listener != null) {
                listener.loadDataError(reason);
            }
        });
    }

    public boolean onKeyBackDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
