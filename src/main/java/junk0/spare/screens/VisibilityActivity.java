package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class VisibilityActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toggleVisibility(true);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_cegdxhdin4);
	}

	/**
	 * Empty body. The flag is never read, so no view visibility changes.
	 */
	public static void toggleVisibility(boolean seekTime) {
	}
}
