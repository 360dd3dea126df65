package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RPGParentFragment;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tabs.TabManager;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;
import location.LocationHolder;
import vch.qfq.red_packet_group_lib.R;

/**
 * The red-packet group page and money box from the home tabs: the red-packet group tab (RPGParentFragment, through the
 * red_packet_group_module loader) when the navigation config serves it, with its money box.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSetRedPacketTabTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        BackendServer.reset();
        driver = new AppDriver();
        BackendServer.addTab("QFQ_RED_PACKET_GROUP", "红包群", BackendServer.start() + "page/rpg");
        forgetTabList();
        MMKV.defaultMMKV().removeValueForKey("DAILY_SHOW_MONEY_BOX_EXPIRED_TIME");
    }

    @After
    public void tearDown() throws Exception {
        BackendServer.reset();
        forgetTabList();
    }

    /** The tab list is fetched and picked once per process; a fresh start fetches it again. */
    private static void forgetTabList() throws ReflectiveOperationException {
        java.lang.reflect.Field nav = TabManager.class.getDeclaredField("navConfig");
        nav.setAccessible(true);
        nav.set(TabManager.getInstance(), null);
        TabManager.getInstance().setNavigationList(null);
    }

    private static <T extends Fragment> T find(FragmentActivity host, Class<T> type) {
        java.util.ArrayDeque<Fragment> queue = new java.util.ArrayDeque<>(host.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.poll();
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) queue.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    private static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("nothing takes a tap on " + view, v);
        v.performClick();
    }

    @Test
    public void groupTabShowsThePageAndOpensTheMoneyBoxOnceADayWhenItCanBeClaimed() {
        BaseMainActivity home = driver.startToHome();
        BackendServer.setCash(1.5);
        View tab = SettingsTest.findText(home.getWindow().getDecorView(), "红包群");
        assertNotNull("the served tab is shown: " + AppDriver.describe(home), tab);
        tap(tab);
        assertTrue(driver.runUntil(() -> find(home, RedPacketGroupWebViewFragment.class) != null, 5000));
        RPGParentFragment parent = find(home, RPGParentFragment.class);
        assertTrue(parent.isVisible());
        assertEquals(BackendServer.start() + "page/rpg",
                shadowOf(webViewOf(find(home, RedPacketGroupWebViewFragment.class).requireView())).getLastLoadedUrl());

        // The pot can be claimed: the tab opens the money box by itself, once that day.
        assertTrue(driver.runUntil(() -> startedBox(home) != null, 5000));
        Intent auto = seen;
        View panel = parent.requireView().findViewById(R.id.money_box_pnl);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView countdown = parent.requireView().findViewById(R.id.money_box_countdown_tv);
        assertEquals("今日可领", countdown.getText().toString());

        MoneyBoxActivity box = (MoneyBoxActivity) driver.launchIntent(auto).get();
        TextView coin = box.findViewById(R.id.coin_tv);
        assertTrue(driver.runUntil(() -> "1.50".contentEquals(coin.getText()), 5000));
        box.findViewById(R.id.get_redpacket_pnl).performClick();
        assertTrue(driver.runUntil(() -> "0.00".contentEquals(coin.getText()), 5000));
        // The claim's popup shows the saving pot's feed ad.
        Activity popup = driver.openNext(box).get();
        android.view.ViewGroup ad = popup.findViewById(R.id.qfq_popwindow_ad_container);
        assertTrue(driver.runUntil(() -> ad.getVisibility() == View.VISIBLE && AppDriver.texts(popup).toString().contains("信息流广告"), 5000));

        // Claimed: the next detail counts down to tomorrow's pot and opens nothing by itself.
        LocationHolder.getInstance().loadSavePotDetail();
        assertTrue(driver.runUntil(() -> countdown.getText().toString().contains(":"), 5000));
        assertEquals(null, startedBox(home));

        driver.advance(1000);
        panel.performClick();
        assertNotNull("the panel opens the money box", startedBox(home));
    }

    private Intent seen;

    /** The money box the app started since the last look (others started meanwhile are passed over). */
    private Intent startedBox(Activity home) {
        seen = null;
        for (android.content.ContextWrapper starter : new android.content.ContextWrapper[]{home, driver.app}) {
            for (Intent i; (i = shadowOf(starter).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && MoneyBoxActivity.class.getName().equals(i.getComponent().getClassName())) {
                    seen = i;
                }
            }
        }
        return seen;
    }

    private static android.webkit.WebView webViewOf(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = webViewOf(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
