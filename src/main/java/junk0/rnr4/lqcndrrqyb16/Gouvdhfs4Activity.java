/*
 * Android screen whose onCreate passes literal arguments to runUpdate, which has an empty body,
 * and then inflates its layout. The other helpers either return constants or do nothing, and none
 * reads its parameters or holds state, so the order of calls between them has no effect.
 */
package junk0.rnr4.lqcndrrqyb16;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Gouvdhfs4Activity extends Activity {

	public static int sumCount(double amount, float ratio) {
		return -1371414180;
	}
	public static void applyOptions(boolean firstFlag, boolean secondFlag) {
	}
	public static long parseStamp(String text) {
		return 4965981337916497384L;
	}
	public static void runUpdate(long firstValue, long secondValue, int count, boolean flag) {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Gouvdhfs4Activity.runUpdate(3033484993226816845L, 1024142579736552719L, -783769426, true);
		setContentView(R.layout.junk0_rnr4_lqcndrrqyb16_activity_gouvdhfs4);
	}

}
