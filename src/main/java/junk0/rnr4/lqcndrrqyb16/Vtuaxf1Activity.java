/*
 * Android screen that calls readRate, which returns a fixed double and keeps no state, before
 * inflating its layout in onCreate.
 */
package junk0.rnr4.lqcndrrqyb16;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vtuaxf1Activity extends Activity {

	public static double readRate() {
		return 0.09980666308496655d;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Vtuaxf1Activity.readRate();
		setContentView(R.layout.junk0_rnr4_lqcndrrqyb16_activity_vtuaxf1);
	}

}
