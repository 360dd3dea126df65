package junk0.extra.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class LabelActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		labelText();
		setContentView(R.layout.junk0_heov5_syddprrqeggyk2_activity_jwsyrehi2);
	}

	/**
	 * Returns true for every argument value, including zero and negatives.
	 */
	public static boolean isActive(long hasSplashAudio) {
		return true;
	}

	public static String labelText() {
		return "vrvah";
	}

	public static String sectionName() {
		return "sltbnqb";
	}
}
