/*
 * Exposes methods that page JavaScript calls through @JavascriptInterface. They let the page read
 * ad and analytics settings, show toasts and loading indicators, open native pages and pop
 * windows, stop or trigger refreshes, install an APK, and request reward or full-screen ads. Calls
 * that need the host reach it through callbackRef, a weakly held ActivityCallback, and getActivity
 * and getWebFragment are both derived from it. Ad requests are moved to the UI thread by
 * handleAdAction, and their outcomes return to the host as onResult with a stored token, or as
 * onCancel. View work is posted to the UI thread because JavaScript interface calls arrive on a
 * WebView background thread.
 */
package app.jsbridge2;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import app.sdk.core.lib.web.fragment.WebViewFragment;
import app.webview.browser.WebViewActivity;
import app.webview.browser.PopWindowActivity;
import app.ui.pulldialog.AdRedirectActivity;
import ad.config.model.AdReport;
import ad.config.model.AdRequest;
import app.ad.config.AdDetailInfo;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.popupwindow.SensorsAnalytics;
import app.popupwindow.AdHelper;

import widget.LoadingHelper;
import widget.ToastView;
import widget.ToastViewImpl;

import app.ads2.ToastUtils2;
import app.ads2.AppHelper;
import app.ads2.AppRouter;
import app.ads2.CryptoUtil;

import app.notch.NotchManager;
import app.ads.AdSdkManager;

import ui.activity.ActivityCallback;

import app.ads2.AppHelper.InstallCallback;

import ads.AdConfigManager;
import ads.FullScreenAd;
import ads.RewardAd;
import adloader.AdListener;

/**
 * Unused-member warnings are suppressed because the public methods are invoked from page
 * JavaScript rather than from Java.
 */
@SuppressWarnings("unused")
public class AdJsBridge {

    /**
     * Held weakly so the bridge, which a WebView keeps for its whole life, does not keep the host
     * alive; it is never reassigned, but get() can return null once the host has been collected.
     */
    private WeakReference<ActivityCallback> callbackRef;

    /**
     * Set only through setWebFragment and read only by stopPullToRefresh; the other fragment paths
     * use getWebFragment, which casts the callback itself.
     */
    private WeakReference<WebViewFragment> webFragmentRef;

