/*
 * Activity that only inflates its layout in onCreate; its static helpers stand apart from it, with
 * weighValue and sampleRate returning fixed numbers and toggleFlag doing nothing with its
 * argument.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Snqpgln3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_snqpgln3);
	}

	public static float weighValue(long factor, double level, String token, boolean flag) {
		return 0.69871354F;
	}

	public static double sampleRate() {
		return 0.009000396076927597;
	}

	public static void toggleFlag(boolean enabled) {
	}

}
