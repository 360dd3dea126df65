/*
 * Activity that shows a fixed layout after calling adjustLevel; adjustLevel and pickFactor each
 * return a fixed float, independent of the position, bias or enabled values they receive.
 */
package junk2.cd9.luauhoykbjdr72;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Twklllf1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adjustLevel(883256259, 0.61257386F);
		setContentView(R.layout.junk2_cd9_luauhoykbjdr72_activity_twklllf1);
	}

	public static float pickFactor(boolean enabled) {
		return 0.01882869F;
	}

	public static float adjustLevel(int position, float bias) {
		return 0.7651406F;
	}

}
