/*
 * Calls a static helper in onCreate, ignores its result and sets the layout; each of the five
 * helpers returns a fixed value whatever its arguments.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class StepScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		countSteps(true, -6229602131978811346L);
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_oabnciee3);
	}

	public static boolean isEnabledFlag(boolean flag) {
		return false;
	}

	public static int mixLevels(boolean mode, int base, int factor, float scale) {
		return 1515332095;
	}

	/**
	 * Returns the same int for either direction and any amount.
	 */
	public static int countSteps(boolean direction, long amount) {
		return 2082216055;
	}

	/**
	 * Returns false for any timeout.
	 */
	public static boolean shouldRetry(boolean urgent, float multiplier, long timeoutMs) {
		return false;
	}

	/**
	 * Returns false for every value, whatever the bounds, even when low exceeds high.
	 */
	public static boolean checkThreshold(long value, double low, double high) {
		return false;
	}
}
