/*
 * Android screen that calls verifyKey before setContentView. verifyKey returns true for every
 * value and text without reading them, and notifyEvent has an empty body, so neither method
 * touches any state.
 */
package junk0.suae4.cfkaam55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Mxwxm2Activity extends Activity {

	public static void notifyEvent(int count, long value, String text) {
	}
	public static boolean verifyKey(long value, String text) {
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mxwxm2Activity.verifyKey(-7038130711298008544L, "day");
		setContentView(R.layout.junk0_suae4_cfkaam55_activity_mxwxm2);
	}

}
