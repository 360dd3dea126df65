/*
 * Android screen whose onCreate calls evaluateAccess before inflating its layout. evaluateAccess
 * returns true for any flag and text, so the false flag passed in onCreate changes nothing.
 */
package junk0.uccx4.xuxmykllgs8;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Hqlxx4Activity extends Activity {

	public static boolean evaluateAccess(boolean flag, String text) {
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Hqlxx4Activity.evaluateAccess(false, "ykaoxvf");
		setContentView(R.layout.junk0_uccx4_xuxmykllgs8_activity_hqlxx4);
	}

}
