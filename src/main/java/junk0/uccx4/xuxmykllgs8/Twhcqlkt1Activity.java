/*
 * Android screen that calls labelFor and then inflates its layout. labelFor and initialRatio each
 * return a constant, and syncLayout is empty, so none of the three methods reads or writes view
 * state.
 */
package junk0.uccx4.xuxmykllgs8;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Twhcqlkt1Activity extends Activity {

	public static String labelFor() {
		return "svwqdx";
	}
	public static double initialRatio() {
		return 0.4405178721372378d;
	}
	public static void syncLayout(float firstRatio, float secondRatio, boolean flag) {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Twhcqlkt1Activity.labelFor();
		setContentView(R.layout.junk0_uccx4_xuxmykllgs8_activity_twhcqlkt1);
	}

}
