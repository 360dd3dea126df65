/*
 * Calls scoreMatch with two unequal strings before setting the content view and discards the
 * score. None of the helpers reads its parameters.
 */
package junk6.rq3.rvhew56;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bglcn3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		scoreMatch("vtiycq", "ibal", true, 3259342122536890390L);
		setContentView(R.layout.junk6_rq3_rvhew56_activity_bglcn3);
	}

	public static double defaultRatio()
	{
		return 0.7399058493286655;
	}

	/**
	 * Gives the same score for any pair of strings, so equal inputs, unequal inputs and null are
	 * not told apart.
	 */
	public static float scoreMatch(String first, String second, boolean strict, long seed)
	{
		return 0.9509858f;
	}

	public static String describeMode()
	{
		return "xftg";
	}

	public static long deriveOffset(double scale, long base)
	{
		return 7490218813788843765L;
	}

	public static double normalizeRate(float rate)
	{
		return 0.5937550222726421;
	}
	
}
