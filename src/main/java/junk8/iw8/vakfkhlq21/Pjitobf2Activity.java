/*
 * onCreate only restores base state and sets the layout, and none of the five static helpers runs
 * there. Each helper returns a constant and ignores its inputs; for example, isValid returns false
 * for every level, a and encryption.
 */
package junk8.iw8.vakfkhlq21;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Pjitobf2Activity extends Activity {
	public static int getPriority(long threshold, int color, String label) {
		return 563876314;
	}

	public static double getRate(float priority, boolean value, int x) {
		return 0.5986821306551652;
	}

	public static int getMaxItems(int base, int pos, boolean flag, float range) {
		return -1944368474;
	}

	public static float getThreshold(long rate, long degrees) {
		return 0.3404783f;
	}

	public static boolean isValid(String level, long a, boolean encryption) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_iw8_vakfkhlq21_activity_pjitobf2);
	}
}
