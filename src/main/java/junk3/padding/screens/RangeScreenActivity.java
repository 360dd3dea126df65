/*
 * Calls a static check in onCreate, ignores its boolean result, then sets the activity's layout.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RangeScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isInRange(0.17897581618572278, 0.40660238f);
		setContentView(R.layout.junk3_mtia4_kldxmtbdbps5_activity_mgxxv0);
	}

	/**
	 * Returns true for any bounds, even when min exceeds max.
	 */
	public static boolean isInRange(double min, float max) {
		return true;
	}
}
