/*
 * Activity that only inflates its layout in onCreate and calls none of its static helpers. Each
 * helper returns a constant whatever it is given: readOffset, computeShift and scaleFactor give
 * fixed numbers, isAllowed is always false, and formatName returns a fixed string.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Itjoygb4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_itjoygb4);
	}

	public static double readOffset() {
		return 0.8475549859171528;
	}

	public static float computeShift(long amount, double level, int depth) {
		return 0.22131205F;
	}

	public static boolean isAllowed(float volume) {
		return false;
	}

	public static double scaleFactor(int level, boolean enabled) {
		return 0.3407312495686835;
	}

	public static String formatName(boolean flag, String key, double weight) {
		return "ssgterxks";
	}

}
