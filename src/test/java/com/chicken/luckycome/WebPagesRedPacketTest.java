package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdSdkManager;
import app.jsbridge.UserBridge;
import app.usercoin.CoinViewModel;
import backend.BackendServer;
import cn.evrizo.z_common.ui.setting.UserSettingActivity;
import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import main.core.base.manager.SdkManager;
import router.RouteNavigator;
import vch.qfq.red_packet_group_lib.R;

/** The red-packet group page with its "DRQFQ" bridge (UserBridge), the money box, the share board. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesRedPacketTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private AppDriver driver;
    private Activity host;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
        // An address an earlier test geocoded would reach the page at once.
        vch.qqf.common.utils.QfqPreferencesUtil.putString(driver.app, "first_location_address", "");
        location.LocationHelper.getInstance().setAddress("");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Signs a device in at the backend stand-in, as the app's start does. */
    private static void signIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start() + "v1/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"deviceId\":\"web-pages-test\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** The latest toast's words; the app's toast utility shows them in its own view. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return String.join("", texts);
    }

    private static void collect(android.view.View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private RedPacketGroupWebViewActivity openGroup() {
        RouteNavigator.getInstance().build("/red_packet_group_module/rp/web")
                .withString("ext_webView_from_url", "http://127.0.0.1/rpg")
                .withString("ext_webView_pageconfig", new web.config.PageConfig().setTitleVisible(false).toString())
                .navigation(host);
        return (RedPacketGroupWebViewActivity) driver.openNext(host).get();
    }

    @Test
    public void groupPageAsksForLocationAndTellsThePageTheOutcome() {
        LocationManager lm = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        RedPacketGroupWebViewActivity group = openGroup();
        WebView view = group.getWebView();
        assertEquals("http://127.0.0.1/rpg", shadowOf(view).getLastLoadedUrl());

        group.onRequestPermissionsResult(10012, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(driver.runUntil(() -> "javascript:getLocationAddress(\"PERMISSION_DENIED\");".equals(shadowOf(view).getLastLoadedUrl()), 2000));

        shadowOf(driver.app).grantPermissions(LOCATION);
        group.onRequestPermissionsResult(10012, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult settings = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(10011, settings.requestCode);
        group.onActivityResult(10011, Activity.RESULT_CANCELED, null);
        assertTrue(driver.runUntil(() -> "javascript:getLocationAddress(\"GPS_DENIED\");".equals(shadowOf(view).getLastLoadedUrl()), 2000));
    }

    @Test
    public void groupBridgeOpensSettingsAndPlaysVideosForThePage() {
        AdSdkManager.getInstance().loadAds(null);
        assertTrue(driver.runUntil(() -> AdSdkManager.getInstance().getAdConfig() != null, 10000));
        RedPacketGroupWebViewActivity group = openGroup();
        WebView view = group.getWebView();
        UserBridge drqfq = (UserBridge) shadowOf(view).getJavascriptInterface("DRQFQ");

        drqfq.IntentSetting();
        driver.idle(50);
        assertEquals(UserSettingActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());

        drqfq.showVideoAdWithType(4, "reward_video", "{}");
        assertTrue(driver.runUntil(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:QFQ.onVideoAdClose("), 10000));

        com.anythink.core.api.ATSDK.fail = true;
        com.bytedance.sdk.openadsdk.TTAdSdk.failLoads = true;
        try {
            drqfq.showFullscreenVideo("full_video", "{}");
            assertTrue("a failed video closes the page", driver.runUntil(group::isFinishing, 10000));
            driver.idle(100);
            assertEquals("加载失败，请稍后重试！", toastText());
        } finally {
            com.anythink.core.api.ATSDK.fail = false;
            com.bytedance.sdk.openadsdk.TTAdSdk.failLoads = false;
        }
    }

    @Test
    public void moneyBoxShowsThePotAndClaimsItOnce() throws Exception {
        signIn();
        BackendServer.setCash(1.5);
        MoneyBoxActivity box = Robolectric.buildActivity(MoneyBoxActivity.class).setup().get();
        TextView coin = box.findViewById(R.id.coin_tv);
        TextView state = box.findViewById(R.id.get_redpacket_tv);
        assertTrue(driver.runUntil(() -> "1.50".contentEquals(coin.getText()), 5000));
        assertEquals("红包可领", state.getText().toString());

        box.findViewById(R.id.get_redpacket_pnl).performClick();
        assertTrue(driver.runUntil(() -> "0.00".contentEquals(coin.getText()), 5000));
        assertEquals(15000, BackendServer.getCoin());
        assertEquals("明天可领", state.getText().toString());

        driver.advance(1000);
        box.findViewById(R.id.get_redpacket_pnl).performClick();
        driver.idle(50);
        assertEquals("明天才能领哦!", toastText());
        assertEquals(15000, BackendServer.getCoin());
    }

    @Test
    public void shareBoardShowsTheUserAndSharesOrCopiesTheLink() throws Exception {
        signIn();
        SdkManager.getInstance().fetchUserInfo(driver.app);
        assertTrue(driver.runUntil(() -> CoinViewModel.getInstance().getSelectListener() != null
                && BackendServer.getUserId().equals(CoinViewModel.getInstance().getSelectListener().userId), 5000));
        Intent intent = new Intent(driver.app, ShareBoardActivity.class).putExtra("SHARE_URL", "http://127.0.0.1/dl");

        ShareBoardActivity board = Robolectric.buildActivity(ShareBoardActivity.class, intent).setup().get();
        assertTrue(AppDriver.texts(board).toString(), ((TextView) board.findViewById(R.id.desc_tv)).getText().toString()
                .contains("用户" + BackendServer.getUserId()));
        board.findViewById(R.id.share_btn).performClick();
        driver.idle(300);
        assertTrue("WeChat is not installed: the share is refused", toastText().startsWith("分享失败"));
        assertTrue(board.isFinishing());

        ShareBoardActivity copy = Robolectric.buildActivity(ShareBoardActivity.class, intent).setup().get();
        copy.findViewById(R.id.share_copylink_pnl).performClick();
        driver.advance(1000);
        copy.findViewById(R.id.share_btn).performClick();
        ClipboardManager clip = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("http://127.0.0.1/dl"));
        assertEquals("复制成功", toastText());
        assertTrue(copy.isFinishing());
        assertFalse(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("null"));
    }
}
