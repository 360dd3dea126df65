package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class EntryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_bufxic0);
	}

	/**
	 * Ignores all four arguments and gives equal output for any input, so it tells no two entries
	 * apart.
	 */
	public static int hashEntry(float placeholderText, String textShadow, double iconUrl, boolean fillColor2) {
		return 327145273;
	}
}
