/*
 * Calls a static helper in onCreate, discards the double it returns, then sets the layout.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RateScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		estimateRate(-4894043156512339941L, 2812007164578628431L, -1012070876, 0.640613442082648);
		setContentView(R.layout.junk3_ksvvch2_pypsilpvnj100_activity_pkbhmc0);
	}

	/**
	 * Returns false for any cap, factor and edge.
	 */
	public static boolean isOverLimit(int cap, double factor, long edge) {
		return false;
	}

	/**
	 * The arguments are not read; the same constant comes back for any quota, usage, limit and
	 * fallback, including a zero limit.
	 */
	public static double estimateRate(long quota, long used, int limit, double fallback) {
		return 0.9665354449296903;
	}
}
