/*
 * Android screen that calls the empty reset method and then inflates its layout. pickColor returns
 * one constant for any flag and ratio, and refreshState has an empty body.
 */
package junk0.rnr4.lqcndrrqyb16;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mwowk2Activity extends Activity {

	public static int pickColor(boolean flag, float ratio) {
		return 1057467164;
	}
	public static void reset() {
	}
	public static void refreshState(long firstValue, long secondValue, boolean flag, float ratio) {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mwowk2Activity.reset();
		setContentView(R.layout.junk0_rnr4_lqcndrrqyb16_activity_mwowk2);
	}

}
