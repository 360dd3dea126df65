/*
 * Android screen that calls toRatio in onCreate before setContentView. toRatio returns the same
 * float for every long it receives, including zero and negative values.
 */
package junk0.suae4.cfkaam55;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Ajexpkupw4Activity extends Activity {

	public static float toRatio(long value) {
		return 0.6762057f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Ajexpkupw4Activity.toRatio(5763224028632227452L);
		setContentView(R.layout.junk0_suae4_cfkaam55_activity_ajexpkupw4);
	}

}
