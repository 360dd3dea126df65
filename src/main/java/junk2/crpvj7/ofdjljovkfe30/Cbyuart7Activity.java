/*
 * Activity that shows a fixed layout; onCreate first runs warmUp, whose body is empty. buildKey
 * and measureSpan return a fixed string and a fixed float, ignoring every argument.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Cbyuart7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		warmUp();
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_cbyuart7);
	}

	public static void warmUp() {
	}

	public static String buildKey(String key, double weight, double volume, int size) {
		return "wvrd";
	}

	public static float measureSpan(long delay, String key, long index) {
		return 0.8762462F;
	}

}
