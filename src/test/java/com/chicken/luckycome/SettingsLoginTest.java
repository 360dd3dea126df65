package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.OpenAuthTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.jsbridge.UserBridge;
import app.module.main.ui.dialog.withdraw.WithdrawTipActivity;
import app.services.LoginService;
import app.services.ServiceManager;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import main.core.base.manager.SdkManager;
import vch.qqf.common.utils.QfqPreferencesUtil;

/** Sign-in and bind for withdrawals (WeChat, mini program, Alipay), the withdraw tip, logout, share-code bind. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLoginTest {
    private AppDriver driver;
    private BaseMainActivity home;
    private final List<String> results = new ArrayList<>();
    private final LoginService.LoginCallback callback = (ok, message) -> results.add(ok + ":" + message);

    @Before
    public void setUp() {
        BackendServer.reset();
        driver = new AppDriver();
        // The install's share code (manifest meta-data SHARE_CODE), which the home screen binds.
        android.content.pm.ApplicationInfo info = shadowOf(driver.app.getPackageManager())
                .getInternalMutablePackageInfo(driver.app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("SHARE_CODE", "SC2468");
        home = driver.startToHome();
        OpenAuthTask.userGrants = null;
    }

    @After
    public void tearDown() {
        OpenAuthTask.userGrants = null;
        SdkManager.getInstance().getConfig().setTitle(null);
    }

    @Test
    public void alipayBindsOnTheBackendWhenTheUserGrantsAndFailsWhenRefusedOrAbsent() throws Exception {
        LoginService login = ServiceManager.getLoginService();
        OpenAuthTask.userGrants = true;
        login.loginWithCode(home, 2, callback);
        assertTrue(driver.runUntil(() -> !results.isEmpty(), 10000));
        assertEquals("true:支付宝绑定成功", results.get(0));
        assertEquals(1, user().optInt("alipay"));

        BackendServer.setAlipayBound(false);
        results.clear();
        OpenAuthTask.userGrants = false;
        login.loginWithCode(home, 2, callback);
        assertTrue(driver.runUntil(() -> !results.isEmpty(), 10000));
        assertEquals("false:支付宝授权失败！", results.get(0));
        assertEquals(0, user().optInt("alipay"));

        results.clear();
        OpenAuthTask.userGrants = null;
        login.loginWithCode(home, 2, callback);
        assertTrue(driver.runUntil(() -> !results.isEmpty(), 10000));
        assertEquals("false:未安装支付宝", results.get(0));
    }

    @Test
    public void codesOneThreeAndTenNeedWeChatWhichIsRefusedWithoutItsApp() {
        LoginService login = ServiceManager.getLoginService();
        for (int code : new int[]{1, 3, 10}) {
            login.loginWithCode(home, code, callback);
        }
        assertEquals("the backend's app id reaches the WeChat check; the mini program (10) takes it too",
                List.of("false:绑定微信取消,没有微信", "false:绑定微信取消,没有微信", "false:绑定微信取消,没有微信"), results);

        results.clear();
        login.loginWithProvider(home, "", callback);
        assertEquals(List.of("false:请输入绑定平台"), results);
    }

    @Test
    public void withTheConfigsTipFirstTheAlipayTipAsksForTheTermsThenBinds() throws Exception {
        ServiceManager.getLoginService().loginWithProvider(home, LoginService.ALIPAY, callback);
        driver.idle(200);
        WithdrawTipActivity tip = SettingsTest.openStarted(driver, home, WithdrawTipActivity.class);
        assertTrue(AppDriver.describe(tip), AppDriver.texts(tip).containsAll(List.of("支付宝提现立马到账", "支付宝提现")));
        assertEquals(View.VISIBLE, tip.findViewById(R.id.ll_privacy).getVisibility());

        tip.findViewById(R.id.btn_positive).performClick();
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        assertFalse(tip.isFinishing());

        OpenAuthTask.userGrants = true;
        ((CheckBox) tip.findViewById(R.id.cbx_privacy)).setChecked(true);
        driver.advance(600);
        tip.findViewById(R.id.btn_positive).performClick();
        assertTrue(tip.isFinishing());
        assertTrue(driver.runUntil(() -> !results.isEmpty(), 10000));
        assertEquals("true:支付宝绑定成功", results.get(0));
        assertEquals(1, user().optInt("alipay"));

        results.clear();
        ServiceManager.getLoginService().loginWithProvider(home, LoginService.WECHAT, callback);
        assertEquals("WeChat must be installed before any tip", List.of("false:绑定微信取消,没有微信"), results);
        results.clear();
        ServiceManager.getLoginService().loginWithProvider(home, LoginService.XCX, callback);
        assertEquals(List.of("false:绑定微信取消,没有微信"), results);
    }

    @Test
    public void cancellingTheTipReportsTheUsersCancel() {
        WithdrawTipActivity.showWithdrawTip(home, "wechat", (ok, info) -> results.add(ok + ":" + info));
        WithdrawTipActivity tip = SettingsTest.openStarted(driver, home, WithdrawTipActivity.class);
        assertTrue(AppDriver.describe(tip), AppDriver.texts(tip).contains("微信提现立马到账"));
        tip.findViewById(R.id.btn_negative).performClick();
        assertEquals(List.of("false:用户取消"), results);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void thePagesLogoutClosesTheAccountAndRestartsTheSplash() {
        QfqPreferencesUtil.putString(driver.app, "login_wx_openid", "openid-1");
        new UserBridge(home, null).logout("1");
        assertEquals("", QfqPreferencesUtil.getString(driver.app, "login_wx_openid"));
        assertTrue(QfqPreferencesUtil.getBoolean(driver.app, "logout_close_account", false));
        assertEquals(0, SdkManager.getInstance().getLoginType());
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        if (next == null) next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CustomSplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theHomeScreenBindsTheInstallsShareCode() {
        assertTrue(driver.runUntil(() -> "SC2468".equals(userQuietly().optString("shareCode")), 5000));
    }

    private static JSONObject userQuietly() {
        try {
            return user();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** The signed-in account as the backend stand-in keeps it. */
    private static JSONObject user() throws Exception {
        try (InputStream in = new URL(System.getProperty("backend.url") + "v1/getuser").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("model");
        }
    }
}
