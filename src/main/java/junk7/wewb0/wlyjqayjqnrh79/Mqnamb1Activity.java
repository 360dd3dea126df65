/*
 * Inflates one layout in onCreate after first calling getSeed. Every static helper here either
 * returns a constant or does nothing, and each ignores all of its arguments, so the class shares
 * no state.
 */
package junk7.wewb0.wlyjqayjqnrh79;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mqnamb1Activity extends Activity {
	public static boolean isEnabled(boolean hex, int alpha, float encoding) {
		return false;
	}

	public static void applyOffset(float encryption, int timestamp, long result) {
		return;
	}

	public static double parseScale(String payload) {
		return 0.4039222646768391;
	}

	public static long getLimit(int signature) {
		return 5008904364881015480L;
	}

	public static long getSeed() {
		return 620183129761023543L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires super.onCreate to run during creation; if it is skipped, the platform
		// throws SuperNotCalledException.
		super.onCreate(savedInstanceState);
		getSeed();
		setContentView(R.layout.junk7_wewb0_wlyjqayjqnrh79_activity_mqnamb1);
	}
}
