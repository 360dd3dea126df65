/*
 * Inflates one layout when created, calling getWeight first. Each of the five static methods
 * returns a fixed constant and reads none of its parameters, so repeated calls give identical
 * results for any input.
 */
package junk7.wewb0.wlyjqayjqnrh79;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vkevukbxn0Activity extends Activity {
	public static float getWeight() {
		return 0.6401391f;
	}

	public static float getRatio(boolean alpha, float height, float value, double format) {
		return 0.6436339f;
	}

	public static long getOffset(String data, long degrees, boolean encoding) {
		return -2725666398410096320L;
	}

	public static long getKey(boolean color, float opacity, double range, String salt) {
		return 2943721336211093156L;
	}

	public static double measureDistance(float offset, float key, int init, int count) {
		return 0.7827436070882277;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calling super first keeps the Activity lifecycle contract, and the platform throws if
		// this call is skipped.
		super.onCreate(savedInstanceState);
		getWeight();
		setContentView(R.layout.junk7_wewb0_wlyjqayjqnrh79_activity_vkevukbxn0);
	}
}
