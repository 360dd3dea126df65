package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LimitActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readLimit();
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_lssyfun6);
	}

	/**
	 * Fixed value independent of any state. onCreate reads it and discards the result.
	 */
	public static float readLimit() {
		return 0.34331357f;
	}

	public static void logEvent(float maxDepthCode, int placeholderText0, long textLanguage, int labelTextColor) {
	}
}
