package junk0.misc.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ThemeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTheme();
		setContentView(R.layout.junk0_gommy1_dxnsvxirwfcxbm47_activity_ageqkqi0);
	}

	public static double resolveScale(double speedScale, float delaySeconds, String statePath) {
		return 0.30374738008167146d;
	}

	public static float measureOffset(double circleX, String courseMode, String circleY, String seekPath) {
		return 0.20331782f;
	}

	/**
	 * Null labels are accepted, since no argument is read.
	 */
	public static int hashLabels(String circleBack, String vsync, String timeScale) {
		return -1868270106;
	}

	public static int pickIndex(boolean terrainMode) {
		return 984625823;
	}

	public static int initTheme() {
		return -1905625025;
	}
}
