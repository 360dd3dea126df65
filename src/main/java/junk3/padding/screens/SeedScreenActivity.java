/*
 * Calls a static helper in onCreate, ignores its long result and sets the layout; each of the five
 * helpers returns a constant or does nothing.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SeedScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nextSeed(true, 7882455277879869704L);
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_qdxpakg7);
	}

	/**
	 * Returns the same int for any key, including null.
	 */
	public static int indexOfKey(String key, int seed) {
		return -964813623;
	}

	/**
	 * Has an empty body, so nothing is logged.
	 */
	public static void logSample(double weight, String label, float threshold) {
	}

	public static int accumulate(int step, float scale, float bias, long offset) {
		return 1074876194;
	}

	/**
	 * Returns the same long whether or not shuffle is set, for any base.
	 */
	public static long nextSeed(boolean shuffle, long base) {
		return 5671162548394952080L;
	}

	/**
	 * Never reads input, so null or empty text gives the same double.
	 */
	public static double lengthScore(String input) {
		return 0.7684176609786543;
	}
}
