/*
 * Calls a static helper in onCreate, ignores its result and sets the layout; each helper returns a
 * fixed value or does nothing.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ModeScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toggleMode(true, 1422230110, false);
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_vlxdmumw0);
	}

	/**
	 * Always returns the same literal string.
	 */
	public static String fetchLabel() {
		return "fymoen";
	}

	/**
	 * Returns false whatever flags and depth are passed.
	 */
	public static boolean toggleMode(boolean enable, int depth, boolean reverse) {
		return false;
	}

	public static float readLevel() {
		return 0.25292677f;
	}

	/**
	 * Has an empty body, so calling it has no effect.
	 */
	public static void emitEvent(float multiplier, boolean immediate, String reason, long timestamp) {
	}
}
