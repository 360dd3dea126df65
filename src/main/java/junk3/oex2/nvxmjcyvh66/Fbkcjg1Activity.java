/*
 * Displays one layout-backed screen. Before the layout is set, onCreate calls computeScale and
 * drops its fixed double result; the other static helpers ignore their arguments and either return
 * constants or do nothing.
 */
package junk3.oex2.nvxmjcyvh66;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Fbkcjg1Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		computeScale(8674033934804015599l);
		setContentView(R.layout.junk3_oex2_nvxmjcyvh66_activity_fbkcjg1);
	}

	public static void resetState(boolean flag) {
	}

	public static double computeRatio(float f, float f1) {
		return 0.6807305721125829d;
	}

	public static long computeOffset(int n) {
		return -1172307280803828981l;
	}

	public static double computeWeight(int n, float f0) {
		return 0.5687778814223878d;
	}

	public static double computeScale(long l) {
		return 0.9459461923951189d;
	}
}
