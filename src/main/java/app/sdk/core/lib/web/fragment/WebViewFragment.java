package app.sdk.core.lib.web.fragment;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * A web page hosted in a fragment that the "QFQ" JS bridge (app.jsbridge2.AdJsBridge) serves:
 * the bridge stops its pull-to-refresh, reloads its web view and calls back into its page. The
 * in-app browser fragment qfq.webview.ui.QfqWebViewFragment has these members.
 */
public interface WebViewFragment {

    SwipeRefreshLayout getSwipeRefresh();

    WebView getWebViewRaw();

    Activity getActivity();
}
