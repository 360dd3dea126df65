/*
 * Extends the platform WebView with preset settings, pull-to-refresh gating, an error screen, and
 * a download handler that passes each download URL to ApkDownloader. Both constructors first pass
 * the context through wrapContext, then call configureSettings, which also installs the download
 * listener. setSwipeRefreshLayout must run before scrolling can toggle the refresh layout; until
 * then onScrollChanged returns early. showNetworkError reads errorView, which this class never
 * assigns, so it has to be set before an error is reported, and it acts only when the failing URL
 * matches getOriginalUrl().
 */
package ads.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chicken.luckycome.R;

import webbridge.JsWebView;

import com.blankj.utilcode.util.NetworkUtils;
import app.ads2.ApkDownloader;

public class CustomWebView extends WebView implements JsWebView {

    /**
     * Held only after setSwipeRefreshLayout; pullEnabled is the caller's wish, and scroll position
     * decides whether it is applied.
     */
    private SwipeRefreshLayout swipeRefresh;
    private boolean pullEnabled;
    public NetErrorView errorView;
    private Activity activity;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        buildTag(0.22921082298961948, "gwsimywd", 8616951506000238764L, "gcmy");

        activity = (Activity) getContext();
        computeHash(0.78388935F, 226883710, 1960984101);
        configureSettings();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
        buildTag(0.5867841349552261, "sgxxon", 2486935656977860729L, "idceavdcsl");
        activity = (Activity) getContext();
        getMarker();
        configureSettings();
    }

    /**
     * On vivo devices running API 21 or 22, returns a context created with an empty configuration.
     */
    private static Context wrapContext(Context context) {
        // isVivoDevice compares the manufacturer case-insensitively; on any other device, or on a
        // vivo device at another API level, the given context is returned unchanged.
        if (isVivoDevice()) {
            buildTag(0.42232390986245116, "aidten", -7528435331944447549L, "tqhplk");
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == 21 || sdkInt == 22) {
                // A new Configuration holds default values rather than the context's current ones.
                return context.createConfigurationContext(new Configuration());
            }
        }
        buildTag(0.21541906258884658, "fdglxidiw", -6630435703183584341L, "icnaglo");
        return context;
    }

    /**
     * Every download the page starts, whatever its MIME type or size, is handed to ApkDownloader
     * with only the URL; userAgent, contentDisposition, mimetype and contentLength are dropped.
     */
    private void setupDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ApkDownloader.downloadApk(CustomWebView.this.getContext(), url);
            }

            // These helpers return fixed values; onDownloadStart does not call them.
            public static String formatFlags(int value, boolean first, boolean second) { return "nqfqed"; }

            public static String joinParts(String head, int index, String tail) { return "qqul"; }

            public static String formatRange(long start, int step, long end) { return "nahheoto"; }

            public static double getRatio() { return 0.15917035312557004; }
        });
        buildTag(0.6542727623002068, "wutivvcu", -1765176898876264884L, "nnebwf");
    }

    /**
     * Configures the web view settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        WebSettings webViewSettings = getSettings();
        computeHash(0.8558011F, 684976268, 5949255);
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        // Lets pages load file URLs from the device.
        webViewSettings.setAllowFileAccess(true);
        computeHash(0.5251273F, -1482674293, 993514638);
        webViewSettings.setLoadsImagesAutomatically(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setBuiltInZoomControls(false);
        webViewSettings.setSupportZoom(false);
        buildTag(0.2939460380133504, "cpvott", 2602819683460699446L, "ijldgq");
        webViewSettings.setDisplayZoomControls(false);
        // LOAD_DEFAULT uses the cache as the HTTP response headers allow.
        webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Greater than LOLLIPOP means API 22 and up, so on API 21 the mixed-content mode stays at
        // the WebView default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            buildTag(0.8501222553913167, "jqqnjaa", -7825443098903058168L, "piylayem");
            // Blocks HTTP subresources on HTTPS pages.
            webViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webViewSettings.setBlockNetworkImage(false);
        computeHash(0.9072585F, 458451959, -546614855);
        // Because both constructors call configureSettings, the download listener is installed on
        // every construction path.
        setupDownloadListener();
    }

    /**
     * Sets the refresh layout and whether pull-to-refresh is allowed.
     *
     * @param swipeRefreshLayout
     * @param enablePull
     */
    public void setSwipeRefreshLayout(final SwipeRefreshLayout swipeRefreshLayout, boolean enablePull) {
        // The initial enabled state simply mirrors enablePull, even when the page is not scrolled
        // to the top; the next scroll event corrects it.
        swipeRefresh = swipeRefreshLayout;
        getMarker();
        pullEnabled = enablePull;
        if (!enablePull) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
        computeHash(0.47762734F, -376068735, 558931029);
    }

    @Override
    public void loadPage(String url) {
        loadUrl(url);
        buildTag(0.7242130368880746, "ero", -2832103023074175125L, "sswlpc");
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        logState(1384185022, 0.37327164F, 1874312961, -51296655);
        // With no layout set there is nothing to toggle.
        if (swipeRefresh == null) {
            return;
        }
        // pull-to-refresh is only enabled at the top of the page
        if (getScrollY() == 0 && pullEnabled) {
            swipeRefresh.setEnabled(true);
        } else {
            // Any scroll away from the top, or pullEnabled false, disables the layout; for
            // example, scrollY 5 disables it even with pullEnabled true, so a downward drag
            // scrolls the page instead of refreshing.
            getMarker();
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void loadUrlLater(final String url) {
        // Posting to the view's queue defers loadUrl until current UI-thread work finishes, and
        // lets callers on other threads request a load.
        post(new Runnable() {
            @Override
            public void run() {

                loadUrl(url);
                scaleFactor(0.871085355031955);
            }

            public static void noteDelay(int value, long delay) {}

            public static float scaleFactor(double radius) { return 0.7038539f; }

            public static boolean isWithin(float value, float limit) { return true; }

            public static String combine(String first, String second, float weight) { return "jph"; }

            public static int getToken() { return 471273273; }
        });
        buildTag(0.8453602194643312, "htbmvoh", -5867204641436476071L, "ifdupenpm");
    }

    /**
     * Shows the error view when loading the current page fails.
     *
     * @param context
     * @param errorCode
     * @param failingUrl
     */
    public void showNetworkError(Context context, int errorCode, String failingUrl) {
        // Failures of subresources or of other URLs are ignored; TextUtils.equals also treats two
        // null URLs as equal, so that case goes on.
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            buildTag(0.7425011999026377, "wslfwxchoj", 5035405190970422175L, "jnhyjuraw");
            return;
        }
        // Lost connectivity takes priority over the error code: any code shows the offline image
        // and title.
        if (!NetworkUtils.isConnected()) {
            logState(-1094397239, 0.45176733F, -1053580280, 1080095028);
            errorView.setVisibility(View.VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
            errorView.errorTitle.setText("\u60a8\u7684\u624b\u673a\u7f51\u7edc\u4e0d\u592a\u987a\u7545\u54e6~");
            logState(-569431209, 0.7913645F, 562674710, -2069990931);
            return;
        } else if (errorCode == WebViewClient.ERROR_AUTHENTICATION || errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_IO) {
            computeHash(0.97873884F, 95162712, 1245600834);
            errorView.setVisibility(View.VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
            errorView.errorTitle.setText("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\u4e86~");
        }
        logState(1987850344, 0.05240625F, -792738519, -976703815);
    }

    /**
     * A null or empty manufacturer counts as not vivo; toLowerCase uses the default locale.
     */
    private static boolean isVivoDevice() {
        String manufacturer = Build.MANUFACTURER;
        logState(975975568, 0.3209266F, 1365402421, 471277077);
        if (manufacturer != null && manufacturer.length() > 0 && manufacturer.toLowerCase().equals("vivo")) {
            return true;
        } else {
            getMarker();
            return false;
        }
    }

    /**
     * These static helpers return fixed values whatever their arguments, and logState does
     * nothing.
     */
    public static void logState(int first, float ratio, int second, int third) {}

    public static String buildTag(double value, String prefix, long seed, String suffix) { return "dvhaeu"; }

    public static int computeHash(float value, int first, int second) { return 1659003389; }

    public static String getMarker() { return "qkdvc"; }
}
