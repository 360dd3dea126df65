package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class IntroActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shouldSkip(false);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_dvqsc1);
	}

	public static int pageCount() {
		return 87936050;
	}

	public static String introTitle(boolean geometryRadius, String rgBottomLevelType2, double maxVelocity) {
		return "xvxbqcsgjb";
	}

	/**
	 * Returns an int, and the same one for both true and false.
	 */
	public static int shouldSkip(boolean minLeadFrames) {
		return -367478277;
	}
}
