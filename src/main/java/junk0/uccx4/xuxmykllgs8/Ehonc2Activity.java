/*
 * Android screen that inflates its layout and then calls dispatchTick with literal arguments.
 * dispatchTick has an empty body, so making the call after setContentView leaves the view
 * unchanged.
 */
package junk0.uccx4.xuxmykllgs8;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ehonc2Activity extends Activity {

	public static void dispatchTick(int count, float firstRatio, float secondRatio, boolean flag) {
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_uccx4_xuxmykllgs8_activity_ehonc2);
		Ehonc2Activity.dispatchTick(-2139286944, 0.6442266f, 0.5935272f, false);
	}

}
