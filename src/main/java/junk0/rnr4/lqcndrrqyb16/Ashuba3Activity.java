/*
 * Android screen whose onCreate calls fadeRatio and then inflates its layout. Every static helper
 * here ignores its arguments and returns a fixed literal, so no call reads or changes shared
 * state.
 */
package junk0.rnr4.lqcndrrqyb16;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ashuba3Activity extends Activity {

	public static String labelText(long value, double amount) {
		return "wdpu";
	}
	public static float fadeRatio() {
		return 0.28162426f;
	}
	public static double scaleFactor(double amount) {
		return 0.6022625096128447d;
	}
	public static boolean isReady() {
		return false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Ashuba3Activity.fadeRatio();
		setContentView(R.layout.junk0_rnr4_lqcndrrqyb16_activity_ashuba3);
	}

}
