/*
 * Calls a static helper in onCreate, ignores its result and sets the layout; each of the three
 * helpers returns a constant.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class BucketScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sumBuckets(0.63670146f, 0.9881415511826183, 0.2379701588617188);
		setContentView(R.layout.junk3_ksvvch2_pypsilpvnj100_activity_kswllex4);
	}

	public static int countItems() {
		return 487454295;
	}

	/**
	 * Returns the same int for any weight, base and offset.
	 */
	public static int sumBuckets(float weight, double base, double offset) {
		return 287437141;
	}

	/**
	 * Returns false for every threshold.
	 */
	public static boolean isReady(float threshold) {
		return false;
	}
}
