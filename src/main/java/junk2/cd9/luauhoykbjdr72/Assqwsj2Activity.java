/*
 * Activity that shows a fixed layout: onCreate runs the empty prepareScreen step, then inflates
 * its layout, while readLabel ignores every argument and returns one constant string.
 */
package junk2.cd9.luauhoykbjdr72;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Assqwsj2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepareScreen();
		setContentView(R.layout.junk2_cd9_luauhoykbjdr72_activity_assqwsj2);
	}

	public static String readLabel(float scale, boolean enabled, float delay, float weight) {
		return "yigqsbbvu";
	}

	public static void prepareScreen() {
	}

}
