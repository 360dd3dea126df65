/*
 * Calls a static helper in onCreate, ignores its result, then sets the layout; every helper
 * returns a constant or does nothing.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScaleScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scaleValue(0.4549612761527161);
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_huhhnkr7);
	}

	/**
	 * Has an empty body, so no state is reset.
	 */
	public static void resetState() {
	}

	public static long computeChecksum() {
		return -6880806323344959325L;
	}

	/**
	 * Never reads input, so null or malformed text still yields the same float.
	 */
	public static float parseRatio(String input) {
		return 0.4937632f;
	}

	public static float scaleValue(double input) {
		return 0.98388827f;
	}
}
