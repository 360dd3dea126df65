package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.GetFeedActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.guide.ChickenGuideActivity;
import cn.evrizo.raise_chicken_lib.guide.GetFeedGuideActivity;
import cn.evrizo.raise_chicken_lib.view.GuideView;
import event.BusEvent;

/** The novice guide on the chicken tab, driven by the remote config's isHaveFirstPage, step by step on the bus. */
@RunWith(RobolectricTestRunner.class)
public class GameGuideTest {

    private final GameTab tab = new GameTab();
    private final GameTab.Events events = new GameTab.Events();

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(events)) EventBus.getDefault().unregister(events);
    }

    /**
     * A new user (the chicken as the server starts it): intro page -> step 2 -> "5 feed" page -> feeding
     * the new chick's 5 feed -> success page -> step 4 -> the overlay on the right-hand button -> get-feed
     * page in guide mode: the free claim, step 7, the video claim, the end.
     */
    @Test
    public void guideRunsItsStepsInOrder() throws Exception {
        BackendServer.setRemoteOption("isHaveFirstPage", true);
        EventBus.getDefault().register(events);
        tab.open(false);

        ChickenGuideActivity intro = tab.openStarted(ChickenGuideActivity.class, 10000);
        assertFalse("the guide comes instead of the withdraw page",
                tab.startedScreens().contains(WithDrawActivityDialog.class.getName()));
        assertTrue("shown once", com.tencent.mmkv.MMKV.defaultMMKV().decodeBool("guide_key", false));
        intro.findViewById(R.id.iv_btn).performClick();
        assertTrue(intro.isFinishing());

        GetFeedGuideActivity feedGuide = tab.openStarted(GetFeedGuideActivity.class, 5000);
        feedGuide.findViewById(R.id.iv_btn).performClick();
        FeedSuccessActivityDialog success = tab.openStarted(FeedSuccessActivityDialog.class, 20000);
        assertTrue(success.getIntent().getBooleanExtra("isGuide", false));
        assertTrue("fed at the server", (double) GameTab.field(BackendServer.getChick(), "weight") > 0);
        assertEquals("the 5 feed used", 0, GameTab.field(BackendServer.getChick(), "feed"));
        success.findViewById(R.id.iv_ok).performClick();

        assertTrue("the overlay on the right-hand button", tab.until(() -> guideView(tab.home) != null, 5000));
        tapHighlight(guideView(tab.home));
        GetFeedActivityDialog getFeed = tab.openStarted(GetFeedActivityDialog.class, 10000);
        assertTrue(getFeed.getIntent().getBooleanExtra("isGuide", false));

        assertTrue(tab.until(() -> guideView(getFeed) != null, 10000));
        tapHighlight(guideView(getFeed));
        int[] claims = (int[]) GameTab.field(BackendServer.getChickTasks(), "claims");
        assertTrue("free feed claimed", tab.until(() -> claims[4] == 1, 10000));
        assertTrue("then the video mission", tab.until(() -> guideView(getFeed) != null && claims[4] == 1
                && steps().contains("NEXT_GUIDE_STEP 7"), 10000));
        tapHighlight(guideView(getFeed));
        assertTrue("video feed claimed", tab.until(() -> claims[3] == 1, 15000));
        assertTrue(tab.until(() -> steps().contains("GUIDE_CLOSE"), 10000));

        assertEquals(List.of("NEXT_GUIDE_STEP 2", "FEED_CHICKEN", "NEXT_GUIDE_STEP 4", "NEXT_GUIDE_STEP 7",
                "LAST_GUIDE_END", "GUIDE_CLOSE"), steps());
        assertEquals("the float packet is back", View.VISIBLE,
                tab.home.findViewById(R.id.qfq_float_packet_view).getVisibility());
    }

    /** Without isHaveFirstPage in the remote config there is no guide: the first popup is the withdraw page. */
    @Test
    public void noGuideWithoutTheRemoteSwitch() throws Exception {
        tab.open(20.0, 0, false);
        assertTrue(tab.until(() -> tab.startedScreens().contains(WithDrawActivityDialog.class.getName()), 10000));
        assertFalse(tab.startedScreens().contains(ChickenGuideActivity.class.getName()));
    }

    /** The guide's events in order ("type data"), leaving out the others. */
    private List<String> steps() {
        List<String> out = new ArrayList<>();
        for (BusEvent e : new ArrayList<>(events.events)) {
            if (e.type.equals("NEXT_GUIDE_STEP")) out.add(e.type + " " + e.data);
            else if (e.type.equals("FEED_CHICKEN") || e.type.equals("LAST_GUIDE_END") || e.type.equals("GUIDE_CLOSE")) out.add(e.type);
        }
        return out;
    }

    private static GuideView guideView(Activity a) {
        View v = ((ViewGroup) a.findViewById(android.R.id.content)).findViewWithTag("GuideView2");
        return v instanceof GuideView ? (GuideView) v : null;
    }

    /** A finger's tap in the middle of the overlay's highlighted area. */
    private void tapHighlight(GuideView overlay) throws Exception {
        assertNotNull(overlay);
        assertTrue("laid out", tab.until(() -> highlight(overlay) != null && !highlight(overlay).isEmpty(), 3000));
        Rect r = highlight(overlay);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        overlay.dispatchTouchEvent(down);
        overlay.dispatchTouchEvent(up);
        tab.until(() -> false, 100);
    }

    private static Rect highlight(GuideView overlay) {
        try {
            return (Rect) GameTab.field(overlay, "highlightRect");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
