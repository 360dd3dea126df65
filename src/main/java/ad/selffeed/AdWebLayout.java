package ad.selffeed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * 承载一个 WebView 的广告布局：子类填入 webView，setupWebView 配置它并调用 addJsBridge 注入
 * 子类的 JS 接口。
 */
public abstract class AdWebLayout extends RelativeLayout {

    public WebView webView;

    public AdWebLayout(Context context) {
        super(context);
    }

    /**
     * 子类在此注入自己的 JS 接口（setupWebView 末尾调用）
     */
    public abstract void addJsBridge();

    /**
     * 配置广告 WebView：开启 JS 与 DOM 存储、透明背景、无滚动条、链接在本页打开，然后注入 JS 接口
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView view) {
        if (view == null) {
            return;
        }
        this.webView = view;
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setHorizontalScrollBarEnabled(false);
        view.setVerticalScrollBarEnabled(false);
        view.setWebViewClient(new WebViewClient());
        addJsBridge();
    }
}
