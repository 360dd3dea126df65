package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ad.sdk.core.activity.BrowserActivity;
import app.util.WebViewCallbacks;
import app.webview.browser.AnnouncementActivity;
import app.webview.browser.ExtWebActivity;
import backend.BackendServer;

/** The page router's pages on the backend's base URL, the external page, the forced announcement. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesRouterTest {
    private AppDriver driver;
    private Activity host;

    @Before
    public void setUp() {
        driver = new AppDriver();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The page's WebView (the system one, or the one X5 falls back to). */
    private static WebView webViewOf(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webViewOf(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String loaded(Activity page) {
        return shadowOf(webViewOf(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void routerOpensBackendPagesInTheBrowserOrTheExternalPage() {
        String base = BackendServer.start();

        WebViewCallbacks.openFeedback(host);
        Activity feedback = driver.openNext(host).get();
        assertTrue(feedback instanceof BrowserActivity);
        assertEquals(base + "page/help/feedbacklist", loaded(feedback));
        assertTrue(AppDriver.describe(feedback), AppDriver.texts(feedback).contains("联系客服"));

        WebViewCallbacks.openAbout(host);
        Activity about = driver.openNext(host).get();
        assertTrue(about instanceof ExtWebActivity);
        assertEquals(base + "page/help/about", loaded(about));

        WebViewCallbacks.openCashout(host);
        Activity cashout = driver.openNext(host).get();
        assertTrue(loaded(cashout), loaded(cashout).startsWith(base + "page/account/cashout?_av="));
        assertTrue(AppDriver.texts(cashout).contains("提现"));
    }

    @Test
    public void announcementStaysInFrontUntilClosed() {
        Intent intent = new Intent(driver.app, AnnouncementActivity.class)
                .putExtra("url", "http://127.0.0.1/notice").putExtra("forceClose", false);
        ActivityController<AnnouncementActivity> notice = Robolectric.buildActivity(AnnouncementActivity.class, intent).setup();
        assertEquals("http://127.0.0.1/notice", loaded(notice.get()));

        notice.get().onBackPressed();
        assertFalse("back is swallowed", notice.get().isFinishing());

        Robolectric.buildActivity(Activity.class).create();
        Intent again = shadowOf(notice.get()).getNextStartedActivity();
        assertNotNull("a new screen brings the notice back over it", again);
        assertEquals(AnnouncementActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice", again.getStringExtra("url"));

        notice.get().findViewById(R.id.iv_close).performClick();
        assertTrue(notice.get().isFinishing());
        notice.destroy();
        Robolectric.buildActivity(Activity.class).create();
        assertEquals("closed, it no longer comes back", null, shadowOf(notice.get()).getNextStartedActivity());
    }
}
