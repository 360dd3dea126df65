/*
 * Calls a static helper in onCreate, ignores the string it returns, then sets the layout; each
 * helper returns a fixed value.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class TagScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildTag(-716691729786651473L, true);
		setContentView(R.layout.junk3_ksvvch2_pypsilpvnj100_activity_tmpuyx3);
	}

	public static float scaleFactor(float input) {
		return 0.34971184f;
	}

	/**
	 * Returns the same literal string for any seed, compact or not.
	 */
	public static String buildTag(long seed, boolean compact) {
		return "lqccfegg";
	}

	public static float readDelta(long interval) {
		return 0.20592868f;
	}

	/**
	 * Returns false whether or not strict is set.
	 */
	public static boolean isCompleted(boolean strict) {
		return false;
	}
}
