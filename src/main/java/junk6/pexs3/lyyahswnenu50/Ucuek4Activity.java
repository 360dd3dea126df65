/*
 * On creation, this activity calls adjustSpeed with literal arguments, drops the float it returns,
 * then sets its content view. Each static helper returns a fixed value that depends on none of its
 * inputs.
 */
package junk6.pexs3.lyyahswnenu50;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ucuek4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		adjustSpeed("iwvx", 0.2699482404092761, true, 0.44518245077417984);
		setContentView(R.layout.junk6_pexs3_lyyahswnenu50_activity_ucuek4);
	}

	public static float adjustSpeed(String label, double speed, boolean enabled, double factor)
	{
		return 0.10953492f;
	}

	public static boolean isEnabled()
	{
		return false;
	}

	public static float measureOffset()
	{
		return 0.43041104f;
	}

	public static double computeAngle(float value)
	{
		return 0.8060375185961658;
	}
	
}
