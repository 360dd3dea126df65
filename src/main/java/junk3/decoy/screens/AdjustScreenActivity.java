/*
 * Sets the activity's layout in onCreate, then calls a static helper and ignores its result.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AdjustScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_sidrj6);
		adjustOffset(0.67828095f, 1703130491);
	}

	/**
	 * Returns the same int constant for every multiplier and base.
	 */
	public static int adjustOffset(float multiplier, int base) {
		return -1097280101;
	}
}
