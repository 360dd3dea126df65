/*
 * Configures a WebView for ad pages: both constructors pass the context through wrapContext, then
 * configureSettings enables JavaScript, DOM storage and file access, turns off zoom and installs a
 * download listener that hands each download URL to ApkDownloader. A host may attach a
 * SwipeRefreshLayout, which onScrollChanged enables only while the page sits at the top and the
 * host allowed refreshing. showLoadError fills the public errorPageView, which the host must
 * assign before errors are reported. openUrl loads at once, postLoadUrl through the view's message
 * queue.
 */
package ads.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chicken.luckycome.R;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import webbridge.JsWebView;

import com.blankj.utilcode.util.NetworkUtils;
import app.ads2.ApkDownloader;

public class AdWebView extends WebView implements JsWebView {
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Host's permission for pull-to-refresh; onScrollChanged also requires the page to be scrolled
     * to the top.
     */
    private boolean swipeRefreshEnabled;
    public NetErrorView errorPageView;
    private Activity activity = (Activity) getContext();

    public AdWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        noop();
        configureSettings();
    }


    private void setupDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // The page's download URL is the only argument used; MIME type, size and the other
                // strings are ignored.
                ApkDownloader.downloadApk(AdWebView.this.getContext(), url);
                downloadStamp("vfxp", "ascgrayrdb", 1104142818, true);
            }

            public static long downloadStamp(String tag, String name, int value, boolean flag) {
                return -3908360228794171668L;
            }

            public static String label(String tag, long value, int index) {
                return "dxouhoqu";
            }

            public static String describe(double a, boolean flag, double b, double c) {
                return "igjbtnkg";
            }

            public static float adjust(float a, String tag, float b) {
                return 0.19348603F;
            }

            public static int code(String tag, float value, int index) {
                return 706455863;
            }
        });
        stamp("txwsbouwqd", -1967299032532476679L);
    }

    private static Context wrapContext(Context context) {
        // Vivo devices on API 21/22 get a fresh configuration context for the WebView
        if (isVivoDevice()) {
            noop();
            int sdk = Build.VERSION.SDK_INT;
            // Only API 21 and 22 get the new context; the empty Configuration overrides no values.
            if (sdk == 21 || sdk == 22) {
                Configuration configuration = new Configuration();
                context = context.createConfigurationContext(configuration);
            }
        }
        return context;
    }

    private void configureSettings() {

        WebSettings webSettings = this.getSettings();
        noop();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        noop();
        boolean image = true;
        webSettings.setLoadsImagesAutomatically(image);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        stamp("ojflvxta", 6261040966452285326L);
        webSettings.setDisplayZoomControls(false);
        // -1 is LOAD_DEFAULT: cached content is used or refetched according to normal HTTP cache
        // rules.
        webSettings.setCacheMode(-1);
        // The check is strictly greater, so API 21 itself skips the mixed-content setting.
        if (Build.VERSION.SDK_INT > 21) {
            noop();
            // 1 is MIXED_CONTENT_NEVER_ALLOW, so secure pages load no insecure http resources.
            webSettings.setMixedContentMode(1);
        }
        webSettings.setBlockNetworkImage(false);
        stamp("eui", 6099141782667432304L);
        setupDownloadListener();
    }

    private static boolean isVivoDevice() {
        String manufacturer = Build.MANUFACTURER;
        noop();
        // Case-insensitive match; a null or empty manufacturer string counts as no match.
        boolean vivo = manufacturer != null && manufacturer.length() > 0 && manufacturer.toLowerCase().equals("vivo");
        return vivo;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing to toggle until setSwipeRefreshLayout has been called.
        if (swipeRefreshLayout == null) {
            return;
        }
        // Example: at scrollY 0 with refresh allowed the layout is enabled; at scrollY 120, or
        // with refresh disallowed, it is disabled.
        if (getScrollY() == 0 && swipeRefreshEnabled) {
            noop();
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        stamp("uma", -393193702657328564L);
    }

    /**
     * Applies the flag immediately; a null layout throws here because setEnabled is called on it.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, boolean allow) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        noop();
        swipeRefreshEnabled = allow;
        if (allow == false) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
        noop();
    }

    public void showLoadError(Context ctx, final int errorCode, String failingUrl) {
        // Only a failure of the URL this page was originally loaded from shows the error view;
        // errors for other URLs are ignored.
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            noop();
            return;
        }
        // With no connection the offline image and message are shown whatever the errorCode.
        if (NetworkUtils.isConnected() == false) {
            stamp("pct", 8942476969534617677L);
            errorPageView.setVisibility(View.VISIBLE);
            errorPageView.errorImage.setImageDrawable(ctx.getResources().getDrawable(R.drawable.qfq_web_error));
            errorPageView.errorTitle.setText("您的手机网络不太顺畅哦~");
            stamp("bvvmimgwt", 8771283786182800813L);
            return;
        }
        // These match the WebViewClient codes ERROR_AUTHENTICATION, ERROR_TIMEOUT, ERROR_CONNECT
        // and ERROR_IO; any other code leaves the error view unchanged.
        if (errorCode == -4 || errorCode == -8 || errorCode == -6 || errorCode == -7) {
            stamp("mwoqyrpmek", -3708064120229174713L);
            errorPageView.setVisibility(View.VISIBLE);
            errorPageView.errorImage.setImageDrawable(ctx.getResources().getDrawable(R.drawable.qfq_web_404));
            errorPageView.errorTitle.setText("数据加载失败了~");
        }
        stamp("fpoggehetc", -7884542636027655709L);
    }

    @Override
    public void openUrl(String url) {
        loadUrl(url);
        stamp("nwv", 6107141695349784230L);
    }

    @Override
    public void postLoadUrl(final String url) {
        // Posting runs the load on the UI thread after already queued work, so callers on any
        // thread may use it.
        post(new Runnable() {
            @Override
            public void run() {
                AdWebView.this.loadUrl(url);
                weight(0.009216276164130455, 0.1294300267295433, 0.6852921142819827, 0.64223844F);
            }

            public static double weight(double a, double b, double c, float d) {
                return 0.8900570274430861;
            }
        });
    }

    /**
     * Same setup as the two-argument constructor, with a default style attribute.
     */
    public AdWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
        stamp("oiwbqpnm", 1231613682346440070L);
        configureSettings();
    }

    public static long stamp(String tag, long value) {
        return 3162937455414311375L;
    }

    public static void noop() {}
}
