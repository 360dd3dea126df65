/*
 * Activity that shows a fixed layout after calling calculateRate, whose result does not depend on
 * its arguments. Its other static helpers also return constants: isValid is always true, findIndex
 * gives a fixed negative int, fetchTitle a fixed string, and applyOffset does nothing.
 */
package junk2.cd9.luauhoykbjdr72;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hhgjadde3Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		calculateRate(0.6723103677287565, 966062467130313489L, false, true);
		setContentView(R.layout.junk2_cd9_luauhoykbjdr72_activity_hhgjadde3);
	}

	public static boolean isValid(double seed) {
		return true;
	}

	public static double calculateRate(double length, long offset, boolean enabled, boolean enabled2) {
		return 0.5222316681479174;
	}

	public static int findIndex(float rate, int limit, boolean flag, String label) {
		return -381936193;
	}

	public static String fetchTitle() {
		return "oxatj";
	}

	public static void applyOffset(float delay) {
	}

}
