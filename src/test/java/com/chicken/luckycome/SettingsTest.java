package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.adconfig.AdConfigManager;
import app.adconfig.SdkConfig;
import app.jsbridge.UserBridge;
import app.usersetting.UserSettingActivity2;
import backend.BackendServer;
import base.module.core.ui.PermissionActivity;
import base.module.core.ui.SettingsActivity;
import cn.evrizo.z_common.main.BaseMainActivity;
import cn.evrizo.z_common.ui.setting.UserSettingActivity;
import com.evrizo.sdk.debug.AppInfoActivity;
import vch.qqf.common.utils.QfqPreferencesUtil;

/** Settings and permissions, and the app info debug page. */
/* A tall screen, so every row of the settings list is laid out. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppDriver driver;
    private BaseMainActivity home;

    @Before
    public void setUp() {
        BackendServer.reset();
        driver = new AppDriver();
        home = driver.startToHome();
        shadowOf(home).clearNextStartedActivities();
        shadowOf(driver.app).clearNextStartedActivities();
    }

    /** The page's "settings" call (UserBridge.IntentSetting) opens the settings list. */
    private Activity openSettings() {
        new UserBridge(home, null).IntentSetting();
        driver.idle(100);
        return openStarted(driver, home, UserSettingActivity.class);
    }

    @Test
    public void settingsListOpensPermissionsPagesAndTheUpdateCheck() {
        Activity settings = openSettings();
        List<String> texts = AppDriver.texts(settings);
        assertTrue(texts.toString(), texts.containsAll(List.of("联系客服", "当前版本", "V1.0", "隐私权限管理", "隐私政策", "用户协议")));

        tapRow(settings, "隐私权限管理");
        Activity permissions = driver.openNext(settings).get();
        assertTrue(permissions instanceof PermissionActivity);
        assertTrue(driver.runUntil(() -> AppDriver.texts(permissions).contains("日历权限"), 2000));
        assertTrue(AppDriver.texts(permissions).containsAll(List.of("管理文件存储授权", "手机电话权限", "地理位置权限")));
        tapRow(permissions, "地理位置权限");
        Intent details = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.chicken.luckycome", details.getDataString());

        driver.idle(600);
        tapRow(settings, "隐私政策");
        assertTrue(startedUrl(settings).contains("page/help/privacy_protocol"));
        driver.idle(600);
        tapRow(settings, "用户协议");
        assertTrue(startedUrl(settings).contains("page/help/protocol"));
        driver.idle(600);
        tapRow(settings, "联系客服");
        assertTrue(startedUrl(settings).contains("page/help/feedbacklist"));

        BackendServer.setLatestVersion(null, null);
        driver.idle(600);
        tapRow(settings, "当前版本");
        assertTrue(driver.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前已是最新版本"), 5000));
    }

    @Test
    public void sevenQuickTapsOnTheVersionOpenTheDebugPageOnTheLogoTheAppInfo() {
        Activity settings = openSettings();
        driver.idle(600);
        for (int i = 0; i < 6; i++) tapRow(settings, "当前版本");
        driver.idle(50);
        assertFalse("six taps are not enough", anyStartedUrl(settings).contains("page/help/debug"));
        tapRow(settings, "当前版本");
        assertTrue(startedUrl(settings).contains("page/help/debug"));

        View logo = settings.findViewById(R.id.iv_logo);
        for (int i = 0; i < 6; i++) logo.performClick();
        driver.idle(900);
        logo.performClick();
        assertFalse("a pause restarts the count", nextIsAppInfo(settings));
        for (int i = 0; i < 6; i++) logo.performClick();
        assertTrue(nextIsAppInfo(settings));
    }

    @Test
    public void theTeenagerRowShowsOnlyOnChannelZero() throws Exception {
        Activity settings = openSettings();
        assertTrue("the manifest's channel \"0\"", AppDriver.texts(settings).contains("青少年模式"));
        SdkConfig config = AdConfigManager.getInstance().getConfig();
        setSdkConfig(new SdkConfig.Builder().token(config.getToken()).channel("1").packageName(config.getPackageName()).build());
        try {
            Activity other = openSettings();
            assertFalse(AppDriver.texts(other).contains("青少年模式"));
        } finally {
            setSdkConfig(config);
        }
    }

    /** The SDK config the sign-in gave (its channel is the device id the settings list reads). */
    static void setSdkConfig(SdkConfig config) throws ReflectiveOperationException {
        java.lang.reflect.Field field = AdConfigManager.class.getDeclaredField("config");
        field.setAccessible(true);
        field.set(AdConfigManager.getInstance(), config);
    }

    @Test
    public void theOtherSettingsScreensShowTheVersionAndTheSameRows() {
        Activity screen = driver.launch(SettingsActivity.class).get();
        assertEquals("v1.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());

        Activity second = driver.launch(UserSettingActivity2.class).get();
        driver.idle(100);
        assertTrue(AppDriver.texts(second).containsAll(List.of("当前版本", "隐私权限管理", "隐私政策", "用户协议", "意见反馈")));
        tapRow(second, "意见反馈");
        assertTrue(startedUrl(second).contains("page/help/feedbacklist"));
        for (int i = 0; i < 7; i++) tapRow(second, "当前版本");
        assertTrue(startedUrl(second).contains("page/help/debug"));
    }

    @Test
    public void appInfoListsTheIdsCopiesOnTapAndSevenTapsClearTheWeChatLogin() {
        Activity settings = openSettings();
        View logo = settings.findViewById(R.id.iv_logo);
        for (int i = 0; i < 7; i++) logo.performClick();
        Activity info = driver.openNext(settings).get();
        assertTrue(info instanceof AppInfoActivity);
        TextView appInfo = info.findViewById(R.id.tv_app_info);
        String text = appInfo.getText().toString();
        assertTrue(text, text.contains("appId: 1\n"));
        assertTrue(text, text.contains("packageName: com.chicken.luckycome"));
        assertTrue("the manifest's channel: " + text, text.contains("channelId: 0\n"));
        assertTrue(text, text.contains("memberId: " + BackendServer.getUserId()));
        assertTrue(text, text.contains("componentVersion: calrolia.ayrumas0.atuielxf4-5.3.3"));

        appInfo.performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        Context context = driver.app;
        QfqPreferencesUtil.putString(context, "login_wx_openid", "openid-1");
        QfqPreferencesUtil.putBoolean(context, "login_with_wx_once", false);
        View toggle = info.findViewById(R.id.toogle_wechat_tv);
        for (int i = 0; i < 6; i++) toggle.performClick();
        assertEquals("openid-1", QfqPreferencesUtil.getString(context, "login_wx_openid"));
        toggle.performClick();
        assertTrue(QfqPreferencesUtil.getString(context, "login_wx_openid") == null
                || QfqPreferencesUtil.getString(context, "login_wx_openid").isEmpty());
        assertTrue(QfqPreferencesUtil.getBoolean(context, "login_with_wx_once", false));
        assertEquals("请重新打开APP", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Opens the screen of the given type that the app started last from the activity (skipping others started meanwhile). */
    static <T extends Activity> T openStarted(AppDriver driver, Activity from, Class<T> type) {
        for (android.content.ContextWrapper starter : new android.content.ContextWrapper[]{from, driver.app}) {
            Intent intent;
            while ((intent = shadowOf(starter).peekNextStartedActivity()) != null) {
                shadowOf(starter).getNextStartedActivity();
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    return type.cast(driver.launchIntent(intent).get());
                }
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Taps the list row that shows the given title. */
    static void tapRow(Activity activity, String title) {
        View row = findText(activity.getWindow().getDecorView(), title);
        assertNotNull("no row " + title + " in " + AppDriver.describe(activity), row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean nextIsAppInfo(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(driver.app).getNextStartedActivity();
        return next != null && AppInfoActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** The address the last started page carries (its extras, the url among them). */
    private String startedUrl(Activity from) {
        String all = anyStartedUrl(from);
        assertFalse("no page started", all.isEmpty());
        return all;
    }

    private String anyStartedUrl(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(driver.app).getNextStartedActivity();
        if (next == null) return "";
        StringBuilder out = new StringBuilder(String.valueOf(next.getDataString()));
        Bundle extras = next.getExtras();
        if (extras != null) for (String key : extras.keySet()) out.append(' ').append(extras.get(key));
        return out.toString();
    }
}
