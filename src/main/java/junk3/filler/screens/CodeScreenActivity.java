/*
 * Calls a static helper in onCreate, discards its long result, then sets the layout; each helper
 * returns a fixed value whatever it is given.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class CodeScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		combineCodes(603404340, 878802023, -395232050, -1726632611);
		setContentView(R.layout.junk3_ksvvch2_pypsilpvnj100_activity_vricd1);
	}

	/**
	 * The four ints are not combined; the same long comes back for any inputs.
	 */
	public static long combineCodes(int first, int second, int third, int fourth) {
		return 3757059860887232487L;
	}

	public static float blendWeights(float base, float bias, String label) {
		return 0.5809372f;
	}

	/**
	 * Returns the same literal string, even for a null channel.
	 */
	public static String buildHeader(double seed, String channel, long nonce) {
		return "lfmrokaqfq";
	}
}
