package app.core.home.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import app.sdk.ad.core.model.PageConfig;
import app.util.StringUtils2;

/**
 * A screen showing one web page. The page's address comes from the extra "ext_webView_from_url",
 * its dress from the extra "ext_webView_pageconfig" (page config JSON: toolbar{title,
 * toolbarBgColor}, statusbar{statusbarColor}, buttonInfo{hasBack,hasClose,hasRefresh}). Without
 * a toolbar block the page fills the screen. Subclasses add their script objects in
 * {@link #setupJsBridge()}, which runs before the page loads.
 */
public class BaseWebActivity extends AppCompatActivity {
    public static final String EXT_FROM_URL = "ext_webView_from_url";
    public static final String EXT_PAGE_CONFIG = "ext_webView_pageconfig";

    private WebView webView;
    private TextView titleView;
    protected String fromUrl;
    protected PageConfig pageConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            fromUrl = intent.getStringExtra(EXT_FROM_URL);
            String json = intent.getStringExtra(EXT_PAGE_CONFIG);
            if (!TextUtils.isEmpty(json)) {
                try {
                    pageConfig = new Gson().fromJson(json, PageConfig.class);
                } catch (Exception ignored) {
                    pageConfig = null;
                }
            }
        }
        setContentView(buildContent());
        applyStatusBar();
        setupWebView(webView);
        setupJsBridge();
        if (!TextUtils.isEmpty(fromUrl)) {
            webView.loadUrl(fromUrl);
        }
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PageConfig.Toolbar toolbar = pageConfig == null ? null : pageConfig.getToolbar();
        if (toolbar != null) {
            column.addView(buildToolbar(toolbar), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        webView = new WebView(this);
        column.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private View buildToolbar(PageConfig.Toolbar toolbar) {
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(parseColor(toolbar.getToolbarBgColor(), Color.parseColor("#ee4235")));
        PageConfig.ButtonInfo buttons = pageConfig.getButtonInfo();
        if (buttons == null || buttons.isHasBack()) {
            bar.addView(textButton("返回", v -> onBackPressed()));
        }
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setText(toolbar.getTitle() == null ? "" : toolbar.getTitle());
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (buttons != null && buttons.isHasRefresh()) {
            bar.addView(textButton("刷新", v -> webView.reload()));
        }
        if (buttons != null && buttons.isHasClose()) {
            bar.addView(textButton("关闭", v -> finish()));
        }
        return bar;
    }

    private TextView textButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button.setOnClickListener(listener);
        return button;
    }

    private void applyStatusBar() {
        if (pageConfig == null) return;
        String color = pageConfig.getStatusbar() != null ? pageConfig.getStatusbar().getStatusbarColor()
                : pageConfig.getToolbar() != null ? pageConfig.getToolbar().getToolbarBgColor() : null;
        if (!TextUtils.isEmpty(color)) {
            StringUtils2.setStatusBarColor(this, parseColor(color, Color.BLACK));
        }
    }

    private void setupWebView(WebView view) {
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                if (url == null) return false;
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
                    return false;
                }
                // Other schemes (app links) go to the app that handles them, if any.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                onPageLoaded(url);
            }
        });
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView v, String title) {
                super.onReceivedTitle(v, title);
                if (titleView != null && TextUtils.isEmpty(titleView.getText()) && title != null) {
                    titleView.setText(title);
                }
            }
        });
    }

    /** Adds the page's script objects; runs once, before the first page loads. */
    public void setupJsBridge() {
    }

    /** A page has finished loading. */
    public void onPageLoaded(String url) {
    }

    public WebView getWebView() {
        return webView;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    /** Closes the page, as its script asks. */
    public void dismiss() {
        finish();
    }

    /** The page's bridge is done with this screen (e.g. a video it asked for failed): close it. */
    public void onJsBridgeFinish() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) return fallback;
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return fallback;
        }
    }
}
