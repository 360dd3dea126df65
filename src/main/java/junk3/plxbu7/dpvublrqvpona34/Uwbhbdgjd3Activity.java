/*
 * Shows a single layout-backed screen after calling updateFlag, whose body is empty. Of the static
 * helpers, three do nothing and two return fixed values, a negative int and a string, independent
 * of their arguments.
 */
package junk3.plxbu7.dpvublrqvpona34;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Uwbhbdgjd3Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		updateFlag(true, 0.7101109f);
		setContentView(R.layout.junk3_plxbu7_dpvublrqvpona34_activity_uwbhbdgjd3);
	}

	public static void updateFlag(boolean flag, float f) {
	}

	public static int computeScore(String s, boolean flag, int n, float f) {
		return -1399968175;
	}

	public static String buildKey(double d, double d1) {
		return "aeueewm";
	}

	public static void applyFlag(boolean flag, float f) {
	}

	public static void saveRecord(long l, String s, int n) {
	}
}
