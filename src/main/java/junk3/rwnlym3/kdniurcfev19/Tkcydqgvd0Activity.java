/*
 * Shows one screen from its layout, then calls buildFooter and discards the string it returns.
 * getHeader, computeQuota and buildFooter each return a constant and read none of their
 * parameters.
 */
package junk3.rwnlym3.kdniurcfev19;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Tkcydqgvd0Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_rwnlym3_kdniurcfev19_activity_tkcydqgvd0);
		buildFooter("tulim");
	}

	public static String getHeader() {
		return "tbvilkfwcm";
	}

	public static double computeQuota(String s, int n, float f) {
		return 0.06500379854385196d;
	}

	public static String buildFooter(String s) {
		return "vrljct";
	}
}
