/*
 * Adapts the shared countdown reward activity for the newcomer reward result. While the inherited
 * countdown is running, the button shows a dark background and the "reward arriving" label.
 * showEndState switches it to the normal background and the "collect reward" text.
 */
package app.popup.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import annotations.NullableParam;

import app.pub.newcomer.R;
import checkin.ui.reward.CountdownRewardActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardResultDialog extends CountdownRewardActivity {

	@Override
	public void initView(@Nullable @NullableParam Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		// Only the dark background depends on the countdown; a countdown already at zero keeps the
		// layout's default background.
		if(countdown > 0) countdownText.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
		computeScale(0.856006F, 0.9104059F, 0.13392437F, -5307102601904268829L);

		// The close handler is attached once here, before the countdown ends, so this class itself
		// puts no wait on tapping the button.
		QfqFunctionUtil.setClickEvent(countdownText, this::closeWindow);
	}

	private void closeWindow() {
		finish();
	}

	@Override
	public String getFinalText() {
		return "收下奖励";
	}

	@Override
	public String getCountdownText() {
		// Formats the inherited countdown as it stands when called, so a value of 2 gives the
		// label with (2s).
		return String.format("奖励到账中(%ds)", countdown);
	}

	@Override
	public void showEndState() {
		super.showEndState();
		countdownText.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
		computeScale(0.9293797F, 0.27827883F, 0.95711833F, 5931343615376702398L);
	}

	@Override
	public int getLayoutId() {
		return R.layout.pub_newcomer_4_dialog_newcomer_reward_result_v1;
	}

	public static String formatScale(float f) {
		return "fsadljjgf";
	}

	public static double computeScale(float f, float f1, float f2, long l) {
		return 0.04535659569234096;
	}
}
