/*
 * Calls startCountdown and then sets the layout. startCountdown returns at once, so no timer or
 * delay runs before the layout appears. getDiscount and getDuration return constants for any
 * input.
 */
package junk8.osq0.wxpgw83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Kkfxnxor4Activity extends Activity {
	public static double getDiscount(String type, double limit, double limit_min) {
		return 0.894297395651955;
	}

	public static void startCountdown(int timeout, double minutes) {
		return;
	}

	public static long getDuration(int mode) {
		return 7898758438073339259L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startCountdown(331131981, 0.03411634618516668);
		setContentView(R.layout.junk8_osq0_wxpgw83_activity_kkfxnxor4);
	}
}
