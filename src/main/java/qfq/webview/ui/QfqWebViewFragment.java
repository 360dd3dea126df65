/*
 * Hosts a web page in a fragment and links it to native code both ways: page script calls into the
 * AdJsBridge and ShareTarget objects registered as QFQ and QFQ2019, and native events reach the
 * page as loaded "javascript:" URLs. onCreate reads a JSON page config and a start URL from saved
 * state or arguments, and persists the URL in MMKV. onCreateView then builds the bridges, finds
 * the views, applies the config, and registers broadcast receivers and CallbackCenter entries. It
 * loads the page once AdConfigManager has a current config, and the pageLoaded flag limits this to
 * one load until reloadWith clears it. onDestroy removes what onCreateView registered, and static
 * accessors let the anonymous listener classes reach private state.
 */
package qfq.webview.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.sdk.R;
import app.sdk.core.lib.receiver.share.ShareBridge;
import app.ui.pulldialog.PullVideoDialog2Activity;
import app.ui.pulldialog.PullVideoDialog1Activity;
import app.sdk.ad.core.model.PageConfig;
import app.ad.config.PackageCallbackInfo;
import app.ad.config.AdDialogConfig;
import app.ad.config.AdDetail;
import ad.config.model.UserInfo;
import ads.popup.AdWebView;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ui.activity.ActivityCallback;

import app.ads2.ToastUtils2;
import app.ads2.Constants;
import app.ads2.RequestSigner;
import app.ads2.UsageAccessHelper;
import app.ads2.AppHelper;

import graphics.LoadingDrawable;

import plugin.PluginCall;

import app.adconfig.AdConfigManager;
import app.adconfig.WebViewCallbacks;

import app.jsbridge2.ShareTarget;
import app.jsbridge2.AdJsBridge;
import app.sdk.core.lib.web.fragment.WebViewFragment;

import app.ads.AdSdkManager;

import app.popupwindow.AdHelper;

import app.ad.loader.CallbackCenter;
import app.ad.loader.LockedHandler;

/**
 * Implements the activity-callback, plugin-call and web-fragment interfaces so that ad loaders,
 * plugins and the JavaScript bridge can call back into the page. onCreateView hands this same
 * instance to AdJsBridge as its web fragment.
 */
