package app.jsbridge2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import ad.config.model.AdReport;
import app.ads2.AppRouter;
import app.ads2.Constants;
import app.ads2.UsageAccessHelper;

/**
 * The "QFQ2019" JavaScript object of the in-app web pages: share, download, page and pop-up
 * actions. The host is the Activity or Fragment that shows the page. A share remembers its action
 * id, extra and JS callback; the share-result receiver (ShareBridge/ShareWebBridge) reads them back
 * to report the action and call the page.
 */
public class ShareTarget {

    private final Object host;

    /** Action id of the pending share, as sent by the page. */
    public String actionId = "";
    /** Extra JSON of the pending share, reported back with the result. */
    public String actionExtra = "";
    /** Name of the page function that gets the share result. */
    public String jsCallback = "";

    public ShareTarget(Object host) {
        this.host = host;
    }

    private Activity getActivity() {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) host).getActivity();
        }
        if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).getActivity();
        }
        Context context = host instanceof Context ? (Context) host : null;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Reports one QFQ2019 action: result above 0 is "1", 0 is "0", below 0 leaves it empty.
     */
    public void reportAction(String actionId, String methodName, String extra, int result) {
        String taskId = "";
        String code = "";
        if (extra != null && extra.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(extra);
                taskId = json.optString("taskId");
                code = json.optString("code");
            } catch (Exception ignored) {
                // extra is not JSON; sent as it is
            }
        }
        AdReport.create().actionId(actionId == null ? "" : actionId)
                .taskId(taskId)
                .code(code)
                .className("QFQ2019")
                .methodName(methodName)
                .paramValue(extra == null ? "" : extra)
                .returnValue(result < 0 ? "" : (result > 0 ? "1" : "0"))
                .report();
    }

    /**
     * Share to WeChat. There is no WeChat app to take the share, so it ends at once with result 0
     * through the same broadcast a finished share sends; the page's callback gets 0.
     */
    @JavascriptInterface
    public void shareToWechat(String shareJson, String callback, String extra) {
        Activity activity = getActivity();
        JSONObject ext = parse(extra);
        this.actionId = ext.optString("actionId");
        this.actionExtra = extra == null ? "" : extra;
        this.jsCallback = callback == null ? "" : callback;
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Constants.WX_SHARE_BROADCAST_ACTION);
        intent.putExtra("SHARE_RESULT", 0);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @JavascriptInterface
    public void downloadApp(String pkgUrl, String pkgName, String callBack, String jsonParameter) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.downloadApp(activity, pkgUrl, pkgName, callBack, jsonParameter));
        }
    }

    @JavascriptInterface
    public void startDownloadFromJson(String jsonStr) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.startDownloadFromJson(activity, jsonStr));
        }
    }

    @JavascriptInterface
    public void openWebPage(String url, String pageConfigJSON, String jsonParameter) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.openWebPage(activity, url, pageConfigJSON, jsonParameter));
        }
    }

    @JavascriptInterface
    public void openFullWebPage(String url, String pageConfigJSON, String jsonParameter) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.openFullWebPage(activity, url, pageConfigJSON, jsonParameter));
        }
    }

    @JavascriptInterface
    public void openPageByType(int type, String url, String pageConfig) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.openPageByType(type, url, pageConfig, activity));
        }
    }

    @JavascriptInterface
    public void openPageById(String pageId) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.openPageById(activity, pageId));
        }
    }

    @JavascriptInterface
    public void openPopWindowByType(int type, String fromUrl, String extra) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.openPopWindowByType(type, fromUrl, activity, extra));
        }
    }

    @JavascriptInterface
    public void openPopWindowFromJson(String jsonStr) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.openPopWindowFromJson(activity, jsonStr));
        }
    }

    @JavascriptInterface
    public void dismissPopWindow(String fullUriMd5) {
        AppRouter.dismissPopWindow(fullUriMd5);
    }

    @JavascriptInterface
    public void notifyPopWindowClosed(String fullUrlMd5) {
        AppRouter.notifyPopWindowClosed(fullUrlMd5);
    }

    @JavascriptInterface
    public boolean checkAppInstalled(String pkgName, String extra) {
        Activity activity = getActivity();
        return activity != null && AppRouter.checkAppInstalled(activity, pkgName, extra);
    }

    /** Whether the app pkgName is running; reported as QFQ2019.hasRunning. */
    @JavascriptInterface
    public boolean hasRunning(String pkgName, String extra) {
        Activity activity = getActivity();
        return activity != null && UsageAccessHelper.checkAppRunning(activity, pkgName, extra == null ? "{}" : extra);
    }

    @JavascriptInterface
    public boolean checkIsAppRunning(String pkgName, String extra) {
        return hasRunning(pkgName, extra);
    }

    @JavascriptInterface
    public void handleAction(String key) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AppRouter.handleAction(activity, key));
        }
    }

    @JavascriptInterface
    public void notifyEvent(String eventName, String arrString) {
        AppRouter.notifyEvent(eventName, arrString);
    }

    @JavascriptInterface
    public void saveSetting(String key, String val) {
        Activity activity = getActivity();
        if (activity != null) {
            AppRouter.saveSetting(activity, key, val);
        }
    }

    @JavascriptInterface
    public String getToken() {
        return AppRouter.getUserToken();
    }

    @JavascriptInterface
    public String getMemberId() {
        return AppRouter.getUserId();
    }

    @JavascriptInterface
    public String getPlatform() {
        return AppRouter.getPlatform();
    }

    @JavascriptInterface
    public int getSdkVersionCode() {
        return AppRouter.getSdkVersionCode();
    }

    private static JSONObject parse(String json) {
        if (json != null) {
            try {
                return new JSONObject(json);
            } catch (Exception ignored) {
                // not JSON
            }
        }
        return new JSONObject();
    }
}
