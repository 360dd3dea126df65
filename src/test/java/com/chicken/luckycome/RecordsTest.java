package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.List;

import app.chicken.ChickenRecordRepository;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.module.ChickenRecordsModule;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;

/**
 * The records tab (the fragment its tab module creates, in a host screen): editing today's record, the
 * add-shack rules, "my shacks" hiding, and the sample farm seeded once.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private AppDriver driver;
    private final ChickenRecordRepository repo = ChickenRecordRepository.getInstance();

    @Before
    public void setUp() {
        driver = new AppDriver();
        MMKV.defaultMMKV().removeValueForKey("INIT_DB_DATA");
    }

    /** Opens the records tab as its module makes it, and waits until it shows the given text. */
    private AppCompatActivity openRecordsTab(String shown) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = new ChickenRecordsModule().createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue("records tab shows " + shown, driver.runUntil(() -> AppDriver.texts(host).contains(shown), 20000));
        driver.idle(300);
        return host;
    }

    private AppCompatActivity openRecordsTab() {
        return openRecordsTab("存栏：50只");
    }

    @Test
    public void editingTodaysRecordStoresItSyncsTheAliveCountAndRefreshesTheTab() {
        AppCompatActivity host = openRecordsTab();
        String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");

        tap(findText(host, "记录"));
        Activity form = awaitNext(host);
        assertTrue(form instanceof CreateChickenShackRecordActivity);
        assertEquals("参考模板1", ((TextView) form.findViewById(R.id.tv_shack_name)).getText().toString());
        assertEquals(today, ((TextView) form.findViewById(R.id.tv_date)).getText().toString());
        fillRecord(form, "48", "6.5", "90", "2");
        form.findViewById(R.id.tv_commit).performClick();
        assertTrue(driver.runUntil(form::isFinishing, 5000));

        assertTrue("card's alive count", driver.runUntil(() -> AppDriver.texts(host).contains("存栏：48只"), 3000));
        // The card's list is cut by the small test screen: scroll it to its top as a person would.
        RecyclerView card = host.findViewById(R.id.rv_content);
        ((RecyclerView) card.getChildAt(0).findViewById(R.id.rv_content)).scrollToPosition(0);
        assertTrue("today's row", driver.runUntil(() -> AppDriver.texts(host).contains(today), 3000));
        assertTrue(driver.runUntil(() -> "90只".equals(text(host, R.id.tv_egg)), 3000));
        assertEquals("48只", text(host, R.id.tv_total_alive));
        assertEquals("6.50千克", text(host, R.id.tv_consumption));
        assertEquals("2只", text(host, R.id.tv_dead));

        driver.advance(1000);
        tap(findText(host, "记录"));
        Activity edit = awaitNext(host);
        assertEquals("today's record comes back in the form", "90", ((EditText) edit.findViewById(R.id.et_egg)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_egg)).setText("95");
        edit.findViewById(R.id.tv_commit).performClick();
        assertTrue(driver.runUntil(edit::isFinishing, 5000));
        assertTrue(driver.runUntil(() -> "95只".equals(text(host, R.id.tv_egg)), 3000));
        long factoryId = repo.getAllFactoryRecords().get(0).getId();
        ChickenBreedRecord stored = repo.getBreedRecordOnDay(factoryId, TimeUtils.string2Millis(today, "yyyy/MM/dd"));
        assertEquals("updated, not added again", Long.valueOf(95), stored.getEggCount());
        assertEquals(Long.valueOf(48), repo.getFactoryRecord(factoryId).getSurvivalCount());
    }

    @Test
    public void aFeedAmountWithAHalfCentIsStoredAndShownRoundedUp() {
        AppCompatActivity host = openRecordsTab();

        tap(findText(host, "记录"));
        Activity form = awaitNext(host);
        fillRecord(form, "48", "1.005", "90", "2");
        form.findViewById(R.id.tv_commit).performClick();
        assertTrue(driver.runUntil(form::isFinishing, 5000));

        assertTrue(driver.runUntil(() -> "90只".equals(text(host, R.id.tv_egg)), 3000));
        assertEquals("1.01千克", text(host, R.id.tv_consumption));
    }

    @Test
    public void addShackCutsNamesToTenRefusesDuplicatesAndKeepsHiddenShacksOffTheTab() {
        AppCompatActivity host = openRecordsTab();

        host.findViewById(R.id.tv_add_chickens).performClick();
        Activity create = awaitNext(host);
        assertTrue(create instanceof CreateChickenShackActivity);
        EditText name = create.findViewById(R.id.et_shack_name);
        name.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", name.getText().toString());

        name.setText("参考模板1");
        ((EditText) create.findViewById(R.id.et_chick_count)).setText("30");
        create.findViewById(R.id.tv_commit).performClick();
        driver.idle(300);
        assertFalse("a taken name stays on the form", create.isFinishing());
        assertEquals(1, repo.getAllFactoryRecords().size());

        driver.advance(1000);
        name.setText("后院");
        ((CheckBox) create.findViewById(R.id.cb_hide_shack)).setChecked(true);
        create.findViewById(R.id.tv_commit).performClick();
        assertTrue(driver.runUntil(create::isFinishing, 5000));
        driver.idle(500);
        assertEquals("stored", 2, repo.getAllFactoryRecords().size());
        assertFalse("no card for a hidden shack", AppDriver.texts(host).contains("后院"));
        assertEquals("left out of the totals", "50只", text(host, R.id.tv_total_alive));
    }

    @Test
    public void myShacksHidesAShackFromTheCardsAndTheTotals() {
        ChickenFactoryRecord shed = new ChickenFactoryRecord();
        shed.setName("西区");
        shed.setSurvivalCount(20L);
        shed.setCreateTime(System.currentTimeMillis());
        AppCompatActivity host = openRecordsTab();
        repo.insertFactoryRecord(shed);
        tapAndWait(host, "我的鸡舍");
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("myShack");
        assertNotNull(dialog);
        View list = dialog.requireView();
        assertTrue(driver.runUntil(() -> findIn(list, "参考模板1") != null && findIn(list, "西区") != null, 3000));

        CheckBox hideSample = ((ViewGroup) findIn(list, "参考模板1").getParent()).findViewById(R.id.cb_hide_shack);
        hideSample.performClick();
        list.findViewById(R.id.tv_sure).performClick();
        assertTrue(driver.runUntil(() -> !dialog.isAdded(), 3000));

        assertTrue(driver.runUntil(() -> AppDriver.texts(host).contains("西区"), 3000));
        assertTrue(driver.runUntil(() -> "20只".equals(text(host, R.id.tv_total_alive)), 3000));
        assertFalse(AppDriver.texts(host).contains("参考模板1，请您新进鸡群"));
        assertEquals("0.00千克", text(host, R.id.tv_consumption));
    }

    @Test
    public void theSampleFarmIsSeededOnlyOncePerInstall() {
        MMKV.defaultMMKV().encode("INIT_DB_DATA", true);
        AppCompatActivity seededBefore = openRecordsTab("0只");
        assertTrue("an install already seeded gets no sample", repo.getAllFactoryRecords().isEmpty());
        assertEquals("0只", text(seededBefore, R.id.tv_total_alive));

        MMKV.defaultMMKV().removeValueForKey("INIT_DB_DATA");
        AppCompatActivity first = openRecordsTab();
        assertTrue(AppDriver.texts(first).contains("参考模板1，请您新进鸡群"));
        assertTrue(MMKV.defaultMMKV().decodeBool("INIT_DB_DATA", false));
        openRecordsTab();
        List<ChickenFactoryRecord> farms = repo.getAllFactoryRecords();
        assertEquals(1, farms.size());
        assertEquals("five shown, the second day hidden", 5, repo.getRecentBreedRecords(farms.get(0).getId()).size());
    }

    private void fillRecord(Activity form, String alive, String feed, String eggs, String dead) {
        ((EditText) form.findViewById(R.id.et_alive_count)).setText(alive);
        ((EditText) form.findViewById(R.id.et_loss)).setText(feed);
        ((EditText) form.findViewById(R.id.et_egg)).setText(eggs);
        ((EditText) form.findViewById(R.id.et_died)).setText(dead);
    }

    private Activity awaitNext(Activity from) {
        Activity[] next = new Activity[1];
        assertTrue("a screen opens", driver.runUntil(() -> {
            if (next[0] == null) {
                org.robolectric.android.controller.ActivityController<? extends Activity> c = driver.openNext(from);
                if (c != null) next[0] = c.get();
            }
            return next[0] != null;
        }, 3000));
        driver.idle(200);
        return next[0];
    }

    private void tapAndWait(Activity a, String text) {
        tap(findText(a, text));
        driver.idle(500);
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    private static TextView findText(Activity a, String text) {
        TextView v = findIn(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + AppDriver.describe(a));
        return v;
    }

    private static TextView findIn(View root, String text) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** Taps a view as a finger would: the click lands on the nearest view that listens for it. */
    private static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("nothing takes a tap on " + view, v);
        v.performClick();
    }
}
