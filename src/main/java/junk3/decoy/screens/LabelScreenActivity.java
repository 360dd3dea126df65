/*
 * On creation, calls one static helper, discards its result and sets the layout; each of the four
 * helpers returns a fixed value whatever it is passed.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LabelScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		formatLabel(-1346384513, 974784527, -1718827905, "rvxhutone");
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_mvvnpjemb2);
	}

	/**
	 * Returns the same int for any start, increment and seed.
	 */
	public static int measureDelay(long start, double increment, float seed) {
		return -1132740693;
	}

	/**
	 * Never reads its arguments, so even a null prefix yields the same float.
	 */
	public static float formatLabel(int index, int flags, int mask, String prefix) {
		return 0.15522474f;
	}

	/**
	 * Returns true for any text, including null.
	 */
	public static boolean isMatching(String text, double weight, boolean invert) {
		return true;
	}

	/**
	 * Returns false for every key.
	 */
	public static boolean isValidKey(String key) {
		return false;
	}
}
