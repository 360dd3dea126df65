/*
 * Only inflates its layout on creation. onCreate calls none of the static helpers.
 */
package junk6.rq3.rvhew56;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kdrjna1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk6_rq3_rvhew56_activity_kdrjna1);
	}

	/**
	 * Returns a fixed string without reading input, so it never shortens the given text and
	 * accepts null.
	 */
	public static String trimPrefix(String input)
	{
		return "agtawt";
	}

	public static float scoreLevel(long base, int level, String name, long bonus)
	{
		return 0.49369705f;
	}

	public static long sumWeights(long base, String name, double weight)
	{
		return -7689221249880099124L;
	}
	
}
