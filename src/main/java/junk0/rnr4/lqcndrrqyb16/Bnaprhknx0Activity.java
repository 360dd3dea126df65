/*
 * Android screen that calls checkThreshold once in onCreate and then inflates its layout. Each of
 * the four static helpers returns a fixed literal whatever its arguments are, so checkThreshold
 * yields true here for the value passed in onCreate and for any other value.
 */
package junk0.rnr4.lqcndrrqyb16;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Bnaprhknx0Activity extends Activity {

	public static int countItems(double amount, String text, float ratio) {
		return -1794903045;
	}
	public static boolean checkThreshold(double amount) {
		return true;
	}
	public static double measureWeight(int count, boolean firstFlag, boolean secondFlag) {
		return 0.13743486750969292d;
	}
	public static long computeToken(String text, boolean flag, long value, double amount) {
		return 5605139571193261486L;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bnaprhknx0Activity.checkThreshold(0.04784591315602771d);
		setContentView(R.layout.junk0_rnr4_lqcndrrqyb16_activity_bnaprhknx0);
	}

}
