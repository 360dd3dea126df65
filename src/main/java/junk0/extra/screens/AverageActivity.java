/*
 * Activity that calls a static helper returning a constant, discards the result, then inflates its
 * layout; the static members keep no state and return fixed literals.
 */
package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class AverageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ratingAverage();
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_vnrxta7);
	}

	public static long versionCode() {
		return 5809366868321356247L;
	}

	public static double ratingAverage() {
		return 0.2357691986313155d;
	}
}
