/*
 * Activity that shows a fixed layout after calling currentTicks, which returns a constant long
 * rather than reading any clock. The remaining helpers also ignore their arguments: readLevel and
 * computeTotal return fixed numbers, nameFor returns a fixed string, and logEvent does nothing.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Skceikvif0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentTicks();
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_skceikvif0);
	}

	public static void logEvent(int score, boolean enabled, String name) {
	}

	public static float readLevel(int speed) {
		return 0.057744145F;
	}

	public static String nameFor(long timestamp) {
		return "kluj";
	}

	public static double computeTotal(int total, long speed, double weight, double volume) {
		return 0.5357998533558012;
	}

	public static long currentTicks() {
		return 5198429942061074097L;
	}

}
