/*
 * Calls isActive and ignores its fixed false result, then sets the layout; getDuration returns a
 * constant long.
 */
package junk4.ps8.gdqrujjpiy25;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.luckycome.R;

public class Plfldjn2Activity extends Activity {

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The return value is dropped, so it does not gate anything that follows.
		isActive();

		setContentView(R.layout.junk4_ps8_gdqrujjpiy25_activity_plfldjn2);
	}

	public static long getDuration(){
		return -2596947576095564572L;
	}

	public static boolean isActive(){
		return false;
	}
	
	
}
