/*
 * Android screen whose onCreate calls loadStamp with literal arguments and then inflates its
 * layout. Every static helper returns one hard-coded long, string or double no matter what it is
 * given. As a result, no helper depends on another, on prior calls or on call order, and the value
 * loadStamp returns is the same for any count, amount, value or text, including null text.
 */
package junk0.suae4.cfkaam55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ahiopi1Activity extends Activity {

	public static long loadStamp(int count, double amount, long value, String text) {
		return 7057144892506658278L;
	}
	public static long nextCounter(float ratio, boolean flag) {
		return -6457952021365722092L;
	}
	public static String formatLabel(long value, boolean flag, float ratio) {
		return "ybwlivc";
	}
	public static double readOffset() {
		return 0.875313551000115d;
	}
	public static String describeState(boolean flag, float firstRatio, float secondRatio, long value) {
		return "uaceb";
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Ahiopi1Activity.loadStamp(1461578549, 0.33216450393671393d, -4905088413252794942L, "canelfje");
		setContentView(R.layout.junk0_suae4_cfkaam55_activity_ahiopi1);
	}

}
