package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RateActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_gnloar6);
		rateFactor(0.8012657998177628d, 2085755981, -984604397);
	}

	public static double scaleDelay(long seekSeconds) {
		return 0.9922913589756504d;
	}

	public static double rateFactor(double alpha, int circleX, int lapCount) {
		return 0.008552628420764541d;
	}

	/**
	 * Null strings cause no failure here, since the body is empty.
	 */
	public static void applyFlags(double animatedVsync, String vertexPath, boolean maxVelocity, boolean terrainPath) {
	}
}
