/*
 * Calls a static helper in onCreate, discards its int result, then sets the layout; each of the
 * five helpers returns a fixed value whatever it receives.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class SelectScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectBucket(8058247666957689400L, 0.841665533572537, "powyfrd");
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_hpqhkyxy2);
	}

	/**
	 * Returns the same int whatever order low and high come in.
	 */
	public static int clampRange(int low, int high) {
		return -868969063;
	}

	/**
	 * Never compares the strings, so nulls yield the same double.
	 */
	public static double similarityScore(String left, String right) {
		return 0.26151666622375;
	}

	/**
	 * Returns the same long for any base and scalar.
	 */
	public static long toDuration(double base, int scalar) {
		return -8325199978782408105L;
	}

	/**
	 * Returns the same int for any offset, weight and tag.
	 */
	public static int selectBucket(long offset, double weight, String tag) {
		return -1889847998;
	}

	/**
	 * Returns the same double regardless of normalize or decay.
	 */
	public static double weighTerms(boolean normalize, String left, String right, double decay) {
		return 0.5350976402768808;
	}
}