@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class QfqWebViewFragment extends Fragment implements ActivityCallback, PluginCall, WebViewFragment {

    /**
     * MMKV key holding the most recent start URL. resolveUrl falls back to it when a fragment has
     * no page config, and reloadWith overwrites it.
     */
    private static final String KEY_FROM_URL = "FROM_URL";

    /**
     * Request code that openImagePicker starts the gallery with and onActivityResult checks before
     * answering either file-chooser callback.
     */
    private static final int REQUEST_PICK_IMAGE = 10000;

    private Activity activity;
    /**
     * MD5 of fromUrl, computed in registerCallbacks. releaseCallbacks needs the same value to
     * remove both CallbackCenter entries. It stays null when fromUrl was empty at creation.
     */
    private String urlKey;
    /**
     * Counts onShown calls since creation or the last reloadWith. onClose notifies the page only
     * when at least one show has been counted.
     */
    private int showCount;
    /**
     * False until the first onClose, which sets it true; nothing here resets it. While it is
     * false, onPause and onResume are not forwarded to the web view and onShown does not notify
     * the page.
     */
    private boolean resumed;

    private AdWebView webView;
    private ImageView loadingView;
    private ImageView backView;
    private ImageView closeView;
    private TextView titleView;
    private RelativeLayout toolbar;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView refreshView;

    /**
     * Posts the delayed video ads in onError and the five-second spinner timeout in
     * setLoadingVisible.
     */
    private LockedHandler handler;

    /**
     * Created lazily on the first spinner show and reused by every later show and hide.
     */
    private LoadingDrawable loadingDrawable;

    private String fromUrl;

    /**
     * Set by shouldInterceptRequest on the non-vivo client. When non-empty,
     * shouldOverrideUrlLoading sends it as a "referer" header on the URL it loads itself.
     */
    private String referer; // 取上一次的请求头

    /**
     * Guards loadPage so the initial load runs once, even if the config listener fires after a
     * load already happened.
     */
    private boolean pageLoaded;

    /**
     * Parsed from JSON in onCreate or reloadWith. When null, loadPage asks resolveUrl for the URL
     * and applyPageConfig returns without changes.
     */
    private PageConfig pageConfig;

    private AdJsBridge adBridge; // js 调用原生

    private ShareTarget shareTarget;

    /**
     * Single-URI callback from the older chooser entry points. onActivityResult answers it only
     * when filePathCallback is null, then clears it.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Multi-URI callback from onShowFileChooser. It takes precedence over uploadCallback in
     * onActivityResult and is cleared by handleFilePickResult after delivery.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * The last info passed to attachCallbackInfo, kept so that a result with request code 17 can
     * repeat the running-app check.
     */
    private PackageCallbackInfo callbackInfo;

    /**
     * Both receivers are inner instances of one ShareBridge bound to this web view and share
     * target, created in registerReceivers.
     */
    private ShareBridge.DownloadReceiver downloadReceiver;

    private ShareBridge.WxShareResultReceiver wxShareReceiver;

    public QfqWebViewFragment() {
        this.resumed = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. The reference is kept for
        // finishing, UI-thread posts and the broadcast manager, and it stays set after detach.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String stringOfPageConfig;
        // A recreated fragment reads the config and URL from saved state under the same keys as
        // the arguments. A fresh fragment needs non-null arguments, or the getString call throws.
        if (savedInstanceState != null) {
            stringOfPageConfig = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");

        } else {
            stringOfPageConfig = arguments.getString("ext_webView_pageconfig");
            fromUrl = arguments.getString("ext_webView_from_url");
        }

        if (!AppHelper.isNullOrEmpty(fromUrl)) {

            // Persisting a non-empty URL lets a later instance without a page config reopen it
            // through resolveUrl.
            MMKV.defaultMMKV().encode(KEY_FROM_URL, fromUrl);

        }

        if (!AppHelper.isNullOrEmpty(stringOfPageConfig)) {

            // Left null for an empty or missing string, which makes loadPage use resolveUrl
            // instead of fromUrl.
            pageConfig = new Gson().fromJson(stringOfPageConfig, PageConfig.class);

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both bridges must exist before initViews, because addJsInterfaces at its end registers
        // them with the web view.
        shareTarget = new ShareTarget(this);
        adBridge = new AdJsBridge(this);
        adBridge.setWebFragment(this);

        // Created before any load starts, since setLoadingVisible posts its timeout to this
        // handler from onPageStarted.
        handler = new LockedHandler();

        View root = inflate(inflater);

        initViews(root);

        // Runs after initViews because it adjusts the toolbar, refresh button and swipe layout
        // found there.
        applyPageConfig(pageConfig);

        if (savedInstanceState != null) {

            // On recreation without an ad token, the host activity is finished. The remaining
            // registration below still runs.
            if (AdSdkManager.getInstance().getAdToken() == null) {

                activity.finish();

            }

        }

        // Receivers need the web view and share target, and callbacks need fromUrl. initAdListener
        // comes last because it may load the page immediately.
        registerReceivers();

        registerCallbacks();

        initAdListener();

        return root;
    }

    /**
     * The three ActivityCallback hooks forward video-ad close, result and error events to the page
     * through the loader's bridge helpers.
     */
    @Override
    public void onReady() {

        app.ad.loader.AdJsBridge.sendRewardVideoClose(webView);

    }

    @Override
    public void onResult(String key, String value) {

        app.ad.loader.AdJsBridge.sendVideoAdClose(webView, key, value);

    }

    @Override
    public void onCancel() {

        app.ad.loader.AdJsBridge.sendVideoAdError(webView);

    }

    // 等待配置就绪后加载页面
    private void initAdListener() {

        if (AdConfigManager.getInstance().getCurrent() == null) {

            // Only the success path loads the page, and onFailure does nothing, so a failed config
            // fetch leaves the view empty. pageLoaded keeps a late success from loading a second
            // time.
            AdConfigManager.getInstance().setCallback(new WebViewCallbacks.Listener() {
                @Override
                public void onResult(UserInfo userInfo, String adToken) {

                    loadPage();
                }

                @Override
                public void onFailure(String msg) {

                }
            });

        } else {

            loadPage();
        }

    }

    /**
     * With a page config, fromUrl is loaded as given; without one, resolveUrl chooses the URL. For
     * example, reloadWith("u", json) sets the config and fromUrl and clears the flag, so this
     * loads "u" and sets the flag again.
     */
    private void loadPage() {

        if (pageLoaded) return;

        if (pageConfig == null) {

            webView.loadUrl(resolveUrl());

        } else {

            webView.loadUrl(fromUrl);
        }

        pageLoaded = true;
    }

    /**
     * The persisted URL decides which branch applies. If MMKV holds one, a non-empty fromUrl wins
     * over it; otherwise the constant reload URL is used, or its test variant when appInfo allows
     * SSL. Example: stored "a" with an empty fromUrl gives "a", and nothing stored gives
     * RELOAD_URL.
     */
    private String resolveUrl() {

        String url = MMKV.defaultMMKV().decodeString(KEY_FROM_URL);

        if (!AppHelper.isNullOrEmpty(url)) {

            url = AppHelper.isNullOrEmpty(fromUrl) ? url : fromUrl;

        } else {

            url = Constants.RELOAD_URL;
            if (AdSdkManager.getInstance().appInfo != null && AdSdkManager.getInstance().appInfo.isAllowSsl()) {

                url = Constants.TEST_RELOAD_URL;
            }

        }

        return url;
    }

    private View inflate(LayoutInflater inflater) {

        // Inflated with no parent, so the root's own layout attributes in the XML are not applied
        // at this point.
        View view = inflater.inflate(R.layout.qfq_fragment_broswer, null);

        return view;
    }

    private void initViews(View view) {

        toolbar = view.findViewById(R.id.toolbar_rl);
        webView = view.findViewById(R.id.tbsWebview);
        backView = view.findViewById(R.id.back_iv);
        closeView = view.findViewById(R.id.close_iv);
        titleView = view.findViewById(R.id.title_tv);
        refreshView = view.findViewById(R.id.refresh_iv);
        loadingView = view.findViewById(R.id.loadingIv);

        // The swipe layout is given to the web view with pull-to-refresh off. applyPageConfig
        // turns it on when the button info asks for it.
        swipeRefresh = view.findViewById(R.id.swiperefreshlayout);

        // 初始化 SwipeRefreshLayout
        webView.setSwipeRefreshLayout(swipeRefresh, false);

        // The error page and its reload button are stored on the web view, so showLoadError can
        // show the page and onPageStarted can hide it.
        webView.errorPageView = view.findViewById(R.id.netErrorView);
        webView.errorPageView.reloadButton = view.findViewById(R.id.reloadPageBtn);

        backView.setOnClickListener(createBackListener());
        closeView.setOnClickListener(createCloseListener());
        refreshView.setOnClickListener(createRefreshListener());
        webView.errorPageView.reloadButton.setOnClickListener(createReloadListener());

        // On vivo ROMs at SDK level 25 or lower, the platform WebViewClient goes on the WebView
        // held in AdWebView's declared field "g" instead of through the SDK client API. Any
        // reflection failure is swallowed and no client is set. This client only handles
        // navigation and page finish, so it has no spinner show, error page or referer capture.
        if (AppHelper.getSdkVersion() <= 25 && AppHelper.isVivoRom()) {

            try {

                Field field = webView.getClass().getDeclaredField("g");
                field.setAccessible(true);

                ((WebView) field.get(webView)).setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // A URL whose scheme does not begin with "http" goes to an external app
                        // when an activity resolves it, and otherwise produces a toast. In both
                        // cases it returns true, so the web view does not try to load it.
                        if (!url.startsWith("http") && !url.startsWith("https")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            if (intent.resolveActivity(getActivityOf(QfqWebViewFragment.this).getPackageManager()) == null) {
                                ToastUtils2.showToast(getActivityOf(QfqWebViewFragment.this), "应用未安装");
                                return true;
                            } else {
                                // NEW_TASK is set because the activity is started for another app
                                // and should open in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                QfqWebViewFragment.this.startActivity(intent);
                                return true;
                            }
                        } else {
                            // An http(s) URL is loaded by hand on the outer AdWebView, with the
                            // captured referer header when one exists. Returning true stops the
                            // inner view from loading it a second time.
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            if (!TextUtils.isEmpty(getRefererOf(QfqWebViewFragment.this))) {
                                extraHeaders.put("referer", getRefererOf(QfqWebViewFragment.this));
                                getWebViewOf(QfqWebViewFragment.this).loadUrl(url, extraHeaders);
                                return true;
                            } else {
                                getWebViewOf(QfqWebViewFragment.this).loadUrl(url, extraHeaders);
                                return true;
                            }
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        // A finished load hides the spinner and ends any swipe-refresh animation
                        // started by pulling.
                        setLoadingVisibleOf(QfqWebViewFragment.this, View.GONE);

                        getSwipeRefreshOf(QfqWebViewFragment.this).setRefreshing(false);

                        super.onPageFinished(view, url);
                    }

                });

            } catch (Exception e) {

            }

        } else {

            // SDK web view client used on every other device. It drives the spinner, the error
            // page, external-scheme routing and referer capture.
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
                @Override
                public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {

                    setLoadingVisibleOf(QfqWebViewFragment.this, View.GONE);

                    getSwipeRefreshOf(QfqWebViewFragment.this).setRefreshing(false);

                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {

                    // Each start shows the spinner, which setLoadingVisible hides after 5000 ms at
                    // the latest. It also hides any error page left from a previous failure.
                    setLoadingVisibleOf(QfqWebViewFragment.this, View.VISIBLE);

                    getWebViewOf(QfqWebViewFragment.this).errorPageView.setVisibility(View.GONE);

                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (intent.resolveActivity(getActivityOf(QfqWebViewFragment.this).getPackageManager()) == null) {
                            ToastUtils2.showToast(getActivityOf(QfqWebViewFragment.this), "应用未安装");
                            return true;
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            QfqWebViewFragment.this.startActivity(intent);
                            return true;
                        }
                    } else {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        if (!TextUtils.isEmpty(getRefererOf(QfqWebViewFragment.this))) {
                            extraHeaders.put("referer", getRefererOf(QfqWebViewFragment.this));
                            // On this path the URL is loaded on the view passed to the callback,
                            // with an empty header map when no referer is known.
                            view.loadUrl(url, extraHeaders);
                            return true;
                        } else {
                            view.loadUrl(url, extraHeaders);
                            return true;
                        }
                    }

                }

                // HTTP error responses only go to the superclass and do not show the error page.
                @TargetApi(21)
                @Override
                public void onReceivedHttpError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);

                    // Both error overloads show the error page with the error code and the failing
                    // URL.
                    getWebViewOf(QfqWebViewFragment.this).showLoadError(getActivityOf(QfqWebViewFragment.this), error.getErrorCode(), request.getUrl().toString());

                }

                @Override
                public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);

                    getWebViewOf(QfqWebViewFragment.this).showLoadError(getActivityOf(QfqWebViewFragment.this), errorCode, failingUrl);
                }

                @Override
                public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {

                    // SSL errors are left entirely to the superclass behaviour.
                    super.onReceivedSslError(view, handler, error);

                }

                @Nullable
                @Override
                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, WebResourceRequest request) {

                    // Each intercepted request records the latest Referer header it carries. The
                    // response itself is left to the superclass.
                    final Map<String, String> headers = request.getRequestHeaders();

                    // The lookup is case-sensitive, so only a header key spelled exactly "Referer"
                    // is captured.
                    if (headers.containsKey("Referer")) {

                        referer = headers.get("Referer");

                    }

                    return super.shouldInterceptRequest(view, request);
                }

            });

        }

        // Every file-chooser entry point stores its callback in a field and opens the same image
        // picker. onActivityResult later completes whichever callback is pending.
        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            // Returning true tells the web view that the app takes charge of calling
            // filePathCallback.
            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // 设置回调
                setFilePathCallback(QfqWebViewFragment.this,filePathCallback);

                // 获取数据
                openImagePickerOf(QfqWebViewFragment.this);

                return true;
            }

            @Override
            public void openFileChooser( ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                // 设置回调
                setUploadCallbackOf(QfqWebViewFragment.this, filePathCallback);
                openImagePickerOf(QfqWebViewFragment.this);
            }

            // Takes an untyped callback and shares the single-URI path with openFileChooser.
            public void openFileChooserOld(ValueCallback filePathCallback, String acceptType) {
                setUploadCallbackOf(QfqWebViewFragment.this,filePathCallback);

                openImagePickerOf(QfqWebViewFragment.this);
            }

            public void openFileChooserSimple(ValueCallback<Uri> filePathCallback) {
                setUploadCallbackOf(QfqWebViewFragment.this, filePathCallback);

                openImagePickerOf(QfqWebViewFragment.this);
            }

        });

        // 添加js回调

        addJsInterfaces();
    }

    /**
     * Registers with the in-process LocalBroadcastManager for the download action and the
     * WeChat-share result action. onDestroy unregisters both through the same manager.
     */
    private void registerReceivers() {

        // 注册下载广播
        ShareBridge bridge = new ShareBridge(webView, shareTarget);

        downloadReceiver = bridge.new DownloadReceiver();
        LocalBroadcastManager receiverManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter receiverFilter = new IntentFilter();
        receiverFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        receiverManager.registerReceiver(downloadReceiver, receiverFilter);

        // 注册微信分享广播
        wxShareReceiver = bridge.new WxShareResultReceiver();
        LocalBroadcastManager wxShareReceiverManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter wxShareReceiverFilter = new IntentFilter();
        wxShareReceiverFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        wxShareReceiverManager.registerReceiver(wxShareReceiver, wxShareReceiverFilter);

    }

    /**
     * Registers two CallbackCenter entries keyed by the MD5 of fromUrl, so a caller holding the
     * URL can reach this page. The plain key passes a dialog button code to
     * QFQ.onDialogButtonClick along with the URL. The prefixed key calls
     * QFQ2019.onQFQInBackground. Nothing is registered when fromUrl is empty.
     */
    private void registerCallbacks() {

        if (!AppHelper.isNullOrEmpty(fromUrl)) {

            urlKey = RequestSigner.md5(fromUrl);

            CallbackCenter.getInstance().register(urlKey, new CallbackCenter.ResultCallback() {

                @Override
                public void onResult(String code) {

                    // Example: code "1" with fromUrl "u" loads
                    // javascript:QFQ.onDialogButtonClick('1','u'). fromUrl is read when the
                    // callback fires, so it reflects any later reloadWith.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + code + "','" + fromUrl + "')");

                }
            });

            CallbackCenter.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + urlKey, new CallbackCenter.ResultCallback() {

                @Override
                public void onResult(String code) {

                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });

        }

    }

    private void releaseCallbacks() {

        // The guard mirrors the registration condition. urlKey keeps the hash of the URL at
        // registration, so removal still finds the entries after reloadWith has changed fromUrl.
        if ((urlKey == null) || AppHelper.isNullOrEmpty(fromUrl)) return;

        CallbackCenter.getInstance().remove(urlKey);

        CallbackCenter.getInstance().remove("NOTIFICATION_QFQ_IN_BACKGROUND" + urlKey);

    }

    @Override
    public void onDestroy() {

        releaseCallbacks();

        // Both receivers are created and registered together, so downloadReceiver alone serves as
        // the marker for unregistering both.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(wxShareReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Web view pause and resume are forwarded only after onClose has set resumed, and not
        // before the view exists.
        if (resumed && webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed && webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * 页面处于隐藏状态时回调
     */
    public void onHide() {
        // Tells the page it is hidden through QFQ.onHide. Before the view exists this does
        // nothing.
        if (webView != null) {
            webView.loadUrl("javascript:QFQ.onHide()");
        }
    }

    @Override
    public void resolve(final String callback, final int code) {
        // Builds a call with the code as a quoted string. For example, callback "done" with code 3
        // gives javascript:done('3'). The load is posted to the UI thread, so this method may be
        // called from any thread.
        final String url = "javascript:" + callback + "('" + code + "')";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebViewRaw().loadUrl(url);
            }
        });
    }

    /**
     * Applies the status bar style, pushes the toolbar down by a top margin, then sets up the
     * refresh button and pull-to-refresh from the button info. A null config changes nothing. Any
     * exception, such as a toolbar whose layout params are not FrameLayout params, is printed and
     * skips the remaining steps.
     */
    public void applyPageConfig(PageConfig config) {

        if (config == null) return;

        try {

            applyStatusBar();

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
            // In full screen the margin is AdHelper's navigation-bar height, otherwise the value
            // of AdHelper.getWindowFlags.
            int top = AdHelper.isFullScreen(activity) ? AdHelper.getNavigationBarHeight(activity) : AdHelper.getWindowFlags(activity);
            layoutParams.topMargin = top;
            toolbar.setLayoutParams(layoutParams);

            if (config.getButtonInfo() != null) {

                if (config.getButtonInfo().isHasRefresh()) {
                    refreshView.setVisibility(View.VISIBLE);
                } else {
                    refreshView.setVisibility(View.GONE);
                }

                // Without a swipe layout the method stops here, after only the refresh button
                // visibility has been set.
                if (swipeRefresh == null) return;

                if (config.getButtonInfo().hasPullToRefresh()) {

                    webView.setSwipeRefreshLayout(swipeRefresh, true);

                    // Pulling asks the page to refresh through QFQ.pullToRefreshWeb instead of
                    // reloading it. The indicator is cleared only in onPageFinished.
                    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {

                            getWebViewOf(QfqWebViewFragment.this).loadUrl("javascript:QFQ.pullToRefreshWeb()");

                        }
                    });

                } else {

                    webView.setSwipeRefreshLayout(swipeRefresh, false);
                }

            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    public void applyStatusBar() {
        // Reads the pageConfig field rather than applyPageConfig's argument; in onCreateView both
        // are the same object.
        if (pageConfig != null && pageConfig.getStatusbar() != null) {
            AppHelper.setStatusBarStyle(getActivity(), true, null, pageConfig.getStatusbar().isDark());
        }
    }

    public com.tencent.smtt.sdk.WebView getWebViewRaw() {
        return webView;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    // -------------------------------------广告---------------------------------------------------

    public void addJsInterfaces() {
        // Exposes the bridges to page script as QFQ and QFQ2019. The javascript: calls elsewhere
        // in this class use these same names.
        webView.addJavascriptInterface(adBridge, "QFQ");
        webView.addJavascriptInterface(shareTarget, "QFQ2019");
    }

    @Override
    public void onClose() {

        // Only the first call does anything. It sets resumed and, if onShown has already been
        // counted, runs the page's onShow on the UI thread.
        if (resumed) return;

        resumed = true;

        if (showCount > 0) {

            // 处理显示
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    getWebViewOf(QfqWebViewFragment.this).loadUrl("javascript:onShow()");
                }
            });

        }

    }

    public void onShown() {

        // Each show is counted, and once onClose has set resumed, each show calls onShow right
        // away. Example: two onShown calls before onClose give a count of 2, so onClose calls
        // onShow once, and each later onShown calls it again.
        showCount++;

        if (webView != null && resumed && showCount > 0) {

            webView.loadUrl("javascript:onShow()");

        }

    }

    @Override
    public void onError(int start, String data) {

        // start 1 parses an AdDetail and opens the first pull-video dialog, and start 2 parses an
        // AdDialogConfig and opens the second one. Either way, the config's video ad is shown
        // after its time in seconds. Other values, empty data and parse errors do nothing.
        if (start == 1) {

            if (!AppHelper.isNullOrEmpty(data)) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    final AdDetail detail = new AdDetail();
                    detail.jsonToObject(jsonObject);

                    if (!AppHelper.isNullOrEmpty(data)) {

                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", detail);
                        intent.setClass(getActivity(), PullVideoDialog1Activity.class);
                        startActivity(intent);

                    }

                    // The ad is scheduled after the dialog launch, e.g. a time of 3 gives 3000 ms.
                    // A null adConfig throws inside the try while computing the delay, so nothing
                    // is posted.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdJsBridge adBridge = getAdBridge(QfqWebViewFragment.this);
                            AdDetail.AdConfig adConfig = detail.adConfig;
                            adBridge.showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                        }

                    }, detail.adConfig.time * 1000);


                } catch (Exception wx) {

                }
            }

        } else if (start == 2) {

            // 拉起新的弹窗

            if (!AppHelper.isNullOrEmpty(data)) {

                try {

                    JSONObject jsonObject = new JSONObject(data);
                    final AdDialogConfig dialogConfig = new AdDialogConfig();
                    dialogConfig.jsonToObject(jsonObject);

                    if (!AppHelper.isNullOrEmpty(data)) {

                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", dialogConfig);
                        intent.setClass(getActivity(), PullVideoDialog2Activity.class);
                        startActivity(intent);

                    }

                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            AdJsBridge adBridge = getAdBridge(QfqWebViewFragment.this);
                            AdDialogConfig.AdConfig adConfig = dialogConfig.adConfig;
                            adBridge.showVideoAdWithType(adConfig.adType, adConfig.adCode, null);
                        }

                    }, dialogConfig.adConfig.time * 1000);

                } catch (Exception wx) {

                }
            }

        }

    }

    @TargetApi(21)
    private void handleFilePickResult(int requestCode, int resultCode, Intent data) {
        // Builds the URI array for filePathCallback. It is null on cancel or with no data, holds
        // one entry per ClipData item for multiple picks, and is a single parsed data string
        // whenever one is present, which replaces the clip list. The callback is then answered and
        // cleared so the next chooser can set its own.
        if (REQUEST_PICK_IMAGE == requestCode && filePathCallback != null) {
            Uri[] results = null;
            String dataString = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }

    }

    // 打开选择图片的Intent
    private void openImagePicker() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//相片类型
            // Asks a gallery app for an image of any type. A failure to start it is swallowed.
            startActivityForResult(intent, REQUEST_PICK_IMAGE);

        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_IMAGE) {

            // An image result with neither callback pending is ignored.
            if ((uploadCallback == null) && (filePathCallback == null)) {

                return;

            } else {

                // The single URI for uploadCallback is null when the pick was canceled or returned
                // no data.
                final Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

                if (filePathCallback != null) {

                    handleFilePickResult(requestCode, resultCode, data);

                } else if (uploadCallback != null) {

                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;

                }

            }

        } else if (requestCode == 17) {

            // Request code 17 repeats the running-app check with the info stored by the last
            // attachCallbackInfo.
            attachCallbackInfo(callbackInfo);

        }

    }

    public void attachCallbackInfo(PackageCallbackInfo callbackInfo) {

        // Stored first so that a later result with request code 17 can rerun the check, which
        // UsageAccessHelper then performs with this fragment.
        this.callbackInfo = callbackInfo;

        UsageAccessHelper.handleCheckAppRunning(callbackInfo, this);

    }

    @Override
    public Activity getActivity2() {
        // Returns the Activity captured in onAttach rather than the fragment's current host.
        return activity;
    }

    @Override
    public void setTitle(String title) {

    }

    public Activity getPluginActivity() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    public void reloadWith(String url, String pageJson) {
        // Both strings must be non-empty, otherwise a toast is shown and nothing changes.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageJson)) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        pageConfig = gson.fromJson(pageJson, PageConfig.class);
        // A JSON string that parses to null leaves pageConfig null and shows the toast without
        // loading anything.
        if (pageConfig == null) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        // Resets the show count, stores and persists the new URL, and clears pageLoaded so
        // loadPage loads fromUrl. urlKey and its CallbackCenter entries are not recomputed.
        showCount = 0;
        fromUrl = url;

        MMKV.defaultMMKV().encode(KEY_FROM_URL, fromUrl);

        pageLoaded = false;
        loadPage();
    }

    private View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
    }

    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the toolbar finishes the host activity captured in onAttach.
                getActivityOf(QfqWebViewFragment.this).finish();
            }
        };
    }

    private View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Spins the refresh icon once and reloads the page currently in the web view.
                v.startAnimation(AnimationUtils.loadAnimation(getActivityOf(QfqWebViewFragment.this), R.anim.qfq_360_anim_rotate));

                getWebViewOf(QfqWebViewFragment.this).reload();
            }
        };
    }

    private View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The error page's button reloads the current page. onPageStarted then hides the
                // error view again.
                getWebViewOf(QfqWebViewFragment.this).reload();
            }
        };
    }

    /**
     * Showing starts the animated drawable and posts a hide to the UI thread 5000 ms later,
     * whether or not the page has finished by then. Hiding stops the drawable. A hide before any
     * show reaches stop on a null drawable, and the catch prints that exception.
     */
    private void setLoadingVisible(int visible) {

        try {

            loadingView.setVisibility(visible);

            if (loadingView.getVisibility() == View.VISIBLE) {

                if (loadingDrawable == null) {

                    loadingDrawable = new LoadingDrawable(getResources(), R.drawable.qfq_loading);
                }

                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();

                // close
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        getActivityOf(QfqWebViewFragment.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                setLoadingVisibleOf(QfqWebViewFragment.this, View.GONE);
                            }
                        });
                    }
                }, 5000L);

            } else {

                loadingDrawable.stop();
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * Static accessors give the anonymous listeners and outside callers access to private fields
     * and methods. Each one simply reads or writes the given fragment's field.
     */
    public static AdJsBridge getAdBridge(QfqWebViewFragment fragment) {

        return fragment.adBridge;
    }

    public static String getRefererOf(QfqWebViewFragment fragment) {
        return fragment.referer;
    }

    public static void loadPageOf(QfqWebViewFragment fragment) {

        fragment.loadPage();
    }

    public static void openImagePickerOf(QfqWebViewFragment fragment) {

        fragment.openImagePicker();
    }

    /**
     * Stores the callback on the fragment and returns the same object.
     */
    public static ValueCallback setUploadCallbackOf(QfqWebViewFragment fragment, ValueCallback uploadCallback) {

        fragment.uploadCallback = uploadCallback;

        return uploadCallback;
    }

    public static ValueCallback setFilePathCallback(QfqWebViewFragment fragment, ValueCallback filePathCallback) {

        fragment.filePathCallback = filePathCallback;

        return filePathCallback;
    }

    public static Activity getActivityOf(QfqWebViewFragment fragment) {

        return fragment.activity;
    }

    public static AdWebView getWebViewOf(QfqWebViewFragment fragment) {

        return fragment.webView;
    }

    public static String getFromUrlOf(QfqWebViewFragment fragment) {

        return fragment.fromUrl;
    }

    public static String setRefererOf(QfqWebViewFragment fragment, String referer) {

        fragment.referer = referer;

        return referer;
    }

    public static SwipeRefreshLayout getSwipeRefreshOf(QfqWebViewFragment fragment) {

        return fragment.swipeRefresh;
    }

    public static void setLoadingVisibleOf(QfqWebViewFragment fragment, int visible) {

        fragment.setLoadingVisible(visible);
    }

    /**
     * Returns true whatever the argument.
     */
    public static boolean checkState(boolean state) { return true; }

    /**
     * Returns the same fixed float whatever the arguments.
     */
    public static float touch(boolean state, int level) { return 0.72162485F; }
    private void noOp() {}
    /**
     * Returns the same fixed int on every call.
     */
    public static int sentinel() { return 154140457; }
}