    /**
     * The callback is the single source for the activity, the title, close and error signals, and
     * ad results.
     */
    public AdJsBridge(ActivityCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public String getConfig() {
        // Page script receives the ad info exactly as AdHelper builds it, as one string.
        return AdHelper.getAdInfo();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public boolean isAdPopConfirm() {
        return AppRouter.isAdPopEnabled();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void setupWebPageConfig(String config) {
        // Only the reference is null-checked, not its referent; the config string is passed
        // unchanged to setTitle.
        if (callbackRef != null) {
            callbackRef.get().setTitle(config);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void track(String event, String param) {
        // Events reach the analytics SDK only when an ad config exists and its turn is above zero;
        // a param that is not valid JSON is dropped silently, so track("open", "x") sends nothing.
        try {
            if (AdSdkManager.getInstance().getAdConfig() != null
                    && AdSdkManager.getInstance().getAdConfig().getTurn() > 0) {
                SensorsAnalytics.trackEvent2(event,
                        new JSONObject(param));
            }
        } catch (JSONException ignored) {
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void trackStrict(String event, JSONObject param) {
        // Unlike track, this sends whatever the ad turn is and passes true as the third argument;
        // any exception is swallowed, so page script never sees a failure.
        try {
            SensorsAnalytics.track(event,
                            param,
                            true);
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String getDistinctId() {
        // Page script gets the same analytics distinct id the native events use, so both sides can
        // tag data with one identity.
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void onQfqReady() {
        // The page's ready signal is forwarded to the host as onClose.
        if (callbackRef != null) {
            callbackRef.get().onClose();
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void showToastWithType(int type, String message) {
        // Types 2 and 3 draw a ToastView over the content view and ignore message; type 1 shows a
        // plain text toast; any other type does nothing.
        switch (type) {
            case 2:
            case 3:
                ViewGroup viewGroup = ((ViewGroup) getActivity()
                        .getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content));
                // Without a content view there is nothing to attach the toast to, so the call
                // ends.
                if (viewGroup == null) {
                    return;
                }
                ToastView toastView = new ToastViewImpl();
                toastView.attach(viewGroup);
                toastView.show(type);
                break;
            case 1:
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null on.
                ToastUtils2.showToast(getActivity(), message + "");
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void pullVideoWithDialog(int code, String msg) {
        if (callbackRef != null) {
            // The page's code and message are handed to the host as an error.
            callbackRef.get().onError(code, msg);
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void stopPullToRefresh() {
        // Refresh layouts are views, so the change is posted to the UI thread rather than made on
        // the bridge thread.
        if (getActivity() instanceof WebViewActivity) {
            WebViewActivity webActivity = (WebViewActivity) getActivity();
            webActivity.runOnUiThread(() -> {
                if (webActivity.getRefreshLayout() != null) {
                    webActivity.getRefreshLayout().setRefreshing(false);
                }
            });
        }

        // This runs independently of the activity branch above, so both spinners can be stopped in
        // one call; the fragment is read again from webFragmentRef inside the runnable.
        if (webFragmentRef != null && webFragmentRef.get() != null && webFragmentRef.get() instanceof WebViewFragment) {
            getActivity().runOnUiThread(
                    () -> {
                        WebViewFragment fragment = (WebViewFragment) webFragmentRef.get();
                        if (((WebViewFragment) webFragmentRef.get())
                                .getSwipeRefresh() != null) {
                            ((WebViewFragment) webFragmentRef.get())
                                    .getSwipeRefresh()
                                    .setRefreshing(false);
                        }
                    });
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public int getTurn() {
        return AdHelper.getTurn2();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public int getAdTurn() {
        return AdHelper.getAdTurn2();
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void openInteractionDialog(String code, int type, String params) {
        // These empty defaults are what the extras carry when params is missing, unparsable or
        // lacks the keys.
        String actionId = "";
        String taskId = "";
        // Missing or unparsable params, or params without the flag, open the activity
        boolean launchActivity = true;
        if (!AppHelper.isNullOrEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
                // optBoolean falls back to true, so only an explicit false, as a boolean or the
                // string "false", takes the in-place path.
                launchActivity = jsonObject.optBoolean("launchActivity", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (launchActivity) {
            // The redirect activity gets type, code and both ids as extras; params {"taskId":"7"}
            // gives actionId "" and taskId "7".
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("code", code);
            intent.putExtra("actionId", actionId);
            intent.putExtra("taskId", taskId);
            intent.setClass(getActivity(), AdRedirectActivity.class);
            getActivity().startActivity(intent);
        } else {
            // The in-place path builds a request from only code and type and shows it on the UI
            // thread; every callback below is empty, so the page learns nothing of the outcome.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequest adRequest =
                            new AdRequest.Builder()
                                    .adCode(code)
                                    .interactionType(type)
                                    .build();
                    AdListener adListener2 =
                            AdConfigManager.getFactory().createAdListener(adRequest, getActivity());
                    // A null listener from the factory ends the call without any signal to the
                    // page.
                    if (adListener2 == null) {
                        return;
                    }
                    adListener2.show(
                            null,
                            new AdListener.AdCallback() {
                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onError(int code, String message) {

                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                }
            });
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void hideLoading() {
        LoadingHelper.getInstance().hide(getActivity());
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void showLoading(String message, String param) {
        // The second argument is accepted but not used; only the message reaches the loading
        // indicator.
        LoadingHelper.getInstance().show(getActivity(), message);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void reinstallApk(String filePath, final String successCallback, String actionInfo) {
        // The attempt is reported before installing, and status -1 makes the report's return value
        // empty.
        reportEvent(actionInfo, "reinstallApk", filePath, -1);
        // Worked out once, so the install and its callback use the same host: a WebViewActivity,
        // or else the fragment's activity.
        boolean isWeb1Activity = getActivity() instanceof WebViewActivity;
        // When the host is not a WebViewActivity, getWebFragment must return a fragment. The
        // result goes back through a javascript: URL that calls successCallback with it as a
        // quoted string: callback "done" and result 1 give javascript:QFQ:done('1').
        AppHelper.installApk(
                isWeb1Activity ? getActivity() : getWebFragment().getActivity(),
                filePath,
                (int result) -> {
                    if (isWeb1Activity) {
                        ((WebViewActivity) getActivity())
                                .webViewInstance()
                                .loadUrl(
                                        "javascript:QFQ:"
                                                + successCallback
                                                + "('"
                                                + result
                                                + "')");
                    } else {
                        getWebFragment()
                                .getWebViewRaw()
                                .loadUrl(
                                        "javascript:QFQ:"
                                                + successCallback
                                                + "('"
                                                + result
                                                + "')");
                    }
                });
    }

    @JavascriptInterface
    public void openWebModuleWithType(int pageType, String params) {
        // Two overloads let page script leave out the title; this one passes null.
        AppRouter.openPageByType(pageType, params, null, getActivity());
    }

    @JavascriptInterface
    public void openWebModuleWithType(int pageType, String params, String title) {
        AppRouter.openPageByType(pageType, params, title, getActivity());
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public String formatParams(String params) {
        // Page script gives plain params and receives the output of CryptoUtil.encrypt.
        return CryptoUtil.encrypt(params);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void openDialogWithType(int type, String params, String id) {
        // Note the order: the activity goes before id here, unlike the JavaScript signature.
        AppRouter.openPopWindowByType(type, params, getActivity(), id);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void openExpPopDialog(String fromUrl, String params) {
        // Any exception, from bad JSON to a model that cannot take it or a missing activity, is
        // swallowed, so no pop window appears and the page is not told.
        try {
            JSONObject json = new JSONObject(params);
            AdDetailInfo info = new AdDetailInfo();
            info.jsonToObject(json);
            // Assigned after jsonToObject, so the field holds the caller's URL whatever the JSON
            // held.
            info.fromUrl = fromUrl;
            Intent intent = new Intent();
            // The whole model travels as one extra under this key, which the putExtra overload
            // accepts only for a Parcelable or Serializable value.
            intent.putExtra("ext_popwindow_model", info);
            intent.setClass(getActivity(), PopWindowActivity.class);
            getActivity().startActivity(intent);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void showVideoAdWithType(int type, final String code, final String extra) {
        if (!AppHelper.isAdTurnOn()) {
            // With ads off, the host still gets onResult with null data and token, so a waiting
            // page gets an answer.
            if (callbackRef != null) {
                callbackRef.get().onResult(null, null);
            }
        } else {
            // Only types 4 and 5 lead anywhere; other types are dropped inside handleAdAction.
            handleAdAction(type, code, extra);
        }
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void closeDialog(String popId) {
        // The popId names which open pop window to dismiss.
        AppRouter.dismissPopWindow(popId);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void pullToRefreshNative(final boolean isRefresh) {
        // A true flag is a no-op; only false reloads.
        if (isRefresh) {
            return;
        }
        // The activity and fragment branches are independent, so both WebViews can reload in one
        // call.
        if (getActivity() != null
                && getActivity() instanceof WebViewActivity) {
            final WebViewActivity webActivity = ((WebViewActivity) getActivity());
            if (webActivity.webViewInstance() != null) {
                // post runs the reload on the view's thread, since WebView methods must be called
                // on the UI thread.
                webActivity.webViewInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        webActivity.webViewInstance().reload();
                    }
                });
            }
        }
        if (getWebFragment() != null) {
            if (getWebFragment().getWebViewRaw() != null) {
                getWebFragment().getWebViewRaw().post(new Runnable() {
                    @Override
                    public void run() {
                        getWebFragment().getWebViewRaw().reload();
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        // Returns the notch height when the window has a notch and the safe height otherwise, in
        // the units NotchManager uses.
        if (NotchManager.getInstance().hasNotch(getActivity().getWindow())) {
            return NotchManager.getInstance().getNotchHeight(getActivity().getWindow());
        } else {
            return NotchManager.getInstance().getSafeHeight(getActivity().getWindow());
        }
    }

    /**
     * When getActivity returns null the request is dropped without notice. Type 4 requests a
     * reward video and type 5 a full-screen ad, both on the UI thread; any other type does
     * nothing.
     */
    private void handleAdAction(int type, final String code, final String params) {
        if (getActivity() != null) {
            getActivity()
                    .runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    switch (type) {
                                        case 4:
                                            requestRewardVideo(code, params);
                                            break;
                                        case 5:
                                            loadAdCallback(code, params);
                                            break;
                                        default:
                                    }
                                }
                            });
        }
    }

    /**
     * Fallback used by requestRewardVideo's onRetry. It asks the factory for a reward ad tied to
     * the class name and action info of the failed attempt and reuses the original request. Here
     * onRetry reports onCancel instead of retrying again, so there is at most one fallback per
     * request.
     */
    private void requestAdWithInfo(
            final AdRequest adRequest, final String className, String actionInfo) {
        RewardAd rewardAd2 =
                AdConfigManager.getFactory()
                        .createRewardAdWithInfo(
                                adRequest, className, actionInfo, getActivity());
        if (rewardAd2 == null) {
            if (callbackRef != null) {
                callbackRef.get().onCancel();
            }
            return;
        }
        rewardAd2.setListener(
                new RewardAd.Listener() {
                    // Each listener keeps its own token from onTokenReceived, so onSuccess can
                    // send it with the data; if none arrived it stays null.
                    String token = null;

                    @Override
                    public void onTokenReceived(String token) {
                        this.token = token;
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (callbackRef != null) {
                            callbackRef.get().onResult(data, token);
                        }
                    }

                    @Override
                    public void onRetry(
                            int errorCode,
                            String errorMessage,
                            String className,
                            String actionInfo) {
                        if (callbackRef != null) {
                            callbackRef.get().onCancel();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onDownloadFinished() {
                    }

                    @Override
                    public void onInstalled() {
                    }

                    @Override
                    public void onRewardVerify() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoError(int errorCode, String errorMessage) {
                    }
                });
    }

    private void requestRewardVideo(String code, String params) {
        String actionId = "";
        String taskId = "";
        // A missing or malformed params string leaves both ids empty, and the request still goes
        // out.
        if (!AppHelper.isNullOrEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A fixed 1080 by 1920 accepted size and the ad SDK's user id go out with the code and
        // both ids.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .adCode(code)
                        .adViewAcceptedSize(1080, 1920)
                        .userId(AdSdkManager.getInstance().getAdId())
                        .actionId(actionId)
                        .taskId(taskId)
                        .build();
        RewardAd rewardAd2 =
                AdConfigManager.getFactory().createRewardAd(adRequest, getActivity());
        // A null ad from the factory is reported as onCancel, so the page is not left waiting.
        if (rewardAd2 == null) {
            if (callbackRef != null) {
                callbackRef.get().onCancel();
            }
            return;
        }
        rewardAd2.setListener(
                new RewardAd.Listener() {
                    String token = null;

                    @Override
                    public void onTokenReceived(String token) {
                        this.token = token;
                    }

                    @Override
                    public void onSuccess(String data) {
                        // This path checks the referent too, so a collected host turns success
                        // into a no-op.
                        ActivityCallback callback = callbackRef != null ? callbackRef.get() : null;
                        if (callback != null) {
                            callback.onResult(data, token);
                        }
                    }

                    @Override
                    public void onRetry(
                            int errorCode,
                            String errorMessage,
                            String className,
                            String actionInfo) {
                        // A retry builds a second reward ad from the failing class name and action
                        // info; requestAdWithInfo cancels instead of retrying further.
                        requestAdWithInfo(adRequest, className, actionInfo);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onDownloadFinished() {
                    }

                    @Override
                    public void onInstalled() {
                    }

                    @Override
                    public void onRewardVerify() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoError(int errorCode, String errorMessage) {
                    }
                });
    }

    /**
     * Builds the same request as requestRewardVideo but asks for a full-screen ad; unlike the
     * reward path, a null ad returns without telling the host.
     */
    private void loadAdCallback(final String code, final String params) {
        String actionId = "";
        String taskId = "";
        if (!AppHelper.isNullOrEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                actionId = jsonObject.optString("actionId");
                taskId = jsonObject.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdRequest adRequest =
                new AdRequest.Builder()
                        .adCode(code)
                        .adViewAcceptedSize(1080, 1920)
                        .userId(AdSdkManager.getInstance().getAdId())
                        .actionId(actionId)
                        .taskId(taskId)
                        .build();
        FullScreenAd fullScreenAd =
                AdConfigManager.getFactory()
                        .createFullScreenAd(
                                adRequest, getActivity());
        if (fullScreenAd == null) {
            return;
        }
        fullScreenAd.setListener(
                new FullScreenAd.InterstitialListener() {
                    String token = null;

                    @Override
                    public void onTokenReceived(String token) {
                        this.token = token;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Any ad error reaches the host as onCancel, without the code or message.
                        if (callbackRef != null) {
                            callbackRef.get().onCancel();
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Success passes the data with the token stored earlier, or null if none
                        // arrived.
                        if (callbackRef != null) {
                            callbackRef.get().onResult(data, token);
                        }
                    }
                });
    }

    /**
     * Each bridge method gets the activity here at call time, so it follows the host as it is now;
     * null comes back only when callbackRef is null or getActivity2 returns null.
     */
    private Activity getActivity() {
        if (callbackRef != null) {
            return callbackRef.get().getActivity2();
        }
        return null;
    }

    /**
     * Builds an AdReport from actionId, taskId and code in actionInfo, under the fixed class name,
     * with key as the method and value as the parameter. Status maps to the return value: above 0
     * gives "1", 0 gives "0", and below 0 gives "", so reinstallApk's -1 reports an empty result.
     */
    public void reportEvent(String actionInfo, final String key, final String value,
            int status) {
        try {
            JSONObject jsonObject = new JSONObject(actionInfo);
            AdReport report =
                    AdReport.create()
                            .actionId(
                                    jsonObject.optString("actionId") == null
                                            ? ""
                                            : jsonObject.optString("actionId"))
                            .taskId(
                                    jsonObject.optString("taskId") == null
                                            ? ""
                                            : jsonObject.optString("taskId"))
                            .code(
                                    jsonObject.optString("code") == null
                                            ? ""
                                            : jsonObject.optString("code"))
                            .className("QFQ2019");
            report.methodName(key)
                    .paramValue(value)
                    .returnValue(status >= 0 ? (status > 0 ? "1" : "0") : "")
                    .report();
        } catch (JSONException e) {
            // Malformed actionInfo is only printed, so no report is sent.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the callback itself as the fragment when it is a WebViewFragment; webFragmentRef is
     * not read here.
     */
    private WebViewFragment getWebFragment() {
        if (callbackRef != null && callbackRef.get() instanceof WebViewFragment) {
            return (WebViewFragment) callbackRef.get();
        }
        return null;
    }

    public void setWebFragment(WebViewFragment fragment) {
        // Replaces any earlier fragment and holds it weakly, like the callback.
        this.webFragmentRef = new WeakReference<WebViewFragment>(fragment);
    }
}
