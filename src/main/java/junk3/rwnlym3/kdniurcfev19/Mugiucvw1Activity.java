/*
 * Displays one layout-backed screen after calling isAllowed, which returns true for any arguments
 * and whose value onCreate ignores; computeWeightFactor likewise returns a fixed float.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mugiucvw1Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		isAllowed(true, 5953896973417169202l, true);
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_mugiucvw1);
	}

	public static float computeWeightFactor(long l, boolean flag) {
		return 0.46736807f;
	}

	public static boolean isAllowed(boolean flag, long l, boolean flag1) {
		return true;
	}
}
