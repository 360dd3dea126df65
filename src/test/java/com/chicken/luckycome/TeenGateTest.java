package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;
import cn.evrizo.z_common.main.BaseMainActivity;
import validation.ObserverHub;

/** The anti-addiction and teenager-mode gate of the splash. */
@RunWith(RobolectricTestRunner.class)
public class TeenGateTest {
    private static final String VALID_ID = "11010519491231002X";
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        MMKV.defaultMMKV().removeValueForKey("ID_CARD_NUMBER");
        MMKV.defaultMMKV().removeValueForKey("TEENAGERS_PASSWORD");
    }

    @Test
    public void nameAndIdNumberRulesAndAgeFromTheId() {
        assertTrue(ObserverHub.isValidName("张三"));
        assertTrue(ObserverHub.isValidName("阿依·古丽"));
        assertFalse(ObserverHub.isValidName("张"));
        assertFalse(ObserverHub.isValidName("Zhang San"));
        assertFalse(ObserverHub.isValidName(null));

        assertTrue(ObserverHub.isValidIdCard(VALID_ID));
        assertTrue(ObserverHub.isValidIdCard(VALID_ID.toLowerCase()));
        assertFalse("wrong check character", ObserverHub.isValidIdCard("110105194912310021"));
        assertFalse("no 30 February", ObserverHub.isValidIdCard("440304199902301238"));
        assertFalse("17 digits", ObserverHub.isValidIdCard("11010519491231002"));

        Calendar now = Calendar.getInstance();
        int expected = now.get(Calendar.YEAR) - 1949 - (now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) < 31 ? 1 : 0);
        assertEquals(expected, ObserverHub.getAgeByIdCard(VALID_ID));
        assertEquals(-1, ObserverHub.getAgeByIdCard("110105194912310021"));
    }

    @Test
    public void fromTheLauncherTheGateStoresTheIdThenSettingTheTeenagerPasswordLoadsTheSplashAdAndHome() {
        ActivityController<BaseMainActivity> home = driver.launch(BaseMainActivity.class);
        CustomSplashActivity splash = (CustomSplashActivity) driver.openNext(home.get()).get();
        Activity privacy = driver.openNext(splash).get();
        privacy.findViewById(R.id.tv_positive).performClick();
        driver.deliverResult(splash, privacy);
        assertTrue("channel \"0\": the splash runs the gate", driver.runUntil(() -> dialog(splash, "anti-addiction") != null, 20000));
        DialogFragment antiAddiction = dialog(splash, "anti-addiction");

        fill(antiAddiction, R.id.et_name, "张三");
        fill(antiAddiction, R.id.et_id_card, "110105194912310021");
        antiAddiction.requireView().findViewById(R.id.tv_confirm).performClick();
        driver.idle(100);
        assertNull("an invalid number is not stored", MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"));
        assertTrue(antiAddiction.isAdded());

        driver.advance(600);
        fill(antiAddiction, R.id.et_id_card, VALID_ID);
        antiAddiction.requireView().findViewById(R.id.tv_confirm).performClick();
        driver.idle(100);
        assertEquals(VALID_ID, MMKV.defaultMMKV().decodeString("ID_CARD_NUMBER"));

        DialogFragment entry = dialog(splash, "teenager_entry");
        assertNotNull("no password yet: the teenager-mode panel", entry);
        entry.requireView().findViewById(R.id.tv_enter_teenagers_mode).performClick();
        Activity first = driver.openNext(splash).get();
        assertTrue(first instanceof TeenagersSetPassWordActivity);
        ((EditText) first.findViewById(R.id.code_edit_text)).setText("1234");
        first.findViewById(R.id.tv_next).performClick();
        Activity second = driver.openNext(first).get();

        ((EditText) second.findViewById(R.id.code_edit_text)).setText("4321");
        second.findViewById(R.id.tv_next).performClick();
        assertEquals("", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD", ""));
        driver.advance(600);
        ((EditText) second.findViewById(R.id.code_edit_text)).setText("1234");
        second.findViewById(R.id.tv_next).performClick();
        driver.idle(100);

        assertEquals("1234", MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"));
        assertTrue(first.isFinishing() && second.isFinishing());
        assertFalse(entry.isAdded());
        assertTrue("the splash goes on to its ad, then ends", driver.runUntil(splash::isFinishing, 30000));
        assertTrue(String.join(" ", AppDriver.texts(splash)).contains("开屏广告"));
        assertTrue("home tabs", driver.runUntil(() -> AppDriver.texts(home.get()).contains("我的"), 10000));
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void fill(DialogFragment dialog, int id, String text) {
        ((EditText) dialog.requireView().findViewById(id)).setText(text);
    }
}
