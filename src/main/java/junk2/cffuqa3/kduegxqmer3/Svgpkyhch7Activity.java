/*
 * Activity that only inflates its layout in onCreate and calls none of its static helpers. Each
 * helper returns a constant regardless of input: scoreFactor, computeMargin and sumWeights give
 * fixed numbers, while testRange and isReady always return true.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Svgpkyhch7Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_svgpkyhch7);
	}

	public static float scoreFactor(int index) {
		return 0.976628F;
	}

	public static double computeMargin(long limit, boolean flag) {
		return 0.35442329263029837;
	}

	public static boolean testRange(long score, int rate, float factor, int angle) {
		return true;
	}

	public static boolean isReady() {
		return true;
	}

	public static double sumWeights(int size, long stamp, boolean flag, double volume) {
		return 0.9732485840378395;
	}

}
