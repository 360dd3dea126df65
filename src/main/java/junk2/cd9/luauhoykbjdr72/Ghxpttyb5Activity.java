/*
 * Activity that shows a fixed layout; onCreate first calls computeScale, which returns one
 * constant double whatever depth and flag it gets.
 */
package junk2.cd9.luauhoykbjdr72;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ghxpttyb5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeScale(1984084006, false);
		setContentView(R.layout.junk2_cd9_luauhoykbjdr72_activity_ghxpttyb5);
	}

	public static double computeScale(int depth, boolean enabled) {
		return 0.20170919589179448;
	}

}
