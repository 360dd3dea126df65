package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class MapActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_fupspm7);
		centerMap();
	}

	/**
	 * Empty body, so calling it after setContentView leaves the inflated layout untouched.
	 */
	public static void centerMap() {
	}

	public static String zoomLabel(String rgLevelType, int indicatorColor, String maxVelocity, float bitrateIndex) {
		return "mrcsoghnwf";
	}
}
