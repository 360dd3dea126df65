package lib.shared.core.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A fragment showing one web page in an X5 WebView. The page's address comes from the argument
 * "ext_webView_from_url", its page config (JSON) from "ext_webView_pageconfig". Subclasses add
 * their JavaScript objects in {@link #attachJsBridge()}, which runs before the page loads, and
 * hear in {@link #onFragmentVisible(boolean)} each time the fragment comes into view.
 */
public class BaseWebFragment extends Fragment {
    public static final String EXT_FROM_URL = "ext_webView_from_url";
    public static final String EXT_PAGE_CONFIG = "ext_webView_pageconfig";

    protected String fromUrl;
    protected String pageConfigJson;
    private WebView webView;
    /** True once the first page has finished loading. */
    public boolean pageLoaded;
    private boolean firstVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fromUrl = args.getString(EXT_FROM_URL);
            pageConfigJson = args.getString(EXT_PAGE_CONFIG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        root.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setupWebView(webView);
        attachJsBridge();
        if (!TextUtils.isEmpty(fromUrl)) {
            webView.loadUrl(fromUrl);
        }
        return root;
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
                // Web pages stay in this view; other schemes are left to the system.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://")
                        || url.startsWith("file://"))) {
                    v.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                pageLoaded = true;
                onPageLoaded(url);
            }
        });
        view.setWebChromeClient(new WebChromeClient());
    }

    /** Adds the page's JavaScript objects; called once, before the first page loads. */
    public void attachJsBridge() {
    }

    /** Called when a page has finished loading. */
    public void onPageLoaded(String url) {
    }

    /** Called each time the fragment comes into view; true the first time. */
    public void onFragmentVisible(boolean isFirstVisible) {
    }

    public WebView getWebView() {
        return webView;
    }

    /** Closes the page, as its script's bridge asks: the host screen goes back. */
    public void finishPage() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public String getPageConfigJson() {
        return pageConfigJson;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        boolean first = firstVisible;
        firstVisible = false;
        onFragmentVisible(first);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
