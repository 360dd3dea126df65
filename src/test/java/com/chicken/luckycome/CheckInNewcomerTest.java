package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.home.HomeActivity;
import app.reward.sdk.dialog.RewardResultDialog;
import app.usercoin.CoinViewModel;
import backend.BackendServer;
import cn.evrizo.z_common.main.BaseMainActivity;
import com.sdk.app.usercenter.NewcomerRewardActivity;
import com.sdk.app.usercenter.RewardVideoActivity;

/** The newcomer reward popup and the home page's newcomer flow (request 70, tip page, video, Home/DoFirst). */
@RunWith(RobolectricTestRunner.class)
public class CheckInNewcomerTest {
    @After
    public void tearDown() {
        CheckInFlow.endLast();
    }


    @Test
    public void claimingTheNewcomerRewardShowsTheTipThenPaysItAfterTheVideo() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home();
        CoinViewModel.getInstance().checkinForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        Activity popup = flow.open(NewcomerRewardActivity.class, 5000).get();
        assertEquals(AppDriver.describe(popup), "3000金币",
                ((android.widget.TextView) popup.findViewById(R.id.tv_content)).getText().toString());

        popup.findViewById(R.id.ll_action).performClick();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        shadowOf(home).receiveResult(popup.getIntent(), shadowOf(popup).getResultCode(),
                shadowOf(popup).getResultIntent());
        Activity tipPage = flow.open(RewardVideoActivity.class, 2000).get();
        assertTrue(AppDriver.texts(tipPage).contains("+3000.0金币"));

        Activity result = flow.open(RewardResultDialog.class, 15000).get();
        assertEquals(3000, BackendServer.getCoin());
        assertTrue(AppDriver.describe(result), AppDriver.texts(result).contains("新人奖励"));
    }

    @Test
    public void closingThePopupRejectsAndNothingIsPaid() {
        CheckInFlow flow = new CheckInFlow();
        BaseMainActivity home = flow.home("isNpCloseBtn", true);
        CoinViewModel.getInstance().checkinForResult(home, HomeActivity.REQUEST_CODE_REWARD);
        Activity popup = flow.open(NewcomerRewardActivity.class, 5000).get();
        popup.findViewById(R.id.iv_close).performClick();
        assertTrue(shadowOf(popup).getResultIntent().getBooleanExtra("reject", false));
        flow.waitFor(() -> false, 3000);
        assertEquals(0, BackendServer.getCoin());
    }
}
