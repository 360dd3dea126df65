/*
 * Displays one layout-backed screen; onCreate calls buildBanner before setting the content view
 * and ignores its string. notifyChange is empty, and computeRadius, computeToken and getOpacity
 * return fixed values regardless of their arguments, with no fields holding state between calls.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uoiac4Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		buildBanner("qwkkdwonp", 0.57644033f, 0.085326076f);
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_uoiac4);
	}

	public static void notifyChange(int n, long l) {
	}

	public static double computeRadius(long l, float f) {
		return 0.5719390908346348d;
	}

	public static String buildBanner(String s, float f, float f1) {
		return "dgrmvw";
	}

	public static long computeToken(String s, double d, float f) {
		return 3575217809893123627l;
	}

	public static float getOpacity() {
		return 0.02550888f;
	}
}
