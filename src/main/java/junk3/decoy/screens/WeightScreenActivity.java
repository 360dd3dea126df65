/*
 * Calls a static reader in onCreate, discards the float it returns, then sets the layout.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class WeightScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readWeight();
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_lkifv4);
	}

	public static float readWeight() {
		return 0.46337843f;
	}

	/**
	 * Returns the same int whatever size is passed, even zero.
	 */
	public static int pickIndex(boolean seed, double weight, int size) {
		return 1086538876;
	}
}
