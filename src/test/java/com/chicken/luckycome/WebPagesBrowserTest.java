package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ad.config.model.WebViewConfig;
import app.ads.AdSdkManager;
import app.jsbridge2.AdJsBridge;
import app.jsbridge2.ShareTarget;
import app.usercoin.CoinViewModel;
import app.util.WebViewCallbacks;
import app.webview.browser.WebViewActivity;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;

/** The in-app browser ("QFQ" bridge, page config, back / close) and the page router's pages opened in it. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesBrowserTest {
    private AppDriver driver;
    private Activity host;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The system WebView the X5 view falls back to: what the page loads and the objects it is given. */
    static WebView page(WebViewActivity activity) {
        return (WebView) activity.webViewInstance().getView();
    }

    private WebViewActivity open(String pageConfig, String url) {
        Intent intent = new Intent(host, WebViewActivity.class)
                .putExtra("ext_webView_from_url", url).putExtra("ext_webView_pageconfig", pageConfig);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void privacyPolicyOpensOnTheBackendAndThePageRedressesItsScreen() {
        WebViewCallbacks.openPrivacyPolicy(host);
        WebViewActivity browser = (WebViewActivity) driver.openNext(host).get();

        String url = shadowOf(page(browser)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BackendServer.start() + "page/help/privacy_protocol?r="));
        assertEquals("隐私政策", ((TextView) browser.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.close_iv).getVisibility());

        AdJsBridge qfq = (AdJsBridge) shadowOf(page(browser)).getJavascriptInterface("QFQ");
        qfq.setupWebPageConfig("{\"toolbar\":{\"title\":\"我的提现\"},\"buttonInfo\":{\"hasBack\":true,\"hasClose\":false}}");
        driver.idle(50);
        assertEquals("我的提现", ((TextView) browser.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.INVISIBLE, browser.findViewById(R.id.close_iv).getVisibility());
        assertNotNull("QFQ2019 is given too", shadowOf(page(browser)).getJavascriptInterface("QFQ2019"));
    }

    /** A page opened from the signed-in app (Mine tab, privacy policy) gets the user and token through QFQ2019. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aPageOpenedAfterTheStartGetsTheSignedInMemberIdAndToken() {
        BaseMainActivity home = driver.startToHome();
        View mine = SettingsTest.findText(home.getWindow().getDecorView(), "我的");
        while (!mine.isClickable()) mine = (View) mine.getParent();
        mine.performClick();
        driver.runUntil(() -> SettingsTest.findText(home.getWindow().getDecorView(), "隐私政策") != null, 5000);
        SettingsTest.tapRow(home, "隐私政策");
        WebViewActivity browser = (WebViewActivity) driver.openNext(home).get();

        ShareTarget qfq2019 = (ShareTarget) shadowOf(page(browser)).getJavascriptInterface("QFQ2019");
        assertEquals(BackendServer.getUserId(), qfq2019.getMemberId());
        assertEquals("the sign-in's token", CoinViewModel.getInstance().getSelectListener().token, qfq2019.getToken());
        assertTrue("the ad config's platforms", qfq2019.getPlatform().contains("\"appKey\""));
    }

    /** startActivity passes the page as a WebViewConfig under "ext_webView_model": it is read. */
    @Test
    public void startActivityModelDressesTheScreen() {
        WebViewActivity.startActivity(host, new WebViewConfig.Builder().url("http://127.0.0.1/a").title("活动").build());
        WebViewActivity browser = (WebViewActivity) driver.openNext(host).get();

        assertEquals("http://127.0.0.1/a", shadowOf(page(browser)).getLastLoadedUrl());
        assertEquals("活动", ((TextView) browser.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.back_iv).getVisibility());
        assertEquals(View.INVISIBLE, browser.findViewById(R.id.close_iv).getVisibility());
    }

    @Test
    public void backIsHandedToThePageOnlyWhenItInterceptsBack() {
        WebViewActivity intercepting = open("{\"statusbar\":{\"isPenetrable\":false},"
                + "\"buttonInfo\":{\"hasBack\":true,\"hasInterceptBackBtn\":true}}", "http://127.0.0.1/b");
        intercepting.findViewById(R.id.back_iv).performClick();
        assertEquals("javascript:onBack()", shadowOf(page(intercepting)).getLastLoadedUrl());
        assertTrue(intercepting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(intercepting.isFinishing());
        intercepting.findViewById(R.id.close_iv).performClick();
        assertTrue("close always leaves", intercepting.isFinishing());

        WebViewActivity plain = open("{\"statusbar\":{\"isPenetrable\":false},\"buttonInfo\":{\"hasBack\":true}}",
                "http://127.0.0.1/c");
        plain.findViewById(R.id.back_iv).performClick();
        assertEquals("http://127.0.0.1/c", shadowOf(page(plain)).getLastLoadedUrl());
        assertTrue(plain.isFinishing());
    }

    @Test
    public void videoAdAskedByThePageEndsInItsCallback() {
        AdSdkManager.getInstance().loadAds(null);
        assertTrue(driver.runUntil(() -> AdSdkManager.getInstance().getAdConfig() != null, 10000));
        WebViewActivity browser = open("{\"buttonInfo\":{\"hasBack\":true}}", "http://127.0.0.1/d");
        AdJsBridge qfq = (AdJsBridge) shadowOf(page(browser)).getJavascriptInterface("QFQ");

        qfq.showVideoAdWithType(4, "reward_video", "{\"actionId\":\"a1\",\"taskId\":\"t1\"}");
        assertTrue(driver.runUntil(() -> shadowOf(page(browser)).getLastLoadedUrl().startsWith("javascript:QFQ.onVideoAdClose"), 10000));

        com.anythink.core.api.ATSDK.fail = true;
        com.bytedance.sdk.openadsdk.TTAdSdk.failLoads = true;
        try {
            qfq.showVideoAdWithType(5, "full_video", null);
            assertTrue(driver.runUntil(() -> "javascript:QFQ.onVideoAdError()".equals(shadowOf(page(browser)).getLastLoadedUrl()), 10000));
        } finally {
            com.anythink.core.api.ATSDK.fail = false;
            com.bytedance.sdk.openadsdk.TTAdSdk.failLoads = false;
        }
    }

    /**
     * The page's interstitial opens its own screen unless the page says not to; without its own
     * screen (TopOn, the default channel) it shows over the page.
     */
    @Test
    public void interactionAdAskedByThePageShowsOverIt() {
        AdExtrasTest.withAds("top_un");
        WebViewActivity browser = open("{\"buttonInfo\":{\"hasBack\":true}}", "http://127.0.0.1/e");
        AdJsBridge qfq = (AdJsBridge) shadowOf(page(browser)).getJavascriptInterface("QFQ");

        qfq.openInteractionDialog("usercenter_interaction", 2, "{\"taskId\":\"t1\"}");
        Intent screen = shadowOf(browser).getNextStartedActivity();
        assertEquals(app.ui.pulldialog.AdRedirectActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("t1", screen.getStringExtra("taskId"));

        qfq.openInteractionDialog("usercenter_interaction", 2, "{\"launchActivity\":false}");
        assertTrue(AppDriver.describe(browser), driver.runUntil(() -> AppDriver.texts(browser).stream()
                .anyMatch(t -> t.contains("b5f3") && t.contains("eCPM")), 5000));
    }
}
