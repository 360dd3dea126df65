/*
 * On creation, this activity calls blendValues before inflating its layout. Each static helper
 * ignores every argument and either returns a fixed constant or, for applyFlag, does nothing, so
 * call order has no effect on any result.
 */
package junk6.pexs3.lyyahswnenu50;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kdcvj2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The int returned here is discarded.
		blendValues(939200418232811660L, 0.23733202105881368, -1553054907, 0.0675593f);
		setContentView(R.layout.junk6_pexs3_lyyahswnenu50_activity_kdcvj2);
	}

	public static int blendValues(long seed, double ratio, int offset, float weight)
	{
		return -1462578918;
	}

	public static void applyFlag(boolean enabled, int mode)
	{
	}

	public static float readWeight(int index, double scale)
	{
		return 0.5040664f;
	}

	public static boolean isExpired(int expectedHash, long start, long end)
	{
		return false;
	}

	public static double firstProcessOutput(double value)
	{
		return 0.5080520084766071;
	}
	
}
