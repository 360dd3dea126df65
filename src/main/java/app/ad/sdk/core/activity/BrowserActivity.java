/*
 * Hosts a WebView page for ad and task content. It loads a URL taken from the launch intent or
 * from saved state, styles the toolbar and status bar from a PageConfig, and exposes two
 * JavaScript bridges named QFQ and QFQ2019. onCreate reads the extras, picks a layout, wires the
 * views and WebView clients, registers local broadcast receivers and CallbackCenter listeners
 * keyed by an MD5 of the URL, then loads the page. Native events such as back presses, dialog
 * button results, download progress, share results and video ad outcomes reach the page by loading
 * javascript: URLs. finishPage and onDestroy share the pageClosed flag so that callback removal
 * runs once, and onDestroy tears down the WebView and unregisters the receivers.
 */
package app.ad.sdk.core.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sdk.core.lib.receiver.share.ShareBridge;
import ad.popup.OrientationFixActivity;
import app.ui.pulldialog.PullVideoDialog2Activity;
import app.ui.pulldialog.PullVideoDialog1Activity;
import app.sdk.ad.core.model.PageConfig;
import app.ad.config.PackageCallbackInfo;
import app.ad.config.AdDialogConfig;
import app.ad.config.AdDetail;
import ad.config.model.WebViewConfig;
import ads.popup.CustomWebView;
import com.chicken.luckycome.R;

import app.ad.loader.CallbackCenter;
import app.ad.loader.LockedHandler;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.popupwindow.AdHelper;

import ui.activity.ActivityCallback;

import app.ads2.JsonHelper;
import app.ads2.ToastUtils2;
import app.ads2.RequestSigner;
import app.ads2.UsageAccessHelper;
import app.ads2.AppHelper;

import graphics.LoadingDrawable;

import plugin.PluginCall;

import app.jsbridge2.ShareTarget;
import app.jsbridge2.AdJsBridge;

import app.ads.AdSdkManager;

/**
 * 打开网页
 */
public class BrowserActivity extends OrientationFixActivity implements ActivityCallback, PluginCall {

    /**
     * Request code for the system image picker; onActivityResult and handleFileChooserResult only
     * act on results carrying this value.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 10000;
    /**
     * Set to this activity in onCreate; used to load the refresh animation and to build the
     * network error page.
     */
    private Context appContext;
    private AdJsBridge qfqJsBridge;
    /**
     * Callback from the older openFileChooser hooks, which take a single Uri; it is set before the
     * picker opens and set back to null once answered.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Callback from onShowFileChooser, which takes an array of Uris; when both callbacks are set,
     * this one takes precedence in onActivityResult.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ShareTarget qfq2019Bridge;
    /**
     * Becomes true in finishPage so that onDestroy does not release the CallbackCenter listeners a
     * second time.
     */
    private boolean pageClosed = false;
    private ShareBridge.DownloadReceiver downloadReceiver;
    /**
     * URL of the page. It also seeds notifyKey and is written to the saved state; when it is
     * empty, onCreate ends the activity before any view is built.
     */
    private String fromUrl;
    /**
     * Taken from saved JSON, from intent JSON, or built from the WebViewConfig extra, in that
     * order; setTitle can replace it later.
     */
    private PageConfig pageConfig;
    /**
     * Kept so that a result with request code 17 can pass the same value through setDialogModel
     * again.
     */
    private PackageCallbackInfo dialogModel;

    private RelativeLayout toolbarRl;
    private CustomWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingDrawable loadingDrawable;
    private ImageView backIv, closeIv, refreshIv, loadingView;
    private TextView titleTv;
    /**
     * Runs the delayed work: auto-hiding the loading spinner and starting video ads after a
     * dialog.
     */
    private LockedHandler handler;

