/*
 * Calls a static helper in onCreate, discards its result, then sets the activity's layout.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class OffsetScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeOffset(0.21849304f, 0.6406411462736084);
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_lxvfhfvv5);
	}

	/**
	 * Returns the same double for any scale factor and seed.
	 */
	public static double computeOffset(float scaleFactor, double seed) {
		return 0.17444670332371126;
	}
}
