/*
 * Calls a static helper in onCreate before setting the activity's layout; the helper does nothing.
 */
package junk3.decoy.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class ConfigScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyConfig(false, 1488071841, 472017549, true);
		setContentView(R.layout.junk3_ijpjl1_yrjbcbfqt61_activity_efnefuldc1);
	}

	/**
	 * Has an empty body, so every argument is ignored and no state is read or changed.
	 */
	public static void applyConfig(boolean enabled, int mode, int delay, boolean loop) {
	}

}
