package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class RangeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_nuyqf5);
	}

	/**
	 * Empty body; passing any pair of longs changes nothing.
	 */
	public static void trackRange(long platformIcon, long indicatorText0) {
	}

	public static String formatKey(long priceDistance, long carDirection, String indicatorColor0, long indicatorText) {
		return "tpchjyejra";
	}

	public static long timeoutMillis() {
		return -2573772325380081278L;
	}

	public static double rankScore(float lodDepth1, String platformBackgroundColor) {
		return 0.28078692405782113d;
	}
}