    /**
     * 启动WebView
     *
     * @param context       context
     * @param webViewConfig webViewConfig
     */
    public static void startActivity(Activity context, WebViewConfig webViewConfig) {
        // Builds a new WebViewConfig that copies only the title and URL from the argument and
        // fixes every other option; a blank title becomes "". The URL is also stored under
        // ext_webView_from_url, so readIntentExtras finds fromUrl directly.
        Intent intent = new Intent();
        intent.putExtra("ext_webView_model", new WebViewConfig.Builder()
                .title(JsonHelper.isBlank(webViewConfig.getTitle()) ? "" : webViewConfig.getTitle())
                .url(webViewConfig.getUrl())
                .orientation(1)
                .hasRefresh(false).hasBack(true).hasClose(false)
                .toolbarStatus(1).statusBarColor("#ee4235")
                .build());
        intent.putExtra("ext_webView_from_url", webViewConfig.getUrl());
        intent.setClass(context, BrowserActivity.class);
        context.startActivity(intent);
    }

    /**
     * 广告模块弹出窗口
     */
    private void loadDialogPage() {
        // Both listener keys depend on the URL, so nothing is registered without one;
        // releaseNotifications uses the same guard when removing them.
        if (!AppHelper.isNullOrEmpty(fromUrl)) {
            notifyKey = RequestSigner.md5(fromUrl);
            //按钮点击结果回调
            CallbackCenter.getInstance().register(notifyKey, new CallbackCenter.ResultCallback() {
                @Override
                public void onResult(String s) {
                    // The result string and fromUrl are placed inside single quotes in the script,
                    // so the page's QFQ.onDialogButtonClick receives them as two string arguments.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + s + "','" + fromUrl + "')");
                }
            });
            //切到后台通知
            CallbackCenter.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + notifyKey, new CallbackCenter.ResultCallback() {
                @Override
                public void onResult(String s) {
                    // The background notice uses the key prefixed with
                    // NOTIFICATION_QFQ_IN_BACKGROUND and reaches the page as
                    // QFQ2019.onQFQInBackground().
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    /**
     * First posts a delayed popwindow-finish notice for this key, then removes the two listeners
     * that loadDialogPage registered.
     */
    private void releaseNotifications() {
        CallbackCenter.getInstance().dispatchDelayed("notification_popwindow_finish" + notifyKey, null);
        if (notifyKey != null) {
            if (!AppHelper.isNullOrEmpty(fromUrl)) {
                CallbackCenter.getInstance().remove(notifyKey);
                CallbackCenter.getInstance().remove("NOTIFICATION_QFQ_IN_BACKGROUND" + notifyKey);
            }
        }
    }

    private void registerReceivers() {
        // The receivers are inner classes of ShareBridge, so they reach this page's WebView and
        // the QFQ2019 bridge through the helper.
        ShareBridge downloadHelper = new ShareBridge(webView, qfq2019Bridge);
        //1、注册下载进度Receiver
        downloadReceiver = downloadHelper.new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process; onDestroy
        // unregisters this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, intentFilter);
        //2、微信分享结果
        wxShareReceiver = downloadHelper.new WxShareResultReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        // The share-result receiver listens on its own action and is unregisters in onDestroy
        // alongside the download receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, intentFilter2);
    }

    /**
     * Registered in registerReceivers and unregistered in onDestroy when it is non-null.
     */
    private ShareBridge.WxShareResultReceiver wxShareReceiver;

    /**
     * The close button always leaves the page, ignoring WebView history and any back interception.
     */
    private View.OnClickListener closeClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
                exitWithBottomAnim();
            }
        };
    }

    /**
     * Used by the reload button on the network error view; it reloads the current WebView page.
     */
    private View.OnClickListener reloadClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    /**
     * With no pageConfig, a tap does nothing. With button info, history is used first, and only at
     * the first page does the intercept flag choose between the page's onBack() and closing.
     * Without button info, the button walks history and then closes.
     */
    private View.OnClickListener backClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageConfig != null) {
                    if (pageConfig.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {//拦截返回键
                                webView.loadUrl("javascript:onBack()");
                            } else {
                                finishPage();
                                exitWithBottomAnim();
                            }
                        }
                    } else {//web
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finishPage();
                            exitWithBottomAnim();
                        }
                    }
                }
            }
        };
    }

    private View.OnClickListener refreshClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the tapped refresh icon once while the page reloads.
                Animation refreshingAnimation = AnimationUtils.loadAnimation(appContext,
                        R.anim.qfq_360_anim_rotate);
                v.startAnimation(refreshingAnimation);
                webView.reload();
            }
        };
    }

    /**
     * 退出页面
     */
    private void finishPage() {
        // The guard runs the teardown steps once, even if finishPage is called repeatedly.
        // finish() is still called every time.
        if (!pageClosed) {
            pageClosed = true;
            webView.getSettings().setJavaScriptEnabled(false);
            releaseNotifications();
        }
        finish();
    }

    /**
     * The layout must already be set by setLayoutView, and webView.errorView must be assigned
     * before the reload button listener is attached to it.
     */
    private void initViews() {
        toolbarRl = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyToolbarConfig can enable it later.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backIv = findViewById(R.id.back_iv);
        closeIv = findViewById(R.id.close_iv);
        titleTv = findViewById(R.id.title_tv);
        refreshIv = findViewById(R.id.refresh_iv);
        loadingView = findViewById(R.id.loadingIv);
        webView.errorView = findViewById(R.id.netErrorView);//网络加载失败page
        backIv.setOnClickListener(backClickListener());
        closeIv.setOnClickListener(closeClickListener());
        refreshIv.setOnClickListener(refreshClickListener());
        webView.errorView.reloadButton.setOnClickListener(reloadClickListener());
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String str) {
                // Hides the loading indicator and ends any swipe-refresh spinner once a page
                // finishes.
                setLoadingVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(webView, str);
            }

            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                setLoadingVisibility(View.VISIBLE);
                // A new load hides the error page that a previous failure may have shown.
                BrowserActivity.this.webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures replace the page with the error view; failed images or
                // scripts are ignored.
                if (request.isForMainFrame()) {
                    webView.showNetworkError(appContext, error.getErrorCode(), request.getUrl().toString());
                }
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts any load whose certificate fails validation, and no prompt is
                // shown.
                sslErrorHandler.cancel();
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                Map<String, String> requestHeaders = request.getRequestHeaders();
                // Keeps the most recent Referer header seen on any intercepted request;
                // shouldOverrideUrlLoading sends it with the next navigation.
                if (requestHeaders.containsKey("Referer")) {
                    referer = requestHeaders.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // HTTP(S) links are loaded in this same WebView, with the captured referer header
                // when one exists. Returning true stops the WebView from also loading the link
                // itself.
                if (str.startsWith("http") || str.startsWith("https")) {
                    Map<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(referer)) {
                        map.put("referer", referer);
                        webView.loadUrl(str, map);
                    } else {
                        webView.loadUrl(str, map);
                    }
                    return true;
                }
                // Any other scheme becomes a browsable VIEW intent. If no installed app can handle
                // it, a toast reading "app not installed" is shown and the link is consumed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    ToastUtils2.showToast(BrowserActivity.this, "应用未安装");
                    return true;
                }
                // Starts the handling app in a new task, so it does not stack on top of this
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.showNetworkError(appContext, errorCode, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            /**
             * 上传图片
             */
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                // The openFileChooser overloads are the older WebView hooks and carry no
                // @Override. Each stores the single-Uri callback and opens the same image picker.
                uploadCallback = uploadMsg;
                openImagePicker();
            }

            /**
             * 上传图片
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadCallback = uploadMsg;
                openImagePicker();
            }

            /**
             * 上传图片
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadCallback = uploadMsg;
                openImagePicker();
            }

            /**
             * 上传图片
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true commits the WebView to waiting until filePathCallback is answered
                // in onActivityResult.
                filePathCallback = valueCallback;
                openImagePicker();
                return true;
            }
        });
        addJsInterfaces();
    }

    /**
     * 调用系统图片选择器
     */
    private void openImagePicker() {
        // If the picker cannot start, both pending callbacks are answered with null, so the
        // WebView is not left waiting and can open another chooser.
        try {
            Intent picIntent = new Intent();
            picIntent.setAction(Intent.ACTION_PICK);
            picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(picIntent, REQUEST_CODE_PICK_IMAGE);
        } catch (Exception e) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Builds the array for onShowFileChooser. A ClipData fills one entry per item, but a
        // non-null data string then replaces that with a single Uri. For example, cancelling or a
        // missing intent passes null, and one picked image gives a one-element array.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (filePathCallback == null) return;
            Uri[] results = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (null == uploadCallback && null == filePathCallback) return;
            // The result for the single-Uri callback; it is null when the picker was cancelled or
            // returned no intent.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        } else if (requestCode == 17) {
            setDialogModel(dialogModel);
        }
    }

    @Override
    public void onBackPressed() {
        finishPage();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The order matters. The extras must be read before fromUrl is checked, the layout must be
        // set before initViews finds views, and the views must exist before applyToolbarConfig
        // styles them.
        super.onCreate(bundle);
        appContext = this;
        qfq2019Bridge = new ShareTarget(this);
        qfqJsBridge = new AdJsBridge(this);
        handler = new LockedHandler();
        readIntentExtras(bundle);
        if (AppHelper.isNullOrEmpty(fromUrl)) {
            finish();
            return;
        }
        overridePendingAnim();
        setLayoutView();
        initViews();
        applyToolbarConfig(pageConfig);
        //Kill by the system
        if (bundle != null) {
            // After a restore with no ad token, finish() is requested, but the method does not
            // return here, so receivers, listeners and the page load below still run.
            if (AdSdkManager.getInstance().getAdToken() == null) finish();
        }
        registerReceivers();
        loadDialogPage();
        loadPageUrl();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent and has JavaScript disabled before destroy(), so
        // no script runs during teardown.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(BrowserActivity.this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(BrowserActivity.this).unregisterReceiver(wxShareReceiver);
        }
        //释放回调事件
        if (!pageClosed) {
            releaseNotifications();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With button info present, an enabled intercept flag sends every back key to the page's
        // onBack(), even when history exists. Otherwise the key walks history and then closes.
        // Without button info, the superclass handles the key, which leads to onBackPressed.
        if (pageConfig != null) {
            if (pageConfig.getButtonInfo() != null) {
                if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {//拦截返回键
                    webView.loadUrl("javascript:onBack()");
                    return true;
                } else {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finishPage();
                        exitWithBottomAnim();
                        return true;
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set once by onClose. After that, every resume also calls the page's onShow().
     */
    private boolean shown = false;

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            if (shown) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    @Override
    public void resolve(final String jsFunc, int params) {
        // Wraps the number in quotes as a JS string argument; for example, jsFunc "cb" with params
        // 5 yields javascript:cb('5').
        final String url = "javascript:" + jsFunc + "('" + params + "')";
        // WebView calls must run on the UI thread, so the load is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(url);
            }
        });
    }

    @Override
    public void onReady() {
        // Forwards the ready signal to the page through the static AdJsBridge helper.
        app.ad.loader.AdJsBridge.sendRewardVideoClose(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onClose() {
        // Only the first close flips shown and calls onShow() right away; later calls do nothing,
        // and onResume covers repeats.
        if (!shown) {
            shown = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }

    }

    @Override
    public void onError(int errCode, String data) {
        // Codes 1 and 2 each parse data into a model, open the matching pull-video dialog, and
        // schedule a video ad after adConfig.time seconds; for example, time 3 gives a 3000 ms
        // delay. JSON or model errors are swallowed, and any other code is ignored.
        if (errCode == 1) {
            if (!AppHelper.isNullOrEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    final AdDetail adDetail = new AdDetail();
                    adDetail.jsonToObject(jsonObject);
                    if (!AppHelper.isNullOrEmpty(data)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", adDetail);
                        intent.setClass(this, PullVideoDialog1Activity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qfqJsBridge.showVideoAdWithType(adDetail.adConfig.adType, adDetail.adConfig.adCode, null);
                        }
                    }, adDetail.adConfig.time * 1000);

                } catch (Exception e) {
                }
            }
        } else if (errCode == 2) {
            if (!AppHelper.isNullOrEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    final AdDialogConfig adDialog = new AdDialogConfig();
                    adDialog.jsonToObject(jsonObject);
                    if (!AppHelper.isNullOrEmpty(data)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", adDialog);
                        intent.setClass(this, PullVideoDialog2Activity.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            qfqJsBridge.showVideoAdWithType(adDialog.adConfig.adType, adDialog.adConfig.adCode, null);
                        }
                    }, adDialog.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Written in shouldInterceptRequest and read in shouldOverrideUrlLoading.
     */
    private String referer;

    /**
     * MD5 of fromUrl, used as the CallbackCenter key. It stays null when fromUrl was empty, and
     * releaseNotifications then skips removal.
     */
    private String notifyKey;

    @Override
    public void onResult(String s, String data) {
        // Forwards a video ad close, with its result and data, to the page.
        app.ad.loader.AdJsBridge.sendVideoAdClose(webView, s, data);
    }

    private void overridePendingAnim() {
        // Plays the right-enter and alpha-out transition as the activity opens.
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    @Override
    public void onCancel() {
        // A cancelled video ad is reported to the page as a video ad error.
        app.ad.loader.AdJsBridge.sendVideoAdError(webView);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        // This host is an activity, so there is no fragment to return.
        return null;
    }

    /**
     * Gets the activity.
     *
     * @return the activity
     */
    @Override
    public Activity getActivity2() {
        return this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same keys that readIntentExtras reads from a bundle, so a restored
        // activity reopens the same page and config.
        if (pageConfig != null) outState.putString("ext_webView_pageconfig", new Gson().toJson(pageConfig));
        outState.putString("ext_webView_from_url", fromUrl);
    }

    /**
     * Saved state takes precedence over the intent for both the config JSON and the URL. The
     * WebViewConfig extra is always read from the intent and used only to fill whatever is still
     * missing.
     */
    private void readIntentExtras(@Nullable Bundle bundle) {
        String pageConfigStr = null;
        if (bundle != null) {
            pageConfigStr = bundle.getString("ext_webView_pageconfig");
            fromUrl = bundle.getString("ext_webView_from_url");
        } else {
            pageConfigStr = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }
        if (!AppHelper.isNullOrEmpty(pageConfigStr))
            pageConfig = new Gson().fromJson(pageConfigStr, PageConfig.class);
        // startActivity and the routers pass the page as a WebViewConfig under "ext_webView_model".
        WebViewConfig model = getIntent().getParcelableExtra("ext_webView_model");
        if (pageConfig == null) pageConfig = PageConfig.from(model);
        if (AppHelper.isNullOrEmpty(fromUrl) && model != null) fromUrl = model.getUrl();
    }

    /**
     * 加载页面链接
     */
    private void loadPageUrl() {
        webView.loadUrl(fromUrl);
    }

    /**
     * A toolbar in the config selects the broswer2 layout; otherwise the broswer layout is used.
     * This runs before initViews, whose view lookups depend on the chosen layout.
     */
    private void setLayoutView() {
        if (pageConfig != null && pageConfig.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2);
        } else {
            setContentView(R.layout.qfq_activity_broswer);
        }
    }

    public void setDialogModel(PackageCallbackInfo adTokenCallback) {
        // Stores the callback info before running the running-app check, so a later result with
        // request code 17 can repeat the check.
        this.dialogModel = adTokenCallback;
        UsageAccessHelper.handleCheckAppRunning(adTokenCallback, this);
    }

    @Override
    public void setTitle(String pageConfig) {
        if (AppHelper.isNullOrEmpty(pageConfig)) return;
        BrowserActivity.this.pageConfig = new Gson().fromJson(pageConfig, PageConfig.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyToolbarConfig(BrowserActivity.this.pageConfig);
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * 添加js 交互 对象
     */
    public void addJsInterfaces() {
        // These names match the QFQ and QFQ2019 objects that the javascript: calls in this
        // activity target.
        webView.addJavascriptInterface(qfqJsBridge, "QFQ");
        webView.addJavascriptInterface(qfq2019Bridge, "QFQ2019");
    }

    /**
     * Has two branches. With a toolbar, hidden buttons become INVISIBLE and keep their space.
     * Without one, they become GONE, and only this branch can enable pull-to-refresh. Any
     * exception, such as a color string that Color.parseColor rejects, is printed and the
     * remaining steps are skipped.
     */
    public void applyToolbarConfig(PageConfig config) {
        if (config == null) return;
        try {
            if (config.getToolbar() != null) {//带标题栏
                if (AppHelper.isNullOrEmpty(config.getToolbar().getToolbarBgColor())) {
                    toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    toolbarRl.setBackgroundColor(Color.parseColor(config.getToolbar().getToolbarBgColor()));
                }
                if (AppHelper.isNullOrEmpty(config.getToolbar().getTitle())) {
                    titleTv.setVisibility(View.GONE);
                } else {
                    titleTv.setText(config.getToolbar().getTitle());
                    titleTv.setVisibility(View.VISIBLE);
                }
                if (AppHelper.isNullOrEmpty(config.getToolbar().getToolbarBgColor())) {
                    // Without a toolbar background color, the status bar uses #ee4235; otherwise
                    // it takes the toolbar color.
                    AppHelper.setStatusBarStyle(BrowserActivity.this, false, "#ee4235", false);
                } else {
                    AppHelper.setStatusBarStyle(BrowserActivity.this, false, config.getToolbar().getToolbarBgColor(), false);
                }
                if (config.getButtonInfo() != null) {
                    if (config.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.INVISIBLE);
                    }
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.INVISIBLE);
                    }
                    //下拉刷新
                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {//不带标题栏
                if (config.getStatusbar() != null) {
                    // An immersive status bar lets content run under it, so the toolbar's top
                    // margin is taken from AdHelper depending on full-screen mode. A non-immersive
                    // bar resets the margin to 0.
                    if (config.getStatusbar().isPenetrable()) {//是否沉浸式
                        AppHelper.setStatusBarStyle(BrowserActivity.this, true, null, config.getStatusbar().isDark());
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        layoutParams.topMargin = AdHelper.isFullScreen(this) ? AdHelper.getNavigationBarHeight(this) : AdHelper.getWindowFlags(this);
                        toolbarRl.setLayoutParams(layoutParams);
                    } else {
                        if (!AppHelper.isNullOrEmpty(config.getStatusbar().getStatusbarColor()))
                            AppHelper.setStatusBarStyle(BrowserActivity.this, false, config.getStatusbar().getStatusbarColor(), false);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        layoutParams.topMargin = 0;
                        toolbarRl.setLayoutParams(layoutParams);
                    }
                }
                if (config.getButtonInfo() != null) {
                    if (config.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.GONE);
                    }
                    if (config.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.GONE);
                    }
                    if (config.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }
                    //下拉刷新
                    if (swipeRefreshLayout != null) {
                        if (config.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    // A pull gesture asks the page to refresh itself through
                                    // QFQ.pullToRefreshWeb() instead of reloading the WebView.
                                    webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Showing the spinner creates the drawable lazily, starts it, and schedules an automatic hide
     * after 5000 ms, so a page that never finishes does not spin forever. Each VISIBLE call
     * schedules another hide. If GONE arrives before any VISIBLE, loadingDrawable is still null,
     * and the resulting exception is caught and printed.
     */
    private void setLoadingVisibility(int visibility) {
        try {
            loadingView.setVisibility(visibility);
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed hide is posted back to the UI thread before it touches the
                        // view.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                            }
                        });
                    }
                }, 5000);
            } else {
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
