/*
 * Activity that only inflates its layout in onCreate; its static helpers return constants,
 * isEnabled always false and deriveStamp one fixed long whatever offset, flag or key.
 */
package junk2.cffuqa3.kduegxqmer3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Jdpjbkwhv1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk2_cffuqa3_kduegxqmer3_activity_jdpjbkwhv1);
	}

	public static boolean isEnabled() {
		return false;
	}

	public static long deriveStamp(long offset, boolean flag, String key) {
		return 238720217088972627L;
	}

}
