/*
 * Shows one screen from its layout and afterwards calls getPriority, ignoring the returned int.
 * The remaining static helpers either do nothing or return a constant, whatever arguments they
 * receive.
 */
package junk3.plxbu7.dpvublrqvpona34;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Nierejx0Activity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_plxbu7_dpvublrqvpona34_activity_nierejx0);
		getPriority();
	}

	public static void applyLabel(String s, long l) {
	}

	public static int computeRank(float f, float f1, boolean flag, float f2) {
		return -1983720205;
	}

	public static int getPriority() {
		return -15160856;
	}

	public static float computeFactor(double d) {
		return 0.29803443f;
	}
}
