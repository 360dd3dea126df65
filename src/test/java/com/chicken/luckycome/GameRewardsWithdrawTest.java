package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.usercoin.CoinViewModel;
import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawSuccessActivityDialog;
import cn.evrizo.z_common.main.BaseMainActivity;
import event.BusEvent;

/** Withdraw from the chicken home page (WithDrawActivityDialog as RaiseFragment opens it). */
@RunWith(RobolectricTestRunner.class)
public class GameRewardsWithdrawTest {

    /** A fresh backend, then the program's start to the home tabs (signed in by device). */
    static Activity signedInHome(AppDriver driver) {
        BackendServer.reset();
        ActivityController<BaseMainActivity> home = driver.launch(BaseMainActivity.class);
        Activity splash = driver.openNext(home.get()).get();
        Activity privacy = driver.openNext(splash).get();
        privacy.findViewById(R.id.tv_positive).performClick();
        driver.deliverResult(splash, privacy);
        driver.passTeenGate((androidx.fragment.app.FragmentActivity) splash);
        assertTrue("signed in", driver.runUntil(() -> splash.isFinishing() && BackendServer.getUserId() != null
                && CoinViewModel.getInstance().getSelectListener().isLoggedIn(), 60000));
        return home.get();
    }

    /** The event's properties in a telemetry upload (base64 JSON). */
    private static String sensorData(String body) {
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(new org.json.JSONObject(body).optString("_sensorData")),
                    java.nio.charset.StandardCharsets.UTF_8);
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    /** Sets a field of the signed-in user's state at the backend stand-in ("chick" state or the user itself). */
    static void setBackend(boolean user, String field, Object value) {
        try {
            Object target;
            if (user) {
                java.lang.reflect.Field current = BackendServer.class.getDeclaredField("current");
                current.setAccessible(true);
                target = current.get(null);
            } else {
                target = BackendServer.class.getMethod("getChick").invoke(null);
            }
            java.lang.reflect.Field f = target.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object chick(String field) {
        try {
            Object c = BackendServer.class.getMethod("getChick").invoke(null);
            java.lang.reflect.Field f = c.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(c);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity from the intent the given screen started last (the caller's own intent). */
    static <T extends Activity> T open(AppDriver driver, Intent intent, Class<T> type) {
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        driver.opened.add(c);
        return c.get();
    }

    /** Events the reward screens post on the app's bus. */
    public static class Events {
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(BusEvent event) {
            types.add(event.type);
        }
    }

    /** Opens the withdraw dialog as the home page does (RaiseFragment.openWithDrawDialog) and waits for its list. */
    private static WithDrawActivityDialog openWithdraw(AppDriver driver, Activity home) {
        Intent intent = new Intent(home, WithDrawActivityDialog.class).putExtra("notifyClose", true);
        WithDrawActivityDialog dialog = open(driver, intent, WithDrawActivityDialog.class);
        RecyclerView list = dialog.findViewById(R.id.rv_withdraw);
        assertTrue("list loaded", driver.runUntil(() -> list.getAdapter().getItemCount() > 0, 15000));
        driver.idle(300);
        return dialog;
    }

    @Test
    public void newcomerWithdrawGoesToTheServerAndOpensTheSuccessDialog() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            WithDrawActivityDialog withdraw = openWithdraw(driver, home);
            RecyclerView list = withdraw.findViewById(R.id.rv_withdraw);
            assertEquals("newcomer item and the coin item", 2, list.getAdapter().getItemCount());
            assertEquals("0.00", ((TextView) withdraw.findViewById(R.id.tv_money)).getText().toString());
            assertEquals(View.VISIBLE, withdraw.findViewById(R.id.ll_wechat_withdraw).getVisibility());

            withdraw.findViewById(R.id.ll_wechat_withdraw).performClick();
            assertTrue(driver.runUntil(withdraw::isFinishing, 15000));
            assertEquals(0, chick("perWithdrawRemain"));
            assertTrue(events.types.contains("WITHDRAW_SUCCESS"));
            Intent next = shadowOf(withdraw).getNextStartedActivity();
            assertEquals("0.30", next.getStringExtra("money"));
            Activity success = open(driver, next, WithDrawSuccessActivityDialog.class);
            assertEquals("0.30", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());
            success.findViewById(R.id.iv_close).performClick();
            assertTrue(success.isFinishing());
            assertTrue("home timer restarted", events.types.contains("NOTIFY_START_TIMER"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void coinItemNeedsItsMinimumAndAnUnboundAccountIsRefusedByTheServer() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        setBackend(false, "perWithdrawRemain", 0);
        setBackend(false, "extraDrawRemain", 0);
        WithDrawActivityDialog withdraw = openWithdraw(driver, home);
        assertEquals("only the coin item", 1, ((RecyclerView) withdraw.findViewById(R.id.rv_withdraw)).getAdapter().getItemCount());
        assertEquals("2999 coins short of 3000: earn more", View.VISIBLE, withdraw.findViewById(R.id.ll_balance).getVisibility());
        assertEquals(View.INVISIBLE, withdraw.findViewById(R.id.ll_wechat_withdraw).getVisibility());
        withdraw.findViewById(R.id.ll_balance).performClick();
        driver.idle(1000);
        assertFalse("no draws left today: no extra reward video", withdraw.isFinishing());
        assertEquals(0.0, (double) chick("weight"), 1e-9);

        setBackend(true, "coin", 3000);
        WithDrawActivityDialog again = openWithdraw(driver, home);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_wechat_withdraw).getVisibility());
        again.findViewById(R.id.ll_wechat_withdraw).performClick();
        driver.idle(2000);
        assertFalse("WeChat not bound: the server refuses", again.isFinishing());
        assertEquals(1, chick("withdrawRemain"));
    }

    @Test
    public void theServersFailMessageOpensTheFailDialogAndTheRuleDialogOpens() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        WithDrawActivityDialog withdraw = openWithdraw(driver, home);
        withdraw.findViewById(R.id.tv_withdraw_rule).performClick();
        driver.idle(200);
        assertNotNull(((FragmentActivity) withdraw).getSupportFragmentManager().findFragmentByTag("withdraw_rule"));

        setBackend(false, "perWithdrawRemain", 0);
        withdraw.findViewById(R.id.ll_wechat_withdraw).performClick();
        assertTrue("fail dialog", driver.runUntil(() ->
                withdraw.getSupportFragmentManager().findFragmentByTag("withdrawFail") != null, 15000));
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void withoutSignInWechatWithdrawAsksForWechatInsteadOfWithdrawing() {
        AppDriver driver = new AppDriver();
        Activity home = signedInHome(driver);
        CoinViewModel.getInstance().getSelectListener().token = null;
        WithDrawActivityDialog withdraw = openWithdraw(driver, home);
        withdraw.findViewById(R.id.ll_wechat_withdraw).performClick();
        driver.idle(500);
        assertNotEquals("the backend's app id is used", "请联系客服绑定微信APPId", ShadowToast.getTextOfLatestToast());
        assertTrue("refused as with no WeChat installed", driver.runUntil(() -> BackendServer.getTrackUploads().stream()
                .anyMatch(body -> body.contains("\"eventName\":\"wechatLogin\"") && sensorData(body).contains("绑定微信取消,没有微信")), 3000));
        assertFalse(withdraw.isFinishing());
        assertEquals("nothing withdrawn", 1, chick("perWithdrawRemain"));
    }
}
