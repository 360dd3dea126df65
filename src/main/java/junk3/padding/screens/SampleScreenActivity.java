/*
 * Calls a static helper in onCreate, then sets the layout; both helpers ignore their arguments.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SampleScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recordSample(0.5588053927922364, -7875571463019142342L, false);
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_rfwbdw5);
	}

	/**
	 * Returns false for any payload, including null, and any limit or cutoff.
	 */
	public static boolean isAllowed(String payload, int limit, boolean strict, double cutoff) {
		return false;
	}

	/**
	 * Has an empty body, so nothing is recorded or replaced.
	 */
	public static void recordSample(double value, long offset, boolean replace) {
	}
}
