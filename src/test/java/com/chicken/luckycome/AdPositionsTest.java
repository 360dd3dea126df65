package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.newcomer.core.popup.dialog.CheckInActivity;
import backend.BackendServer;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import event.BusEvent;

/** Codes the app asks for that the ad config lacked load their own slot where the app shows them. */
@RunWith(RobolectricTestRunner.class)
public class AdPositionsTest {
    @After
    public void tearDown() {
        CheckInFlow.endLast();
    }

    /** The first feeding's success page shows one feed ad, its own (chicken_npfeeding_feed, TopOn slot b5f0 + 044). */
    @Test
    public void feedSuccessPageShowsItsOwnFeedSlot() throws Exception {
        GameTab tab = new GameTab();
        // A fresh install's first feed-success page (the flag outlives earlier tests).
        com.tencent.mmkv.MMKV.defaultMMKV().encode("FIRST_LOAD_FEED_SUCCESS_AD", true);
        tab.open(20.0, 1, true);
        EventBus.getDefault().post(new BusEvent("FEED_CHICKEN", null));
        Activity success = tab.openStarted(FeedSuccessActivityDialog.class, 15000);
        boolean shown = tab.until(() -> String.join(" ", AppDriver.texts(success)).contains("b5f0044"), 10000);
        assertTrue(AppDriver.describe(success), shown);
        tab.until(() -> false, 2000);
        String texts = String.join(" ", AppDriver.texts(success));
        assertEquals(texts, 1, texts.split("信息流广告", -1).length - 1);
    }

    /** Closing the check-in shows its full-screen interstitial (checkin_close_newinteraction, GroMore slot 10 + 7 + 053). */
    @Test
    public void checkInCloseShowsItsOwnInterstitialSlot() {
        CheckInFlow flow = new CheckInFlow();
        flow.home("firstStatus", 0, "isAutoEjectWindow", true);
        // The close's interstitial is a full-screen one, which only GroMore (csj_un) serves.
        BackendServer.setAdChannel("csj_un");
        AdLayerAds.fetch(flow.driver);
        Activity checkin = flow.open(CheckInActivity.class, 5000).get();
        checkin.findViewById(R.id.iv_close).performClick();
        assertTrue(AppDriver.describe(checkin), flow.waitFor(() -> AppDriver.texts(checkin).contains("插全屏广告 107053"), 5000));
    }
}
