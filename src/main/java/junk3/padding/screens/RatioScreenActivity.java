/*
 * Calls a static helper in onCreate, discards its float result and sets the layout; every helper
 * returns a constant or does nothing.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RatioScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ratioOf(0.8608063f);
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_imhvp6);
	}

	/**
	 * Has an empty body, so it neither waits nor blocks whatever wait and timeout are.
	 */
	public static void flushQueue(long timeout, boolean wait) {
	}

	/**
	 * Returns the same int for any slot count, including zero.
	 */
	public static int pickSlot(int slots, boolean reuse) {
		return -1295771977;
	}

	public static float ratioOf(float base) {
		return 0.27226377f;
	}

	/**
	 * Returns the same long; mask and shift are not applied.
	 */
	public static long mergeFlags(boolean a, boolean b, long mask, int shift) {
		return 8478050191878226703L;
	}
}
