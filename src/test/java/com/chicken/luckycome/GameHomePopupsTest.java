package com.chicken.luckycome;

import static com.chicken.luckycome.GameTab.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutItem;
import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.RedPacketFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.view.danmuku.DanMuView;

/** What the chicken tab opens besides feeding: the red-packet feed missions, the extra red packet, the scrolling messages. */
@RunWith(RobolectricTestRunner.class)
public class GameHomePopupsTest {

    private final GameTab tab = new GameTab();

    /** The floating red packet opens the red-packet missions; a claimable one claims its feed; close shows after 2 s. */
    @Test
    public void floatingRedPacketOpensTheRedPacketMissions() throws Exception {
        tab.open(20.0, 0, true);
        tab.home.findViewById(R.id.iv_float_view).performClick();
        RedPacketFeedActivityDialog page = tab.openStarted(RedPacketFeedActivityDialog.class, 5000);
        RecyclerView list = page.findViewById(R.id.rv_content);
        assertTrue(tab.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0, 10000));
        View close = page.findViewById(R.id.iv_close);
        assertTrue("close after 2 s", tab.until(() -> close.getVisibility() == View.VISIBLE, 5000));

        View once = GameTab.row(list, "每日领1次红包");
        assertNotNull(once);
        once.findViewById(R.id.ll_btn).performClick();
        int[] claims = (int[]) field(BackendServer.getChickTasks(), "claims");
        assertTrue(tab.until(() -> claims[1] == 1, 10000));
        assertEquals(2, field(BackendServer.getChick(), "feed"));
        assertTrue(tab.until(() -> GameTab.texts(once).contains("今日已领完"), 5000));
        close.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * On the tab's second showing (after the withdraw page of the first), a draw left opens the extra red
     * packet with the coin progress towards the mini withdraw and the draws the server has left.
     */
    @Test
    public void extraRedPacketOpensFromTheTabWhenDrawsAreLeft() throws Exception {
        tab.open(20.0, 0, true);
        clickTab("我的");
        tab.until(() -> false, 500);
        clickTab("养鸡");

        ExtraRedPacketActivityDialog packet = tab.openStarted(ExtraRedPacketActivityDialog.class, 10000);
        Intent intent = packet.getIntent();
        int percent = Math.min(100, (int) ((float) BackendServer.getCoin() / 3000 * 100f));
        assertEquals(percent, intent.getIntExtra("percent", -1));
        assertEquals(2, intent.getIntExtra("remain", -1));
        assertEquals(percent + "%", ((TextView) packet.findViewById(R.id.tv_current_progress)).getText().toString());
    }

    /** The index's withdraw records reach the scrolling-message view's engine and run once it draws. */
    @Test
    public void withdrawRecordsScrollOnTheDanmakuView() throws Exception {
        tab.open(20.0, 0, true);
        DanMuView view = tab.home.findViewById(R.id.danmu_view);
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        assertTrue("the server's records in the engine: " + running(view),
                tab.until(() -> running(view).contains("养鸡达人 成功提现10元"), 3000));

        LayoutItem item = items(view).get(0);
        view.draw(canvas);
        float start = item.getTranslationX();
        tab.until(() -> false, 200);
        view.draw(canvas);
        assertTrue("it moves: " + start + " -> " + item.getTranslationX(), item.getTranslationX() != start);
    }

    private void clickTab(String title) {
        View v = GameTab.findText(tab.home.getWindow().getDecorView(), title);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static List<String> running(DanMuView view) {
        List<String> out = new ArrayList<>();
        for (LayoutItem i : items(view)) out.add(String.valueOf(i.text));
        return out;
    }

    /** The items the engine's renderer is running. */
    @SuppressWarnings("unchecked")
    private static List<LayoutItem> items(DanMuView view) {
        try {
            Object manager = field(view, "danMuManager");
            Object renderer = field(manager, "tileRenderer");
            return new ArrayList<>((List<LayoutItem>) field(renderer, "items"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
