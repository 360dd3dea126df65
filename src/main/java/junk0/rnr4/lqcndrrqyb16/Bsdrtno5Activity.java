/*
 * Android screen that calls isVisibleFlag in onCreate before setContentView. All five static
 * helpers ignore their parameters and return constants, so isVisibleFlag is always false and the
 * call changes neither fields nor the view.
 */
package junk0.rnr4.lqcndrrqyb16;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bsdrtno5Activity extends Activity {

	public static long resolveDelay(boolean flag) {
		return -4362158028239518138L;
	}
	public static boolean isVisibleFlag() {
		return false;
	}
	public static String buildCaption(boolean flag, int count) {
		return "huy";
	}
	public static float calculateScale(double amount, String text, long value, int count) {
		return 0.058397293f;
	}
	public static int selectIndex(double amount, int first, int second) {
		return 74573181;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bsdrtno5Activity.isVisibleFlag();
		setContentView(R.layout.junk0_rnr4_lqcndrrqyb16_activity_bsdrtno5);
	}

}
