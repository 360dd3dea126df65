/*
 * Sets the layout first and then calls a static helper in onCreate, ignoring the double it
 * returns.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class GapScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_wjcqvb8);
		measureGap(5160813109671362175L, "tpkuw", "htk");
	}

	/**
	 * Never reads the strings, so null left or right still yields the same double.
	 */
	public static double measureGap(long timeoutMs, String left, String right) {
		return 0.7032651108708339;
	}

	/**
	 * Returns the same int for any three floats.
	 */
	public static int sumWeights(float first, float second, float third) {
		return 1232305781;
	}
}
