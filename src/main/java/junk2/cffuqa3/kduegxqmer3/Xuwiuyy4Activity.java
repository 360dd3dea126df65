/*
 * Activity that shows a fixed layout after calling mapRange, which returns a constant float for
 * any flag, weight, offset and stamp; pickRatio also returns one fixed float whatever flag and
 * seed.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Xuwiuyy4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapRange(false, 0.19327748F, 571806134101164277L, 4673694684737473279L);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_xuwiuyy4);
	}

	public static float pickRatio(boolean flag, float seed) {
		return 0.91846687F;
	}

	public static float mapRange(boolean flag, float weight, long offset, long stamp) {
		return 0.90117425F;
	}

}
