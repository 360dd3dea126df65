package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;

import app.tabs.TabManager;
import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.web.MyWebViewActivity;
import cn.evrizo.z_common.main.BaseMainActivity;

/**
 * The records and articles from the home tabs: in review mode (config turn 0) the home shows the records tab
 * (ProductionRecordsIndexFragment) and the articles tab (VerifyLocalHtmlFragment) through their tab modules.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsHomeTabsTest {
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        BackendServer.reset();
        BackendServer.setTurn(0);
        // The tab list is picked once per process; a fresh start picks it again.
        TabManager.getInstance().setNavigationList(null);
        MMKV.defaultMMKV().removeValueForKey("INIT_DB_DATA");
    }

    /** The review-mode tab list stays picked for the process: the next start picks the normal one again. */
    @After
    public void tearDown() {
        BackendServer.reset();
        TabManager.getInstance().setNavigationList(null);
    }

    private BaseMainActivity startToHome() {
        ActivityController<BaseMainActivity> home = driver.launch(BaseMainActivity.class);
        Activity splash = driver.openNext(home.get()).get();
        Activity privacy = driver.openNext(splash).get();
        privacy.findViewById(R.id.tv_positive).performClick();
        driver.deliverResult(splash, privacy);
        driver.passTeenGate((androidx.fragment.app.FragmentActivity) splash);
        assertTrue("splash ends", driver.runUntil(splash::isFinishing, 60000));
        assertTrue("review-mode tabs", driver.runUntil(() -> AppDriver.texts(home.get()).contains("文章"), 5000));
        return home.get();
    }

    @Test
    public void recordsTabShowsTheSampleFarmAndAShackAddedThroughTheScreen() {
        BaseMainActivity home = startToHome();
        assertTrue(AppDriver.texts(home).contains("记录"));
        assertTrue("sample farm seeded", driver.runUntil(() -> AppDriver.texts(home).contains("参考模板1，请您新进鸡群"), 5000));
        assertEquals("50只", text(home, R.id.tv_total_alive));

        home.findViewById(R.id.tv_add_chickens).performClick();
        Activity create = driver.openNext(home).get();
        assertTrue(create instanceof CreateChickenShackActivity);
        driver.idle(200);
        ((EditText) create.findViewById(R.id.et_shack_name)).setText("东区一号鸡舍");
        ((EditText) create.findViewById(R.id.et_chick_count)).setText("120");
        create.findViewById(R.id.tv_commit).performClick();
        assertTrue("the screen closes after saving", driver.runUntil(create::isFinishing, 5000));

        assertTrue("the new shack's card shows", driver.runUntil(() -> AppDriver.texts(home).contains("东区一号鸡舍"), 5000));
        assertTrue(driver.runUntil(() -> "170只".equals(text(home, R.id.tv_total_alive)), 3000));
    }

    @Test
    public void articlesTabListsTheLocalPagesAndOpensEach() throws Exception {
        BaseMainActivity home = startToHome();
        clickText(home, "文章");
        String[] titles = {"科学喂养雏鸡", "蛋鸡产蛋期管理", "鸡舍卫生与防疫"};
        String[] pages = {"feeding.html", "laying.html", "hygiene.html"};
        assertTrue("the list from chicken_verify/data.json", driver.runUntil(() -> AppDriver.texts(home).contains(titles[2]), 5000));
        assertTrue(AppDriver.texts(home).contains("光照、饲料与产蛋记录的日常管理。"));

        for (int i = 0; i < titles.length; i++) {
            driver.advance(1000); // the rows' click throttle
            tap(findText(home, titles[i]));
            Activity page = driver.openNext(home).get();
            assertTrue(page instanceof MyWebViewActivity);
            String url = page.getIntent().getStringExtra("ext_webView_from_url");
            assertEquals("file:///android_asset/chicken_verify/" + pages[i], url);
            try (InputStream in = driver.app.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue("the page is in the assets", in.read() > 0);
            }
        }
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    private static TextView findText(Activity a, String text) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(a.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) queue.add(g.getChildAt(i));
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + AppDriver.describe(a));
    }

    /** Taps a view as a finger would: the click lands on the nearest view that listens for it. */
    private static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("nothing takes a tap on " + view, v);
        v.performClick();
    }

    private void clickText(Activity a, String text) {
        tap(findText(a, text));
        driver.idle(300);
    }
}
