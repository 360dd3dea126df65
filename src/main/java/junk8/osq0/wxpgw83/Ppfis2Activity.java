/*
 * Sets the layout and then calls getGreeting, which returns the same string whether enabled is
 * true or false. getSensitivity and getColor likewise return constants regardless of priority,
 * radius or flags.
 */
package junk8.osq0.wxpgw83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ppfis2Activity extends Activity {
	public static String getGreeting(boolean enabled) {
		return "cijiorgbwl";
	}

	public static double getSensitivity(int priority) {
		return 0.202829622705057;
	}

	public static int getColor(float radius, boolean padding, double sensitivity, boolean max) {
		return 589953405;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_osq0_wxpgw83_activity_ppfis2);
		getGreeting(true);
	}
}
