/*
 * Displays one screen from a layout resource and then calls getSeed, discarding the long it
 * returns. Every static helper here ignores its parameters and returns a fixed literal, so no
 * result depends on its input.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Lduaiyjl6Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_lduaiyjl6);
		getSeed();
	}

	public static float computeMix(double d, double d1, String s) {
		return 0.8441387f;
	}

	public static long getSeed() {
		return -3132342627902671773l;
	}

	public static int computeCount(float f, long l, boolean flag, double d) {
		return 712113767;
	}

	public static float computeBias(long l, boolean flag) {
		return 0.98448414f;
	}

	public static float computeGain(double d, boolean flag) {
		return 0.9907852f;
	}
}
