/*
 * Android screen that calls hashSample before setContentView. hashSample computes nothing from its
 * amount, flag or text and returns the same long for every input, null text included.
 */
package junk0.uccx4.xuxmykllgs8;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Vbgjmtw3Activity extends Activity {

	public static long hashSample(double amount, boolean flag, String text) {
		return 4330185801960921245L;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Vbgjmtw3Activity.hashSample(0.7893667866363498d, false, "bgtre");
		setContentView(R.layout.junk0_uccx4_xuxmykllgs8_activity_vbgjmtw3);
	}

}
