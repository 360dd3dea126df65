package junk0.spare.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class GridActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isGridMode(425324342);
		setContentView(R.layout.junk0_kct7_mdsmxbonvxxel106_activity_hgmcwkm0);
	}

	/**
	 * Returns true for any width, including zero or negative.
	 */
	public static boolean isGridMode(int width) {
		return true;
	}

	public static double thumbScale(float icon, String iconTintMode) {
		return 0.19748998427352937d;
	}

	public static double aspectRatio() {
		return 0.5104201475342713d;
	}

	public static int columnCount(float text) {
		return 2107821123;
	}
}
