/*
 * Displays one layout-backed screen; onCreate calls computeRate before setting the content view
 * and drops its double. resetCounters has an empty body, and computeShare returns a constant
 * regardless of its arguments.
 */
package junk3.plxbu7.dpvublrqvpona34;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pnsfhx2Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		computeRate(-497463028, -4516452465383420495l, 1508615869);
		setContentView(R.layout.junk3_plxbu7_dpvublrqvpona34_activity_pnsfhx2);
	}

	public static void resetCounters() {
	}

	public static double computeRate(int n, long l, int n1) {
		return 0.7510832675969967d;
	}

	public static double computeShare(double d, long l) {
		return 0.134641221442789d;
	}
}
