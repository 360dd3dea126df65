package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.OpenAuthTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigManager;
import app.module.main.ui.dialog.withdraw.WithdrawTipActivity;
import app.services.LoginService;
import app.services.ServiceManager;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;

/** The login path by config: with "wechartLoginWin" on, the platform login runs at once, with no tip. */
@RunWith(RobolectricTestRunner.class)
public class WebSetLoginTest {
    private AppDriver driver;
    private BaseMainActivity home;
    private JSONObject fetched;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        driver = new AppDriver();
        home = driver.startToHome();
        assertTrue(driver.runUntil(() -> ConfigManager.getInstance().getConfig() != null, 5000));
        fetched = ConfigManager.getInstance().getConfig();
        OpenAuthTask.userGrants = true;
    }

    @After
    public void tearDown() throws Exception {
        OpenAuthTask.userGrants = null;
        setConfig(fetched);
    }

    /** The remote config the app holds (config/remote as fetched). */
    private static void setConfig(JSONObject config) throws ReflectiveOperationException {
        java.lang.reflect.Field field = ConfigManager.class.getDeclaredField("config");
        field.setAccessible(true);
        field.set(ConfigManager.getInstance(), config);
    }

    @Test
    public void withTheConfigsDirectLoginAlipayBindsWithoutTheTip() throws Exception {
        setConfig(new JSONObject(fetched.toString()).put("wechartLoginWin", true));
        shadowOf(home).clearNextStartedActivities();
        ServiceManager.getLoginService().loginWithProvider(home, LoginService.ALIPAY, (ok, message) -> results.add(ok + ":" + message));
        assertTrue(driver.runUntil(() -> !results.isEmpty(), 10000));
        assertEquals(List.of("true:支付宝绑定成功"), results);
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertTrue("no tip first", !WithdrawTipActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
