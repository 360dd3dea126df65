/*
 * Activity that shows a fixed layout; onCreate calls measureRatio first, and both measureRatio and
 * scaleValue return a constant double, scaleValue ignoring its volume argument.
 */
package junk2.cd9.luauhoykbjdr72;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Huqfijv4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		measureRatio();
		setContentView(R.layout.junk2_cd9_luauhoykbjdr72_activity_huqfijv4);
	}

	public static double scaleValue(double volume) {
		return 0.6206085558483179;
	}

	public static double measureRatio() {
		return 0.09668312859898609;
	}

}
