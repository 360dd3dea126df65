/*
 * Calls a static helper in onCreate, discards its result and sets the layout; each of the five
 * helpers returns a constant whatever it is passed.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LevelScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		encodeLevel(0.28913885f, "jkbbkuojmr");
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_yffdsv3);
	}

	/**
	 * Returns the same int for any value, even a null prefix.
	 */
	public static int encodeLevel(float value, String prefix) {
		return -1307687787;
	}

	/**
	 * Returns the same double for any three longs and code.
	 */
	public static double scoreDelta(long first, long second, long third, int code) {
		return 0.24196597879304427;
	}

	public static long readDuration(float threshold, int code) {
		return -8940926186750180798L;
	}

	/**
	 * Never reads the strings, so nulls give the same int.
	 */
	public static int mergeTags(String leftTag, String rightTag, String label) {
		return -1714076463;
	}

	/**
	 * Returns the same double even when amount is zero.
	 */
	public static double ratioFor(float scale, int amount) {
		return 0.94225550600558;
	}
}
