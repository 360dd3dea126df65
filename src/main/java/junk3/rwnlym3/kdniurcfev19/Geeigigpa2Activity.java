/*
 * Shows one layout-backed screen; onCreate first calls computeTilt, which ignores its three
 * arguments and returns a fixed float that is then discarded.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Geeigigpa2Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		computeTilt(0.5760565f, -1131474657, 3886967383873106771l);
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_geeigigpa2);
	}

	public static float computeTilt(float f, int n, long l) {
		return 0.96789277f;
	}
}
