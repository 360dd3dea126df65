package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.jsbridge.DeviceInfoBridge;
import app.util.WebViewCallbacks;
import app.web.JsBridge;
import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.web.MyWebViewActivity;
import cn.evrizo.z_common.ui.setting.UserSettingActivity;
import event.BusEvent;
import web.config.PageConfig;

/** The web container with ads ("QFQ_SYSTEM") and the container's "DRQFQ" bridge (app.web.JsBridge). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesContainerTest {
    private AppDriver driver;
    private Activity host;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MyWebViewActivity openContainer(String url) {
        WebViewCallbacks.openPageModel(host, new PageConfig().setUrl(url).setTitleVisible(false)
                .setActivityClass(MyWebViewActivity.class));
        return (MyWebViewActivity) driver.openNext(host).get();
    }

    /** Collects the bus events posted while it is registered. */
    public static class BusProbe {
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(BusEvent event) {
            types.add(event.type);
        }
    }

    @Test
    public void containerGivesThePagePhoneInfoAndPushesBatteryState() throws Exception {
        MyWebViewActivity page = openContainer("http://127.0.0.1/withdraw");
        WebView view = page.getWebView();
        assertEquals("http://127.0.0.1/withdraw", shadowOf(view).getLastLoadedUrl());
        DeviceInfoBridge system = (DeviceInfoBridge) shadowOf(view).getJavascriptInterface("QFQ_SYSTEM");

        JSONObject info = new JSONObject(system.getPhoneInfo());
        assertEquals(android.os.Build.MODEL, info.getString("model"));

        system.registerBatteryCallback("onBattery");
        driver.idle(50);
        driver.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertTrue(driver.runUntil(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:onBattery(2,"), 5000));
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().endsWith(",40.0)"));

        page.finish();
        assertEquals("a closed page gets no device info", null, system.getPhoneInfo());
    }

    @Test
    public void pageTakesOverBackAndGivesItBack() {
        MyWebViewActivity page = openContainer("http://127.0.0.1/game");
        JsBridge drqfq = (JsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");

        drqfq.enableJsBack();
        driver.idle(50);
        page.onBackPressed();
        driver.idle(50);
        assertEquals("javascript:onBack()", shadowOf(page.getWebView()).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        drqfq.exitJsBack();
        driver.idle(50);
        assertTrue("giving back leaves the page", page.isFinishing());
    }

    @Test
    public void bridgeOpensSettingsAndPagesAndReportsWithdrawals() {
        MyWebViewActivity page = openContainer("http://127.0.0.1/home");
        JsBridge drqfq = (JsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");

        drqfq.IntentSetting();
        driver.idle(50);
        assertEquals(UserSettingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        drqfq.openWebModuleWithType(0, "http://127.0.0.1/rule", "规则");
        driver.idle(50);
        Intent next = shadowOf(page).getNextStartedActivity();
        if (next == null) next = shadowOf(driver.app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rule", next.getStringExtra("ext_webView_from_url"));
        assertTrue(next.getStringExtra("ext_webView_pageconfig"), next.getStringExtra("ext_webView_pageconfig").contains("\"title\":\"规则\""));

        BusProbe probe = new BusProbe();
        EventBus.getDefault().register(probe);
        try {
            drqfq.withdrawSuccess(2);
            drqfq.withdrawSuccess(1);
        } finally {
            EventBus.getDefault().unregister(probe);
        }
        assertEquals("only a successful withdrawal is posted", List.of("WITHDRAW_SUCCESS"), probe.types);
    }
}
