package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.jsbridge.UserBridge;
import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.AntiAddictionTipsDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
import cn.evrizo.z_common.main.BaseMainActivity;
import cn.evrizo.z_common.ui.setting.UserSettingActivity;

/** Teenager mode on and off from the settings row, its password rules, and the tips dialogs' routes. */
/* A tall screen, so every row of the settings list is laid out. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class SettingsTeenagerTest {
    private AppDriver driver;
    private BaseMainActivity home;

    @Before
    public void setUp() {
        BackendServer.reset();
        driver = new AppDriver();
        home = driver.startToHome();
        MMKV.defaultMMKV().removeValueForKey("TEENAGERS_PASSWORD");
    }

    @Test
    public void theSettingsRowTurnsTeenagerModeOnWithTwoEqualEntriesAndOffWithThePassword() {
        new UserBridge(home, null).IntentSetting();
        driver.idle(100);
        Activity settings = SettingsTest.openStarted(driver, home, UserSettingActivity.class);

        SettingsTest.tapRow(settings, "青少年模式");
        Activity off = SettingsTest.openStarted(driver, settings, TeenagersOpenStatusActivity.class);
        assertTrue(AppDriver.texts(off).containsAll(List.of("未开启", "开启青少年模式")));
        assertEquals(View.GONE, off.findViewById(R.id.code_edit_text).getVisibility());
        off.findViewById(R.id.tv_next).performClick();
        assertTrue(off.isFinishing());
        Activity first = SettingsTest.openStarted(driver, off, TeenagersSetPassWordActivity.class);
        assertTrue(AppDriver.texts(first).contains("设置密码"));

        type(first, "123");
        first.findViewById(R.id.tv_next).performClick();
        for (Intent started; (started = shadowOf(first).getNextStartedActivity()) != null; ) {
            assertFalse("three digits are not a password",
                    TeenagersSetPassWordActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        driver.advance(600);
        type(first, "1234");
        first.findViewById(R.id.tv_next).performClick();
        Activity second = SettingsTest.openStarted(driver, first, TeenagersSetPassWordActivity.class);
        assertTrue(AppDriver.texts(second).contains("请再次确认密码"));

        type(second, "4321");
        second.findViewById(R.id.tv_next).performClick();
        driver.idle(100);
        assertFalse("entries differ", second.isFinishing());
        assertEquals("", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD", ""));
        driver.advance(600);
        type(second, "1234");
        second.findViewById(R.id.tv_next).performClick();
        driver.idle(100);
        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(first.isFinishing() && second.isFinishing());

        driver.advance(600);
        SettingsTest.tapRow(settings, "青少年模式");
        Activity on = SettingsTest.openStarted(driver, settings, TeenagersOpenStatusActivity.class);
        assertTrue(AppDriver.texts(on).containsAll(List.of("已开启", "关闭青少年模式")));
        type(on, "9999");
        on.findViewById(R.id.tv_next).performClick();
        driver.idle(100);
        assertFalse(on.isFinishing());
        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        driver.advance(600);
        type(on, "1234");
        on.findViewById(R.id.tv_next).performClick();
        driver.idle(100);
        assertEquals("", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(on.isFinishing());
    }

    @Test
    public void theTimeOutTipsLeadToTheMainPageAndTheTeenagerTipsToTheStatusScreen() {
        AntiAddictionTipsDialogFragment timeout = new AntiAddictionTipsDialogFragment();
        timeout.show(home.getSupportFragmentManager(), "timeout");
        driver.idle(100);
        timeout.requireView().findViewById(R.id.tv_confirm).performClick();
        driver.idle(100);
        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("TAG_EXIT", false));
        assertFalse(timeout.isAdded());

        TeenagerModeTipsDialogFragment tips = new TeenagerModeTipsDialogFragment();
        tips.show(home.getSupportFragmentManager(), "teenager_tips");
        driver.idle(100);
        tips.requireView().findViewById(R.id.tv_close_teenager_mode).performClick();
        assertTrue("no password: nothing to turn off", tips.isAdded());
        MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", "2468");
        driver.advance(600);
        tips.requireView().findViewById(R.id.tv_close_teenager_mode).performClick();
        driver.idle(100);
        Activity status = SettingsTest.openStarted(driver, home, TeenagersOpenStatusActivity.class);
        assertTrue(AppDriver.texts(status).contains("已开启"));
        assertFalse(tips.isAdded());

        // The main activity (singleTask) gets the route as a new intent: TAG_EXIT leaves the app.
        Intent plain = new Intent(main);
        plain.removeExtra("TAG_EXIT");
        deliverToHome(plain);
        assertFalse("without TAG_EXIT the home stays", home.isFinishing());
        deliverToHome(main);
        assertTrue(home.isFinishing());
    }

    private void deliverToHome(Intent intent) {
        for (org.robolectric.android.controller.ActivityController<?> c : driver.opened) {
            if (c.get() == home) c.newIntent(intent);
        }
    }

    private static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.code_edit_text)).setText(text);
    }
}
