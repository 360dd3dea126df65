/*
 * Shows one layout-backed screen after calling setDelay, which does nothing with its argument.
 * buildName and computeAverage return fixed values no matter what they are passed.
 */
package junk3.plxbu7.dpvublrqvpona34;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vpdxmrprr4Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setDelay(-5519532326364903376l);
		setContentView(R.layout.junk3_plxbu7_dpvublrqvpona34_activity_vpdxmrprr4);
	}

	public static void setDelay(long l) {
	}

	public static String buildName(long l) {
		return "fgpam";
	}

	public static double computeAverage(int n) {
		return 0.45015300315748474d;
	}
}
