package com.chicken.luckycome;

import static com.chicken.luckycome.GameTab.field;
import static com.chicken.luckycome.GameTab.row;
import static com.chicken.luckycome.GameTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import event.BusEvent;

/** The get-feed page opened from the chicken tab's right-hand button: today's check-in and the feed missions. */
@RunWith(RobolectricTestRunner.class)
public class GameGetFeedTest {

    private final GameTab tab = new GameTab();

    private GetFeedActivityDialog openGetFeed() throws Exception {
        GameTab.tap(tab.home.findViewById(R.id.iv_index_btn));
        GetFeedActivityDialog page = tab.openStarted(GetFeedActivityDialog.class, 10000);
        RecyclerView missions = page.findViewById(R.id.rv_task);
        assertTrue(tab.until(() -> missions.getAdapter().getItemCount() == 4 && missions.getChildCount() > 0, 10000));
        return page;
    }

    /** Only today's cell offers its feed; tapping it checks in at the server, marks the cell and tells the home page. */
    @Test
    public void checkInChecksInTodayOnly() throws Exception {
        tab.open(20.0, 0, true);
        GetFeedActivityDialog page = openGetFeed();
        RecyclerView days = page.findViewById(R.id.rv_sign);
        assertTrue(tab.until(() -> days.getChildCount() > 1, 5000));

        int offered = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).findViewById(R.id.tv_get_feed).getVisibility() == View.VISIBLE) offered++;
        }
        assertEquals("only today's cell has the button", 1, offered);
        View today = days.getChildAt(0);
        TextView button = today.findViewById(R.id.tv_get_feed);
        assertEquals("领2份", button.getText().toString());
        assertTrue(texts(days.getChildAt(1)).contains("+2饲料"));

        GameTab.Events events = new GameTab.Events();
        EventBus.getDefault().register(events);
        try {
            button.performClick();
            assertTrue(tab.until(() -> texts(today).contains("已领取"), 10000));
            assertEquals(1, field(BackendServer.getChickTasks(), "checkinDays"));
            assertEquals(2, field(BackendServer.getChick(), "feed"));
            assertTrue(events.types().contains("FEED_COUNT"));
            assertEquals(2, events.events.get(events.types().indexOf("FEED_COUNT")).data);
            assertTrue("tomorrow still waits", !texts(days.getChildAt(1)).contains("已领取"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * The missions: "feed n more" claims nothing until enough feedings; the free one claims and shows the
     * server's freeze counting down (and refuses while frozen); the video one claims after its video; the
     * timed one claims after its video and freezes for its period; the page opened again shows the freeze
     * the server still holds, and "feed n more" claims after its feedings and a video.
     */
    @Test
    public void missionsClaimFeedAndCountDownTheServersFreeze() throws Exception {
        tab.open(20.0, 0, true);
        GetFeedActivityDialog page = openGetFeed();
        RecyclerView missions = page.findViewById(R.id.rv_task);
        Object tasks = BackendServer.getChickTasks();
        int[] claims = (int[]) field(tasks, "claims");

        // type 5: 0 of 5 feedings yet -> nothing claimed
        click(missions, "再喂5份领3份");
        tab.until(() -> false, 600);
        assertEquals(0, claims[5]);

        // type 4, free: one feed, then the 600 s freeze from the server counts down on the button
        click(missions, "免费领饲料");
        assertTrue(tab.until(() -> claims[4] == 1, 10000));
        assertEquals(1, field(BackendServer.getChick(), "feed"));
        assertTrue(tab.until(() -> button(missions, "免费领饲料").startsWith("00:09:5"), 5000));
        click(missions, "免费领饲料");
        tab.until(() -> false, 600);
        assertEquals("frozen: not claimed again", 1, claims[4]);

        // type 3, after a video: one feed
        click(missions, "看视频领饲料");
        assertTrue(tab.until(() -> claims[3] == 1, 15000));
        assertEquals(2, field(BackendServer.getChick(), "feed"));

        // type 6, timed, after a video: two feed, then its 30-minute freeze
        click(missions, "每30分钟可领2份");
        assertTrue(tab.until(() -> claims[6] == 1, 15000));
        assertEquals(4, field(BackendServer.getChick(), "feed"));
        assertTrue(tab.until(() -> button(missions, "倒计时结束可立领2份").startsWith("00:29:5")
                || button(missions, "倒计时结束可立领2份").equals("00:30:00"), 5000));

        // the page again after five feedings: the freeze comes from the server, "feed n more" can be claimed
        page.findViewById(R.id.iv_close).performClick();
        GameTab.set(tasks, "fedToday", 5);
        tab.until(() -> false, 600);
        GetFeedActivityDialog again = openGetFeed();
        RecyclerView missions2 = again.findViewById(R.id.rv_task);
        assertTrue(tab.until(() -> button(missions2, "免费领饲料").startsWith("00:09:"), 5000));
        click(missions2, "可领3份");
        assertTrue(tab.until(() -> claims[5] == 1, 15000));
        assertEquals(7, field(BackendServer.getChick(), "feed"));
    }

    /** Scrolls the row with the text into view and taps its button. */
    private void click(RecyclerView list, String title) {
        View r = find(list, title);
        assertNotNull("no row " + title, r);
        r.findViewById(R.id.ll_btn).performClick();
    }

    private String button(RecyclerView list, String title) {
        View r = find(list, title);
        return r == null ? "" : ((TextView) r.findViewById(R.id.tv_btn_content)).getText().toString();
    }

    private View find(RecyclerView list, String title) {
        View r = row(list, title);
        for (int i = 0; r == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            tab.until(() -> false, 60);
            r = row(list, title);
        }
        return r;
    }
}
