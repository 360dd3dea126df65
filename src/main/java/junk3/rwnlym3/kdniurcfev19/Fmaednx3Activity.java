/*
 * Displays one screen from its layout after calling isExpired, which returns false for every input
 * and whose result is dropped; buildPath returns a constant string.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fmaednx3Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		isExpired(5859955145823480132l);
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_fmaednx3);
	}

	public static boolean isExpired(long l) {
		return false;
	}

	public static String buildPath(String s, String s1, boolean flag, float f) {
		return "ychuoh";
	}
}
