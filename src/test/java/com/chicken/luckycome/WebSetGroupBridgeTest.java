package com.chicken.luckycome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.jsbridge.UserBridge;
import app.share.ObservableFlag;
import backend.BackendServer;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import main.core.base.manager.SdkManager;
import router.RouteNavigator;

/** The red-packet group page's "DRQFQ" WeChat bind, with the backend's app id, refused without the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class WebSetGroupBridgeTest {
    private AppDriver driver;
    private Activity host;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
        host = driver.startToHome();
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().getConfig().setTitle(null);
    }

    @Test
    public void bindWechatFromThePageReachesWeChatWhichIsNotInstalled() {
        RouteNavigator.getInstance().build("/red_packet_group_module/rp/web")
                .withString("ext_webView_from_url", "http://127.0.0.1/rpg").navigation(host);
        RedPacketGroupWebViewActivity group = (RedPacketGroupWebViewActivity) driver.openNext(host).get();
        WebView view = group.getWebView();
        UserBridge drqfq = (UserBridge) shadowOf(view).getJavascriptInterface("DRQFQ");

        ObservableFlag.getInstance().setReady(true);
        ShadowToast.reset();
        drqfq.bindWechat();
        driver.idle(50);
        assertFalse("no WeChat app: the bind is not ready", ObservableFlag.getInstance().isReady());
        assertNotEquals("the backend's app id is used", "请联系客服绑定微信APPId", ShadowToast.getTextOfLatestToast());
    }
}
