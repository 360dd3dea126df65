/*
 * Sets the layout, then calls toMillis and drops the long it returns. Every helper returns a
 * constant that does not depend on its arguments.
 */
package junk6.rnkta7.dxrshyo51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vsdjn6Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk6_rnkta7_dxrshyo51_activity_vsdjn6);
		toMillis(0.5959186426085589);
	}

	public static float baseDelay()
	{
		return 0.02152592f;
	}

	/**
	 * No conversion takes place: 0.5 seconds and 2 seconds both give the same large positive long.
	 */
	public static long toMillis(double seconds)
	{
		return 8376395567959888645L;
	}

	public static int roundUp(float value)
	{
		return -1087705989;
	}

	public static long sumRange(boolean inclusive, int from, int to, boolean reverse)
	{
		return -504850266178801122L;
	}

	public static float interpolate(long time, float from, float to, int steps)
	{
		return 0.7730433f;
	}
	
}
