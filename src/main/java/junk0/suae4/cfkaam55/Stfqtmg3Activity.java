/*
 * Android screen that inflates its layout first and then calls readTimestamp, which returns a
 * fixed long rather than reading a clock. measureDelta likewise returns one float for any inputs.
 */
package junk0.suae4.cfkaam55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Stfqtmg3Activity extends Activity {

	public static float measureDelta(long firstValue, long secondValue, int count) {
		return 0.8129179f;
	}
	public static long readTimestamp() {
		return 5133338768508077030L;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk0_suae4_cfkaam55_activity_stfqtmg3);
		Stfqtmg3Activity.readTimestamp();
	}

}
