package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ThresholdActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkThreshold(0.8767459372639153d, -1515180392);
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_iksdf8);
	}

	/**
	 * Always false whatever the arguments, so no threshold is ever reported as crossed.
	 */
	public static boolean checkThreshold(double circleSize, int minLatency) {
		return false;
	}
}
