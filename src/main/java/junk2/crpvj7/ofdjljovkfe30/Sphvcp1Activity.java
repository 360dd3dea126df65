/*
 * Activity that shows a fixed layout after calling aggregateLong, which returns a constant long
 * whatever token, weight, length and level it receives. The other helpers do the same with their
 * own types: measureWidth and selectWeight return fixed numbers, and isWithin is always false.
 */
package junk2.crpvj7.ofdjljovkfe30;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Sphvcp1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aggregateLong("oicnafq", 0.849980346336866, 0.8124888259765526, -6757025220408059329L);
		setContentView(R.layout.junk2_crpvj7_ofdjljovkfe30_activity_sphvcp1);
	}

	public static long aggregateLong(String token, double weight, double length, long level) {
		return 1501097920529145117L;
	}

	public static float measureWidth(String label, float total) {
		return 0.43926036F;
	}

	public static double selectWeight(boolean enabled, String token) {
		return 0.19966378708292065;
	}

	public static boolean isWithin(int total, float factor, long amount) {
		return false;
	}

}
