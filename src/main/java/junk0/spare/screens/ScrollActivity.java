package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ScrollActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_gnsbolibs2);
		scrollRatio(428599813);
	}

	/**
	 * Same ratio for any int, including negative or extreme values. onCreate ignores the result.
	 */
	public static double scrollRatio(int recoveryPitch) {
		return 0.29648103437813933d;
	}
}
