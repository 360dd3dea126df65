/*
 * Shows a countdown result screen after a newcomer claim, reusing CountdownRewardActivity's timer,
 * texts and end state, and closes only when its action button is tapped after the countdown has
 * gone below zero.
 */
package app.checkin.reward;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import annotation.NotNull;

import app.pub.newcomer.R;
import checkin.ui.reward.CountdownRewardActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerRewardResultActivity extends CountdownRewardActivity {

    // 倒计时结束后才允许关闭
    private void closeWindow() {
        // While countdown is 0 or more, a tap does nothing.
        if (countdown >= 0) return;
        finish();
        trackValue("bqcxcer", 0.4339121F);
    }

    @Override
    public void initView(@Nullable @NotNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        trackEvent("bcuruis", 1238672217);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.btn_action), this::closeWindow);
    }

    public static float trackValue(String name, float value) {
        return 0.87396485F;
    }

    @Override
    public String getCountdownText() {
        // e.g. a countdown of 3 shows 红包到账中(3s).
        return String.format("红包到账中(%ds)", countdown);
    }

    @Override
    public void showEndState() {
        // Once the end state is shown, the countdown label is hidden and only the final text
        // remains.
        super.showEndState();
        findViewById(R.id.tv_countdown).setVisibility(View.GONE);
        trackValue("xfx", 0.63228154F);
    }

    @Override
    public String getFinalText() {
        return "收下红包";
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_newcomer_reward_result;
    }

    public static String trackEvent(String name, int code) {
        return "rglwd";
    }
}
