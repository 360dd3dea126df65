/*
 * Android screen that sets its layout and then calls matchPattern, which returns false for every
 * flag and string without inspecting either of them. baseRate returns one constant double.
 */
package junk0.uccx4.xuxmykllgs8;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hgdlnl0Activity extends Activity {

	public static double baseRate() {
		return 0.48697450535437103d;
	}
	public static boolean matchPattern(boolean flag, String text) {
		return false;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_uccx4_xuxmykllgs8_activity_hgdlnl0);
		Hgdlnl0Activity.matchPattern(true, "qpn");
	}

}
