/*
 * Shows one layout-backed screen; onCreate calls getSessionId before inflating and discards the
 * long. trackProgress is empty, isEnabled returns false for any input, and buildLocale returns a
 * constant string.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Dcsmv7Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSessionId(true);
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_dcsmv7);
	}

	public static void trackProgress(long l, float f) {
	}

	public static String buildLocale(double d, boolean flag, float f, double d1) {
		return "wulpfmf";
	}

	public static boolean isEnabled(int n, float f, boolean flag, int n1) {
		return false;
	}

	public static long getSessionId(boolean flag) {
		return -3516046930931036817l;
	}
}
