package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.jsbridge2.AdJsBridge;
import app.webview.browser.WebViewActivity;
import backend.BackendServer;

/** The page config's refresh button and pull to refresh, which the page ends through "QFQ". */
@RunWith(RobolectricTestRunner.class)
public class WebSetBrowserTest {
    private AppDriver driver;
    private Activity host;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private WebViewActivity open(String pageConfig) {
        Intent intent = new Intent(host, WebViewActivity.class)
                .putExtra("ext_webView_from_url", "http://127.0.0.1/pull").putExtra("ext_webView_pageconfig", pageConfig);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** What a finger's pull on the page hands to the layout's listener. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void pullToRefreshAsksThePageWhichEndsItAndTheRefreshButtonShowsByConfig() throws Exception {
        WebViewActivity pulling = open("{\"statusbar\":{\"isPenetrable\":false},"
                + "\"buttonInfo\":{\"hasBack\":true,\"hasRefresh\":true,\"hasPullToRefresh\":true}}");
        SwipeRefreshLayout layout = pulling.getRefreshLayout();
        assertTrue("pull to refresh is on", layout.isEnabled());
        assertEquals(View.VISIBLE, pulling.findViewById(R.id.refresh_iv).getVisibility());

        pull(layout);
        assertEquals("javascript:QFQ.pullToRefreshWeb()", shadowOf(WebPagesBrowserTest.page(pulling)).getLastLoadedUrl());
        AdJsBridge qfq = (AdJsBridge) shadowOf(WebPagesBrowserTest.page(pulling)).getJavascriptInterface("QFQ");
        qfq.stopPullToRefresh();
        assertFalse("the page ends the pull", layout.isRefreshing());

        WebViewActivity still = open("{\"statusbar\":{\"isPenetrable\":false},\"buttonInfo\":{\"hasBack\":true}}");
        assertFalse(still.getRefreshLayout().isEnabled());
        assertEquals(View.GONE, still.findViewById(R.id.refresh_iv).getVisibility());
    }
}
