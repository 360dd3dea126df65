/*
 * Shows a web page inside an AdWebView and connects it to the ad SDK's native features. onCreate
 * reads the URL and a PageConfig from saved state or intent extras, picks a layout, binds views
 * and web clients, and styles the toolbar, status bar and buttons from the config. It then
 * registers local broadcast receivers and CallbackCenter callbacks keyed by the MD5 of the URL,
 * and loads the page. Page scripts call native code through the two JavaScript interfaces. Native
 * code answers by loading "javascript:" URLs into the same view. The finished flag makes sure
 * exitPage or onDestroy unregisters the callbacks only once.
 */
package app.webview.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chicken.luckycome.R;
import app.sdk.core.lib.receiver.share.ShareBridge;
import app.sdk.ad.core.model.PageConfig;
import ad.config.model.WebViewConfig;
import app.ad.config.AdDetail;
import app.ad.config.AdDialogConfig;
import app.ad.config.PackageCallbackInfo;
import ad.popup.OrientationFixActivity;
import app.ui.pulldialog.PullVideoDialog1Activity;
import app.ui.pulldialog.PullVideoDialog2Activity;
import ads.popup.AdWebView;
import graphics.LoadingDrawable;
import ui.activity.ActivityCallback;
import app.jsbridge2.AdJsBridge;
import app.jsbridge2.ShareTarget;
import app.ad.loader.CallbackCenter;
import app.ad.loader.LockedHandler;
import app.ads.AdSdkManager;
import plugin.PluginCall;
import app.popupwindow.AdHelper;
import app.ads2.AppHelper;
import app.ads2.JsonHelper;
import app.ads2.RequestSigner;
import app.ads2.ToastUtils2;
import app.ads2.UsageAccessHelper;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebViewActivity extends OrientationFixActivity implements ActivityCallback, PluginCall {
    private ShareTarget jsBridge;
    private AdWebView webView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView backButton;
    private ImageView closeButton;
    private TextView titleView;
    /**
     * Set by the older openFileChooser overloads; filePathCallback below is set by
     * onShowFileChooser. Each is answered once in onActivityResult and then cleared.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Runs the delayed work: the loading-indicator timeout and the delayed video-ad display in
     * onError.
     */
    private LockedHandler handler;
    /**
     * Set by exitPage. Once it is true, onDestroy skips unregisterNotifications, so the callbacks
     * are removed only once across the two paths.
     */
    private boolean finished;
    private String url;
    /**
     * MD5 of url, used as the CallbackCenter key. It stays null until registerNotifications runs
     * with a non-empty url.
     */
    private String notifyKey;

    private LoadingDrawable loadingDrawable;
    private ImageView loadingView;
    private RelativeLayout toolbarLayout;
    private ImageView refreshButton;
    private ShareBridge.DownloadReceiver downloadReceiver;
    private ShareBridge.WxShareResultReceiver wxShareReceiver;
    private PageConfig pageConfig;
    private Context context;
    /**
     * Last Referer header seen in an intercepted request. shouldOverrideUrlLoading sends it again
     * on later http(s) navigations.
     */
    private String referer;
    /**
     * Kept so that a result for request code 17 in onActivityResult can re-run setPendingConfig
     * with the same info.
     */
    private PackageCallbackInfo pendingConfig;
    /**
     * Becomes true on the first onClose. After that, every onResume also calls the page's
     * onShow().
     */
    private boolean pageShown = false;
    private AdJsBridge jsInterface;
    private static final int REQUEST_CODE_PICK_IMAGE = 10000;

    public WebViewActivity()
    {
        this.finished = false;
    }

    /**
     * Builds a fixed presentation for callers that only have a WebViewConfig: orientation 1, only
     * the back button, no refresh, toolbar status 1 and a set status-bar colour. A blank title
     * becomes "". The URL goes both into the model and into "ext_webView_from_url".
     * readIntentExtras prefers the latter and falls back to the model's URL.
     */
    public static void startActivity(Activity activity, WebViewConfig webviewConfig) {
        Intent intent = new Intent();
        WebViewConfig.Builder builder = new WebViewConfig.Builder();
        builder.title(JsonHelper.isBlank(webviewConfig.getTitle()) ? "" : webviewConfig.getTitle())
                .url(webviewConfig.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor("#ee4235");

        intent.putExtra("ext_webView_model", builder.build());
        intent.putExtra("ext_webView_from_url", webviewConfig.getUrl());
        intent.setClass(activity, WebViewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    /**
     * No fragment hosts this page, so callers of this interface method get null.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        jsBridge = new ShareTarget(this);
        jsInterface = new AdJsBridge(this);
        handler = new LockedHandler();

        readIntentExtras(savedInstanceState);

        if (AppHelper.isNullOrEmpty(url)) {
            finish();
            return;
        }

        applyTransition();
        initLayout();
        bindViews();
        applyPageConfig(pageConfig);

        // When the activity is being recreated from saved state and the SDK has no ad token,
        // finish() is requested. The rest of onCreate still runs in this call.
        if (savedInstanceState != null && AdSdkManager.getInstance().getAdToken() == null) {
            finish();
        }

        registerReceivers();
        registerNotifications();

        loadInitialUrl();
    }

    /**
     * Saved state wins over the intent for both the config JSON and the URL. The WebViewConfig
     * model is always read from the intent. For example, an intent built by startActivity carries
     * no "ext_webView_pageconfig", so pageConfig comes from PageConfig.from(model).
     */
    private void readIntentExtras(@Nullable Bundle savedInstanceState) {
        String config;
        if (savedInstanceState != null) {
            config = savedInstanceState.getString("ext_webView_pageconfig");
            url = savedInstanceState.getString("ext_webView_from_url");
        } else {
            config = getIntent().getStringExtra("ext_webView_pageconfig");
            url = getIntent().getStringExtra("ext_webView_from_url");
        }
        if (!AppHelper.isNullOrEmpty(config)) {
            pageConfig = new Gson().fromJson(config, PageConfig.class);
        }
        // startActivity and the routers pass the page as a WebViewConfig under "ext_webView_model".
        WebViewConfig model = getIntent().getParcelableExtra("ext_webView_model");
        if (pageConfig == null) pageConfig = PageConfig.from(model);
        if (AppHelper.isNullOrEmpty(url) && model != null) url = model.getUrl();
    }

    private void applyTransition() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    /**
     * A config that has a toolbar section gets the second layout. Everything else, including a
     * null config, gets the first.
     */
    private void initLayout() {
        if (pageConfig != null && pageConfig.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2_x5);
        } else {
            setContentView(R.layout.qfq_activity_broswer_x5);
        }
    }

    private void bindViews() {
        toolbarLayout = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts off. Only applyPageConfig turns it on, and only when the config
        // has no toolbar and asks for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backButton = findViewById(R.id.back_iv);
        closeButton = findViewById(R.id.close_iv);
        titleView = findViewById(R.id.title_tv);
        refreshButton = findViewById(R.id.refresh_iv);
        loadingView = findViewById(R.id.loadingIv);
        webView.errorPageView = findViewById(R.id.netErrorView);

        backButton.setOnClickListener(createBackListener());
        closeButton.setOnClickListener(createCloseListener());
        refreshButton.setOnClickListener(createReloadListener());
        webView.errorPageView.reloadButton.setOnClickListener(createRetryListener());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setLoadingVisibility(View.GONE);
                // Also stops the pull-to-refresh spinner that a QFQ.pullToRefreshWeb() refresh may
                // have left running.
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setLoadingVisibility(View.VISIBLE);
                // Hides an error page left from an earlier failure, so a retry or reload starts on
                // a clean view.
                webView.errorPageView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures replace the page with the error view. A failed image or
                // script request leaves the page as it is.
                if (request.isForMainFrame()) {
                    webView.showLoadError(context, error.getErrorCode(), request.getUrl().toString());
                }
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                // Each request that carries a Referer overwrites the stored value, so the most
                // recent one wins.
                if (headers.containsKey("Referer")) {
                    referer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) links are loaded in this view, with the captured referer as a "referer"
                // header when one exists and with an empty header map otherwise. Any other scheme
                // is handed to the system as ACTION_VIEW. If no installed app can handle it, a
                // toast is shown. Both branches return true, so the web view never navigates on
                // its own.
                if (url.startsWith("http") || url.startsWith("https")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(referer)) {
                        extraHeaders.put("referer", referer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        ToastUtils2.showToast(WebViewActivity.this, "应用未安装");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        WebViewActivity.this.startActivity(intent);
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                WebViewActivity.this.webView.showLoadError(context, errorCode, failingUrl);
            }
        });

        // Each file-chooser entry point only stores its callback and opens the image picker. The
        // answer arrives later in onActivityResult.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
                uploadCallback = uploadFile;
                openGallery();
            }

            // Overloads without @Override, for older chooser signatures that the WebChromeClient
            // type does not declare here.
            public void openFileChooser(ValueCallback uploadFile, String acceptType) {
                uploadCallback = uploadFile;
                openGallery();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                uploadCallback = uploadFile;
                openGallery();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                WebViewActivity.this.filePathCallback = filePathCallback;
                openGallery();
                // Returning true promises that filePathCallback will be answered, which
                // onActivityResult does, with null on cancel.
                return true;
            }
        });

        addJsInterfaces();
    }

    // ========== Listeners ==========

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no pageConfig the button does nothing. With button info: history comes
                // first, then the page's onBack() when back is intercepted, and otherwise the
                // activity closes. Without button info, the rule is history, else close.
                if (pageConfig != null) {
                    if (pageConfig.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                            webView.loadUrl("javascript:onBack()");
                        } else {
                            exitPage();
                            exitWithBottomAnim();
                        }
                    } else if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        exitPage();
                        exitWithBottomAnim();
                    }
                }
            }
        };
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPage();
                exitWithBottomAnim();
            }
        };
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spin animation is only visual. The reload starts at the same time.
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                view.startAnimation(anim);
                webView.reload();
            }
        };
    }

    private View.OnClickListener createRetryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    // ========== Notification registration ==========

    private void registerNotifications() {
        // Registers two callbacks under keys derived from MD5(url). The plain key forwards a
        // dialog result to the page as QFQ.onDialogButtonClick(result, url), with both values
        // quoted into the script. The prefixed key tells the page it went to the background.
        // Nothing is registered for an empty url, and notifyKey then stays null.
        if (!AppHelper.isNullOrEmpty(url)) {
            notifyKey = RequestSigner.md5(url);
            CallbackCenter.getInstance().register(notifyKey, new CallbackCenter.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl(
                            "javascript:QFQ.onDialogButtonClick('" + result + "','" + url + "')");
                }
            });

            CallbackCenter.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + notifyKey, new CallbackCenter.ResultCallback() {
                @Override
                public void onResult(String result) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    private void unregisterNotifications() {
        // The finish notification is sent on every call. Only the removals depend on a key having
        // been registered.
        CallbackCenter.getInstance().dispatchDelayed("notification_popwindow_finish" + notifyKey, null);
        if (notifyKey != null && !AppHelper.isNullOrEmpty(url)) {
            CallbackCenter.getInstance().remove(notifyKey);
            CallbackCenter.getInstance().remove("NOTIFICATION_QFQ_IN_BACKGROUND" + notifyKey);
        }
    }

    // ========== Broadcast Receivers ==========

    private void registerReceivers() {
        // Both receivers are inner instances of one ShareBridge tied to this web view and
        // jsBridge. They go through LocalBroadcastManager, so only broadcasts from inside this app
        // reach them. onDestroy unregisters them.
        ShareBridge shareBridge = new ShareBridge(webView, jsBridge);
        downloadReceiver = shareBridge.new DownloadReceiver();
        IntentFilter dlFilter = new IntentFilter();
        dlFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, dlFilter);

        wxShareReceiver = shareBridge.new WxShareResultReceiver();
        IntentFilter wxFilter = new IntentFilter();
        wxFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareReceiver, wxFilter);
    }

    // ========== Page lifecycle ==========

    private void loadInitialUrl() {
        webView.loadUrl(url);
    }

    /**
     * Making the view visible creates the drawable once, starts it and posts a 5000 ms timer that
     * hides it again, so a page that never finishes does not spin forever. Hiding stops the
     * drawable. Any exception is printed and ignored.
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
                // hide the loading indicator after a timeout in case the page never finishes
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed hide is moved to the UI thread because it touches views.
                        WebViewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                            }
                        });
                    }
                }, 5000L);
            } else {
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    /**
     * JavaScript is disabled and the callbacks are removed only on the first call. finish() runs
     * on every call.
     */
    private void exitPage() {
        if (!finished) {
            finished = true;
            webView.getSettings().setJavaScriptEnabled(false);
            unregisterNotifications();
        }
        finish();
    }

    public void exitWithBottomAnim() {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_down_anim_out);
    }

    @Override
    public void onDestroy() {
        // The view is detached from its parent first, then stopped, stripped of JavaScript and
        // history, and destroyed, before the receivers are unregistered.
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
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareReceiver);
        }
        // Covers the case where the activity is destroyed without exitPage having run, such as a
        // finish triggered in onCreate.
        if (!finished) {
            unregisterNotifications();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies only when button info exists. Here the intercept flag wins over history, unlike
        // the toolbar back button. With interception on and history available, hardware back calls
        // onBack() while the toolbar back button calls goBack().
        if (pageConfig != null && pageConfig.getButtonInfo() != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                webView.loadUrl("javascript:onBack()");
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitPage();
                exitWithBottomAnim();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // onShow() is sent on resume only after onClose has marked the page as shown once.
            if (pageShown) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    // ========== File picker ==========

    private void openGallery() {
        // Opens the system image picker. If that throws, the exception is ignored.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (uploadCallback == null && filePathCallback == null) {
                return;
            }
            Uri uri = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }
            if (filePathCallback != null) {
                handleFileResult(requestCode, resultCode, data);
            } else if (uploadCallback != null) {
                uri = (data != null && resultCode == Activity.RESULT_OK) ? data.getData() : null;
                uploadCallback.onReceiveValue(uri);
                uploadCallback = null;
            }
        } else if (requestCode == 17) {
            setPendingConfig(pendingConfig);
        }
    }

    @TargetApi(21)
    private void handleFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE && filePathCallback != null) {
            Uri[] uris = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (dataString != null) {
                    uris = new Uri[]{Uri.parse(dataString)};
                }
            }
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
    }

    @Override
    public void setTitle(String title) {
        if (AppHelper.isNullOrEmpty(title)) {
            return;
        }
        pageConfig = new Gson().fromJson(title, PageConfig.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(pageConfig);
            }
        });
    }

    /**
     * Two layouts, two rule sets. With a toolbar, the toolbar colour (or a default) also sets the
     * status bar, hidden buttons become INVISIBLE so they keep their space, and pull-to-refresh
     * stays off. Without a toolbar, the status bar section decides the toolbar's top margin,
     * hidden buttons become GONE, and pull-to-refresh follows the config. A bad colour string
     * makes Color.parseColor throw, which skips the rest of the config.
     */
    public void applyPageConfig(PageConfig pageConfig) {
        if (pageConfig == null) {
            return;
        }
        try {
            if (pageConfig.getToolbar() != null) {
                if (!AppHelper.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    toolbarLayout.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                } else {
                    toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                }

                if (!AppHelper.isNullOrEmpty(pageConfig.getToolbar().getTitle())) {
                    titleView.setText(pageConfig.getToolbar().getTitle());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                if (!AppHelper.isNullOrEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    AppHelper.setStatusBarStyle(this, false, pageConfig.getToolbar().getToolbarBgColor(), false);
                } else {
                    AppHelper.setStatusBarStyle(this, false, "#ee4235", false);
                }

                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        backButton.setVisibility(View.INVISIBLE);
                    }

                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.INVISIBLE);
                    }

                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshButton.setVisibility(View.INVISIBLE);
                    }

                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {
                if (pageConfig.getStatusbar() != null) {
                    // A penetrable status bar is set transparent and the toolbar is pushed down by
                    // a margin taken from one of two AdHelper values, chosen by whether the window
                    // is full screen.
                    if (pageConfig.getStatusbar().isPenetrable()) {
                        AppHelper.setStatusBarStyle(this, true, null, pageConfig.getStatusbar().isDark());
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        int statusBarHeight = AdHelper.isFullScreen(this) ? AdHelper.getNavigationBarHeight(this) : AdHelper.getWindowFlags(this);
                        params.topMargin = statusBarHeight;
                        toolbarLayout.setLayoutParams(params);
                    } else {
                        if (!AppHelper.isNullOrEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                            AppHelper.setStatusBarStyle(this, false, pageConfig.getStatusbar().getStatusbarColor(), false);
                        }
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        params.topMargin = 0;
                        toolbarLayout.setLayoutParams(params);
                    }
                }

                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        backButton.setVisibility(View.GONE);
                    }

                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.GONE);
                    }

                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshButton.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout != null) {
                        if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            // A pull gesture asks the page to refresh itself through
                            // QFQ.pullToRefreshWeb() instead of reloading the URL.
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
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

    @Override
    public void resolve(String callbackTag, int result) {
        final String script = "javascript:" + callbackTag + "('" + result + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webViewInstance().loadUrl(script);
            }
        });
    }

    @Override
    public void onReady() {
        app.ad.loader.AdJsBridge.sendRewardVideoClose(webView);
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void onClose() {
        // Only the first call does anything: it marks the page shown and sends onShow(). onResume
        // repeats onShow() from then on.
        if (!pageShown) {
            pageShown = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }
    }

    @Override
    public void onError(int id, String message) {
        if (id == 1) {
            if (!AppHelper.isNullOrEmpty(message)) {
                try {
                    JSONObject adData = new JSONObject(message);
                    AdDetail model = new AdDetail();
                    model.jsonToObject(adData);

                    if (!AppHelper.isNullOrEmpty(message)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", model);
                        intent.setClass(this, PullVideoDialog1Activity.class);
                        startActivity(intent);
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdJsBridge bridge = jsInterface;
                            AdDetail.AdConfig cfg = model.adConfig;
                            bridge.showVideoAdWithType(cfg.adType, cfg.adCode, null);
                        }
                    }, model.adConfig.time * 1000);
                } catch (Exception ignored) {
                }
            }
        } else if (id == 2) {
            if (!AppHelper.isNullOrEmpty(message)) {
                try {
                    JSONObject jsObj = new JSONObject(message);
                    AdDialogConfig model = new AdDialogConfig();
                    model.jsonToObject(jsObj);

                    if (!AppHelper.isNullOrEmpty(message)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", model);
                        intent.setClass(this, PullVideoDialog2Activity.class);
                        startActivity(intent);
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdJsBridge bridge = jsInterface;
                            AdDialogConfig.AdConfig cfg = model.adConfig;
                            bridge.showVideoAdWithType(cfg.adType, cfg.adCode, null);
                        }
                    }, model.adConfig.time * 1000);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Kept in pendingConfig so that a later result for request code 17 can run the same check
     * again.
     */
    public void setPendingConfig(PackageCallbackInfo info) {
        pendingConfig = info;
        UsageAccessHelper.handleCheckAppRunning(info, this);
    }

    public void addJsInterfaces() {
        // The page's scripts see these objects under the names "QFQ" and "QFQ2019". This is also
        // why onCreate creates both objects before bindViews.
        webView.addJavascriptInterface(jsInterface, "QFQ");
        webView.addJavascriptInterface(jsBridge, "QFQ2019");
    }

    public WebView webViewInstance() {
        return webView;
    }

    @Override
    public void onResult(String type, String data) {
        app.ad.loader.AdJsBridge.sendVideoAdClose(webView, type, data);
    }

    @Override
    public void onCancel() {
        // Forwards a video-ad cancel to the page as an error through the same helper.
        app.ad.loader.AdJsBridge.sendVideoAdError(webView);
    }

}
